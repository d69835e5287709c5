/*
 * Registers the server debug commands with Fabric's command registration event when the mod
 * initializes.
 */
package dev.kikugie.elytratrims

import dev.kikugie.elytratrims.debug.registerServerDebugCommands
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback

class ETMod : ModInitializer {
    override fun onInitialize() {
        CommandRegistrationCallback.EVENT.register(::registerServerDebugCommands)
    }
}
