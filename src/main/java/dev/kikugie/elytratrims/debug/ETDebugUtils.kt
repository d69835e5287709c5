/*
 * Registers three owner-only debug commands on the server dispatcher and holds the helpers they
 * run. Each command tree is built with LiteralCommandBuilder and ArgumentCommandBuilder, whose
 * brigadierBuilders hooks wrap any command already set, and toBrigadier turns the tree into nodes
 * added under the dispatcher root. spawn_variants places ArmorStandSummoner instances on a grid
 * that starts at the source position. configure_elytra pairs each trim, pattern, color and flag
 * leaf with an ItemModifier for the held stack, while advance_recipe only runs any earlier command
 * and reports success.
 */
package dev.kikugie.elytratrims.debug

import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.context.CommandContext
import dev.kikugie.elytratrims.api.item.ETItemFlag
import dev.kikugie.elytratrims.debug.command.ArgumentCommandBuilder
import dev.kikugie.elytratrims.debug.command.ItemModifier
import dev.kikugie.elytratrims.debug.command.LiteralCommandBuilder
import dev.kikugie.elytratrims.debug.command.PermissionLevel
import dev.kikugie.elytratrims.debug.command.color
import dev.kikugie.elytratrims.debug.command.flag
import dev.kikugie.elytratrims.debug.command.pattern
import dev.kikugie.elytratrims.debug.command.trim
import net.minecraft.class_1268
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_2338
import net.minecraft.class_7157
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.sqrt

fun registerServerDebugCommands(dispatcher: CommandDispatcher<class_2168>, access: class_7157, env: class_2170.class_5364) {
    val spawnVariants = LiteralCommandBuilder<class_2168>("elytratrims:spawn_variants").apply {
        requiresPermissionLevel(PermissionLevel.OWNER)
        // The minimum of 1 keeps the later division by dimension in spawnArmorStands from ever
        // receiving zero on this path.
        val length = ArgumentCommandBuilder<class_2168, Int>("length") { IntegerArgumentType.integer(1) }
        val lengthVal: CommandContext<class_2168>.() -> Int = { getArgument("length", Int::class.javaObjectType) }
        length.children += ArgumentCommandBuilder<class_2168, Boolean>("all") { BoolArgumentType.bool() }.apply {
            val lengthAllVal: CommandContext<class_2168>.() -> Boolean = { getArgument("all", Boolean::class.javaObjectType) }
            // Captures the command already on the builder so the new executor runs it first
            // instead of silently replacing it.
            brigadierBuilders += { _ ->
                val previousCommand = command
                executes(Command { context ->
                    previousCommand?.run(context)
                    // The length fixes the row length, so with 10 summoners and length 4 there are
                    // ceil(10/4) = 3 rows.
                    spawnArmorStands(context.source, access, context.lengthVal(), context.lengthAllVal())
                    Command.SINGLE_SUCCESS
                })
            }
        }
        children += length
        // A second all argument directly under the root lets the grid size fall back to
        // determineDimensions when no length is given.
        val all = ArgumentCommandBuilder<class_2168, Boolean>("all") { BoolArgumentType.bool() }.apply {
            val allVal: CommandContext<class_2168>.() -> Boolean = { getArgument("all", Boolean::class.javaObjectType) }
            brigadierBuilders += { _ ->
                val previousCommand = command
                executes(Command { context ->
                    previousCommand?.run(context)
                    spawnArmorStands(context.source, access, all = context.allVal())
                    Command.SINGLE_SUCCESS
                })
            }
        }
        children += all
        brigadierBuilders += { _ ->
            val previousCommand = command
            executes(Command { context ->
                previousCommand?.run(context)
                // Bare form: only trimmed summoners, with an automatic grid.
                spawnArmorStands(context.source, access)
                Command.SINGLE_SUCCESS
            })
        }
    }
    dispatcher.root.apply {
        spawnVariants.toBrigadier(access).forEach(this::addChild)
    }

    val configureElytra = LiteralCommandBuilder<class_2168>("elytratrims:configure_elytra").apply {
        requiresPermissionLevel(PermissionLevel.OWNER)
        val (trimRoot, trim) = trim()
        val (patternRoot, pattern) = pattern()
        val (colorRoot, color) = color()
        val (flagRoot, flag) = flag()
        // Only the roots become children of the literal, and each leaf action gets its executor in
        // the loop below.
        children += listOf(trimRoot, patternRoot, colorRoot, flagRoot)
        (trim + pattern + color + flag).forEach { (action, modifier) ->
            action.brigadierBuilders += { _ ->
                val previousCommand = command
                executes(Command { context ->
                    previousCommand?.run(context)
                    modifyItemInHand(context, modifier)
                    Command.SINGLE_SUCCESS
                })
            }
        }
    }
    dispatcher.root.apply {
        configureElytra.toBrigadier(access).forEach(this::addChild)
    }

    val advanceRecipe = LiteralCommandBuilder<class_2168>("elytratrims:advance_recipe").apply {
        requiresPermissionLevel(PermissionLevel.OWNER)
        brigadierBuilders += { _ ->
            val previousCommand = command
            executes(Command { context ->
                previousCommand?.run(context)
                // Does no work beyond any previously set command.
                Command.SINGLE_SUCCESS
            })
        }
    }
    dispatcher.root.apply {
        advanceRecipe.toBrigadier(access).forEach(this::addChild)
    }
}

