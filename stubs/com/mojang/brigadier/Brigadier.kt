// Stand-in for brigadier (no registry serves it).
package com.mojang.brigadier

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int

    companion object { const val SINGLE_SUCCESS = 1 }
}

class CommandDispatcher<S> {
    val root = LiteralArgumentBuilder<S>("")

    /**
     * Unlike brigadier, splits on spaces, takes the first accepting child, and throws
     * IllegalArgumentException, not CommandSyntaxException.
     */
    fun execute(input: String, source: S): Int {
        val arguments = mutableMapOf<String, Any>()
        var node: ArgumentBuilder<S, *> = root
        for (word in input.split(" ")) {
            node = node.children.firstOrNull { child ->
                child.requirement(source) && child.parse(word)?.also { arguments[child.name] = it } != null
            } ?: throw IllegalArgumentException("Unknown or refused: $word")
        }
        return (node.command ?: throw IllegalArgumentException("Incomplete: $input")).run(CommandContext(source, arguments))
    }
}
