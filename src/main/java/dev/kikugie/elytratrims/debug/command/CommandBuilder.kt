/*
 * Describes command trees whose brigadier builders are made only once registry access is given.
 * Each node keeps a factory for its builder, configuration steps added by methods such as
 * requiresPermissionLevel, and child nodes. toBrigadier makes the builder, runs the steps, then
 * attaches every child's result recursively.
 */
package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import net.minecraft.class_2168
import net.minecraft.class_7157

enum class PermissionLevel(val level: Int) {
    OWNER(4)
}

abstract class CommandBuilder<S>(private val builder: (class_7157) -> ArgumentBuilder<S, *>) {
    val children = mutableListOf<CommandBuilder<S>>()
    val brigadierBuilders = mutableListOf<ArgumentBuilder<S, *>.(class_7157) -> Unit>()

    fun requiresPermissionLevel(level: PermissionLevel) {
        // Casts the source to class_2168, so a source of any other type fails the cast.
        brigadierBuilders += { requires { (it as class_2168).method_9259(level.level) } }
    }

    fun toBrigadier(access: class_7157): List<ArgumentBuilder<S, *>> {
        val builder = builder(access)
        brigadierBuilders.forEach { it(builder, access) }
        children.forEach { it.toBrigadier(access).forEach(builder::then) }
        return listOf(builder.build())
    }
}

class LiteralCommandBuilder<S>(name: String) : CommandBuilder<S>({ LiteralArgumentBuilder.literal(name) })

class ArgumentCommandBuilder<S, T>(name: String, type: (class_7157) -> ArgumentType<T>) :
    CommandBuilder<S>({ RequiredArgumentBuilder.argument(name, type(it)) })
