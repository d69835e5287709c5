// Stand-in for the dedicated server: it starts the mod and runs each input line as an operator's command.
import com.mojang.brigadier.CommandDispatcher
import dev.kikugie.elytratrims.ETMod
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_1268
import net.minecraft.class_2168
import net.minecraft.class_2170
import net.minecraft.class_7157

class Server {
    val dispatcher = CommandDispatcher<class_2168>()

    init {
        ETMod().onInitialize()
        CommandRegistrationCallback.EVENT.forEach { it.register(dispatcher, class_7157(), class_2170.class_5364.field_25419) }
    }
}

fun main() {
    val server = Server()
    val source = class_2168(4)
    generateSequence(::readLine).forEach { line ->
        println("> $line: ${runCatching { server.dispatcher.execute(line, source) }.getOrElse { it.message }}")
        // Spawned entities are printed then dropped, unlike a real server's world, which keeps
        // them.
        source.world.entities.apply { forEach(::println) }.clear()
        println("hand: ${source.player.method_5998(class_1268.field_5808)}")
    }
}
