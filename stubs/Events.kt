// Stand-in for Forge's anvil update event.
package net.minecraftforge.event

import net.minecraft.server.level.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.eventbus.api.Event

class AnvilUpdateEvent(val left: ItemStack, val right: ItemStack, val name: String?, var cost: Int, val player: Player) : Event() {
    var output = ItemStack.EMPTY
    var materialCost = 0
}
