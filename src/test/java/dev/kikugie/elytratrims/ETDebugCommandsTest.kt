/*
 * Drives the debug commands through the Server class and checks the armor stands they spawn and
 * the item they configure. One Server is shared by every test. JUnit makes a new instance for each
 * test method, so each method gets a fresh level-4 source with its own world and player.
 */
package dev.kikugie.elytratrims

import Server
import net.minecraft.class_1268
import net.minecraft.class_2168
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

private val server = Server()

class ETDebugCommandsTest {
    private val source = class_2168(4)

    // Splitting on spaces keeps the prefix and the command name in one word, for example
    // elytratrims:spawn_variants.
    private fun run(command: String, source: class_2168 = this.source) = server.dispatcher.execute("elytratrims:$command", source)

    @Test
    fun spawnVariants() {
        // This is the live entity list, so it reflects the stands added by the runs below.
        val stands = source.world.entities
        run("spawn_variants")
        assertEquals("0.5 64.0 1.5 elytra{Trim={material=minecraft:gold, pattern=minecraft:coast}}", "${stands[3]}")
        run("spawn_variants 4 true")
        assertEquals("1.5 64.0 2.5 elytra{gateway=true}", "${stands.last()}")
        assertEquals(16, stands.size)
    }

    @Test
    fun configureElytra() {
        listOf("trim gold coast", "pattern creeper", "color 255", "flag bad_apple").forEach { run("configure_elytra $it") }
        assertEquals(
            "elytra{Trim={material=gold, pattern=coast}, BlockEntityTag={Pattern=creeper}, display={color=255}, bad_apple=true}",
            "${source.player.method_5998(class_1268.field_5808)}",
        )
    }

    @Test
    fun advanceRecipeAndRefusals() {
        assertEquals(1, run("advance_recipe"))
        assertThrows(Exception::class.java) { run("advance_recipe", class_2168(2)) }
        assertThrows(Exception::class.java) { run("spawn_variants 0 true") }
        assertThrows(Exception::class.java) { run("configure_elytra flag foo") }
    }
}
