// Stand-in for Minecraft 1.20.1 under its intermediary names: only what the mod calls.
package net.minecraft

class class_5321(private val path: String, vararg val entries: String) {
    fun method_29177() = "minecraft:$path"
}

/**
 * These are fixed short lists, whereas the real trim and banner pattern registries hold many more
 * entries.
 */
object class_7924 {
    val field_42083 = class_5321("trim_material", "iron", "gold")
    val field_42082 = class_5321("trim_pattern", "coast", "dune", "eye")
    val field_41252 = class_5321("banner_pattern", "creeper")
}

class class_7157 {
    fun method_41699(key: class_5321) = class_7225(key.entries.map { class_5321(it) })
}

class class_7225(private val keys: List<class_5321>) {
    fun method_46754() = keys.stream()
}

class class_2170 { enum class class_5364 { field_25419 } }

class class_2487 : LinkedHashMap<String, Any>() {
    fun method_10582(key: String, value: String) = put(key, value)
    fun method_10569(key: String, value: Int) = put(key, value)
    fun method_10556(key: String, value: Boolean) = put(key, value)
}

object class_1802 { const val field_8833 = "elytra" }

class class_1799(private val item: String = "air") {
    private val nbt = class_2487()
    fun method_7960() = item == "air"
    fun method_7948() = nbt
    fun method_7911(key: String) = nbt.getOrPut(key, ::class_2487) as class_2487
    override fun toString() = "$item$nbt"
}

enum class class_1268 { field_5808 }

enum class class_1304 { field_6174 }

class class_1531(world: class_3218, val x: Double, val y: Double, val z: Double) {
    private var chest = class_1799()
    /**
     * Ignores the slot and always fills chest, unlike Minecraft's armor stand.
     */
    fun method_5673(slot: class_1304, stack: class_1799) { chest = stack }
    override fun toString() = "$x $y $z $chest"
}

class class_3218 {
    val entities = mutableListOf<class_1531>()
    fun method_8649(entity: class_1531) = entities.add(entity)
}

class class_3222 {
    private var mainHand = class_1799()
    fun method_5998(hand: class_1268) = mainHand
    fun method_6122(hand: class_1268, stack: class_1799) { mainHand = stack }
}

class class_243(val field_1352: Double, val field_1351: Double, val field_1350: Double)

class class_2338(val x: Int, val y: Int, val z: Int) {
    fun method_10263() = x
    fun method_10264() = y
    fun method_10260() = z
}

class class_2168(private val level: Int) {
    val player = class_3222()
    val world = class_3218()
    fun method_9207() = player
    fun method_9225() = world
    /**
     * A fixed position; Minecraft returns the source's own.
     */
    fun method_9222() = class_243(0.5, 64.0, 0.5)
    fun method_9259(level: Int) = this.level >= level
}
