/*
 * Each variant wraps a write function that edits an item stack's NBT, and summon applies it to a
 * fresh elytra worn by a new armor stand at the given coordinates. Trimmed and Pattern have create
 * factories that turn registry ids into one instance per variant. For Trimmed this means every
 * material paired with every pattern.
 */
package dev.kikugie.elytratrims.debug

import dev.kikugie.elytratrims.api.item.ETItemFlag
import net.minecraft.class_1304
import net.minecraft.class_1531
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2168
import net.minecraft.class_5321
import net.minecraft.class_7157
import net.minecraft.class_7924

sealed class ArmorStandSummoner(val write: (class_1799) -> Unit) {
    fun summon(source: class_2168, x: Double, y: Double, z: Double) {
        val stand = class_1531(source.method_9225(), x, y, z)
        stand.method_5673(class_1304.field_6174, class_1799(class_1802.field_8833).also(write))
        source.method_9225().method_8649(stand)
    }

    class Trimmed(material: String, pattern: String) : ArmorStandSummoner({
        it.method_7911("Trim").method_10582("material", material)
        it.method_7911("Trim").method_10582("pattern", pattern)
    }) {
        companion object {
            /**
             * With 2 materials and 3 patterns this gives 6 summoners in material-major order, so
             * the fourth pairs the second material with the first pattern.
             */
            fun create(access: class_7157) = ids(access, class_7924.field_42083).flatMap { material ->
                ids(access, class_7924.field_42082).map { Trimmed(material, it) }
            }
        }
    }

    class Pattern(pattern: String) : ArmorStandSummoner({ it.method_7911("BlockEntityTag").method_10582("Pattern", pattern) }) {
        companion object {
            fun create(access: class_7157) = ids(access, class_7924.field_41252).map(::Pattern)
        }
    }

    class Dyed(color: Int = 0xFF0000) : ArmorStandSummoner({ it.method_7911("display").method_10569("color", color) })

    class Flag(flag: ETItemFlag) : ArmorStandSummoner({ it.method_7948().method_10556(flag.name.lowercase(), true) })
}

private fun ids(access: class_7157, key: class_5321) =
    access.method_41699(key).method_46754().map { it.method_29177().toString() }.toList()
