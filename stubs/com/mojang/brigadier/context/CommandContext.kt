// Stand-in for brigadier (no registry serves it).
package com.mojang.brigadier.context

class CommandContext<S>(val source: S, private val arguments: Map<String, Any>) {
    /**
     * Throws NoSuchElementException where brigadier throws IllegalArgumentException.
     */
    fun <V> getArgument(name: String, clazz: Class<V>): V = clazz.cast(arguments.getValue(name))
}
