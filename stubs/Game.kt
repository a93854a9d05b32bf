// Does the game's part: starts Scribe, fills an anvil from the arguments, takes the output.
import net.minecraft.network.chat.Component
import net.minecraft.server.level.*
import net.minecraft.world.item.*
import net.minecraftforge.common.MinecraftForge.EVENT_BUS
import net.minecraftforge.event.AnvilUpdateEvent
import net.minecraftforge.event.entity.player.AnvilRepairEvent
import scribe.Scribe

fun main(args: Array<String>) {
    Scribe()
    val player = ServerPlayer(Component.literal("Steve"), ContainerMenu(1, 0))
    val event = AnvilUpdateEvent(ItemStack(Item(args[0])), ItemStack(Item(args[1])), args.getOrNull(2), 0, player)
    EVENT_BUS.post(event)
    println("output: ${event.output}, cost ${event.cost}, material cost ${event.materialCost}")
    // Unlike Minecraft, which then works out its own anvil result, an empty output just stops
    // here.
    if (event.output.isEmpty) return
    EVENT_BUS.post(AnvilRepairEvent(player, event.output))
    println("carried: ${player.containerMenu.getCarried()}, sent: ${player.connection}")
}
