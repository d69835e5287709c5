/*
 * Builds the trim, pattern, color and flag subcommands, each a literal followed by a chain of
 * arguments. The chain's last node is paired with an ItemModifier that reads the parsed arguments
 * into an ArmorStandSummoner and runs its write on the given stack.
 */
package dev.kikugie.elytratrims.debug.command

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import dev.kikugie.elytratrims.api.item.ETItemFlag
import dev.kikugie.elytratrims.debug.ArmorStandSummoner
import net.minecraft.class_1799
import net.minecraft.class_2168

fun interface ItemModifier<S> {
    fun apply(context: CommandContext<S>, stack: class_1799)
}

fun trim() = group("trim", StringArgumentType.word(), "material", "pattern") {
    ArmorStandSummoner.Trimmed(word("material"), word("pattern"))
}

fun pattern() = group("pattern", StringArgumentType.word(), "pattern") {
    ArmorStandSummoner.Pattern(word("pattern"))
}

fun color() = group("color", IntegerArgumentType.integer(0), "rgb") {
    ArmorStandSummoner.Dyed(getArgument("rgb", Int::class.javaObjectType))
}

fun flag() = group("flag", StringArgumentType.word(), "flag") {
    // valueOf throws IllegalArgumentException for any name that is not an ETItemFlag, such as foo.
    ArmorStandSummoner.Flag(ETItemFlag.valueOf(word("flag").uppercase()))
}

/**
 * Every argument shares one type, and fold nests them, so trim gets trim, material, pattern in a
 * chain, with pattern returned as the leaf.
 */
private fun <T> group(
    name: String,
    type: ArgumentType<T>,
    vararg arguments: String,
    summoner: CommandContext<class_2168>.() -> ArmorStandSummoner,
) = LiteralCommandBuilder<class_2168>(name).let { root ->
    val leaf = arguments.fold<String, CommandBuilder<class_2168>>(root) { parent, argument ->
        ArgumentCommandBuilder<class_2168, T>(argument) { type }.also { parent.children += it }
    }
    root to listOf(leaf to ItemModifier<class_2168> { context, stack -> context.summoner().write(stack) })
}

private fun CommandContext<class_2168>.word(name: String) = getArgument(name, String::class.java)
