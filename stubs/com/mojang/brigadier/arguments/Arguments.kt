// Stand-in for brigadier (no registry serves it).
package com.mojang.brigadier.arguments

fun interface ArgumentType<T> {
    fun parse(word: String): T?
}

object BoolArgumentType { fun bool() = ArgumentType { it.toBooleanStrictOrNull() } }

object IntegerArgumentType { fun integer(min: Int) = ArgumentType { word -> word.toIntOrNull()?.takeIf { it >= min } } }

/**
 * Brigadier's word() accepts only unquoted-string characters.
 */
object StringArgumentType { fun word() = ArgumentType { it } }
