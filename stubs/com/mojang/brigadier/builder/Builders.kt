// Stand-in for brigadier (no registry serves it). A builder is its own node.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.ArgumentType

abstract class ArgumentBuilder<S, T>(val name: String, val parse: (String) -> Any?) {
    var command: Command<S>? = null
    var requirement: (S) -> Boolean = { true }
    val children = mutableListOf<ArgumentBuilder<S, *>>()

    fun executes(command: Command<S>) { this.command = command }

    fun requires(requirement: (S) -> Boolean) { this.requirement = requirement }

    fun then(node: ArgumentBuilder<S, *>) = addChild(node)

    fun addChild(node: ArgumentBuilder<S, *>) = children.add(node)

    /**
     * Brigadier builds a separate CommandNode; this returns the builder itself, so later edits
     * still apply.
     */
    fun build() = this
}

class LiteralArgumentBuilder<S>(name: String) : ArgumentBuilder<S, LiteralArgumentBuilder<S>>(name, { it.takeIf(name::equals) }) {
    companion object { fun <S> literal(name: String) = LiteralArgumentBuilder<S>(name) }
}

class RequiredArgumentBuilder<S, T>(name: String, type: ArgumentType<T>) : ArgumentBuilder<S, RequiredArgumentBuilder<S, T>>(name, type::parse) {
    companion object { fun <S, T> argument(name: String, type: ArgumentType<T>) = RequiredArgumentBuilder<S, T>(name, type) }
}
