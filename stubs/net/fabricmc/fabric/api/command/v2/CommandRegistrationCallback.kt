// Stand-in for Fabric API's command event; the server stand-in calls its listeners.
package net.fabricmc.fabric.api.command.v2

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_7157

fun interface CommandRegistrationCallback {
    fun register(dispatcher: CommandDispatcher<class_2168>, registryAccess: class_7157, environment: class_2170.class_5364)

    /**
     * Fabric fires these itself; this list only stores them.
     */
    object EVENT : ArrayList<CommandRegistrationCallback>() {
        fun register(listener: CommandRegistrationCallback) = add(listener)
    }
}