// Gives the player a fresh elytra when the main hand is empty, then applies the modifier to the held stack.
private fun modifyItemInHand(context: CommandContext<class_2168>, modifier: ItemModifier<class_2168>) {
    var elytra = context.source.method_9207().method_5998(class_1268.field_5808)
    if (elytra.method_7960()) {
        // The modifier below receives this newly created stack rather than the empty one.
        elytra = class_1799(class_1802.field_8833)
        context.source.method_9207().method_6122(class_1268.field_5808, elytra)
    }
    modifier.apply(context, elytra)
}

/**
 * A negative dimension means no row length was given and selects determineDimensions.
 */
private fun spawnArmorStands(source: class_2168, access: class_7157, dimension: Int = -1, all: Boolean = false) {
    val pos = source.method_9222()
    // floor rounds negative coordinates down to the containing block, so -0.3 becomes -1, whereas
    // toInt alone would give 0.
    val start = class_2338(floor(pos.field_1352).toInt(), floor(pos.field_1351).toInt(), floor(pos.field_1350).toInt())
    val summoners = buildList {
        addAll(ArmorStandSummoner.Trimmed.create(access))
        if (all) {
            addAll(ArmorStandSummoner.Pattern.create(access))
            add(ArmorStandSummoner.Dyed())
            add(ArmorStandSummoner.Flag(ETItemFlag.BAD_APPLE))
            add(ArmorStandSummoner.Flag(ETItemFlag.GATEWAY))
        }
    }
    // With 7 summoners and no length, determineDimensions gives 7 by 1, while length 3 gives 3 by
    // ceil(7/3) = 3.
    val (len, wid) = if (dimension < 0) determineDimensions(summoners.size) else dimension to ceil(summoners.size.toFloat() / dimension).toInt()
    for (z in 0 until wid) {
        for (x in 0 until len) {
            val i = x + z * len
            // The last row may be partial, and once the index passes the end of the list the
            // return ends both loops.
            if (i !in summoners.indices) return
            // Adding 0.5 centres each stand on its block, with x stepping along a row and z moving
            // to the next row.
            summoners[i].summon(source, start.method_10263() + x + 0.5, start.method_10264().toDouble(), start.method_10260() + z + 0.5)
        }
    }
}

// Splits the elements into a grid using the largest divisor not above the square root as the width.
private fun determineDimensions(elements: Int): Pair<Int, Int> {
    return when (elements) {
        1 -> 1 to 1
        else -> {
            // Starts at the floored square root and counts down, so 12 gives i = 3, which divides
            // 12 and yields 4 by 3.
            var i = sqrt(elements.toDouble()).toInt()
            while (i > 0) {
                // A prime such as 7 only matches at i = 1, giving a single row of 7.
                if (elements % i == 0) return elements / i to i
                i--
            }
            // Reached only when the loop never runs, as for 0 elements, since 1 divides any
            // positive count.
            elements to 1
        }
    }
}
