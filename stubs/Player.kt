// Stand-in for Minecraft's players, open menu and connection.
package net.minecraft.server.level

import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

open class Player(val name: Component)

class ServerPlayer(name: Component, val containerMenu: ContainerMenu) : Player(name) { val connection = Connection() }

class ContainerMenu(val containerId: Int, val stateId: Int) {
    private var carried = ItemStack.EMPTY
    fun setCarried(stack: ItemStack) { carried = stack }
    fun getCarried() = carried
}

/**
 * Keeps each packet in the list; nothing is sent.
 */
class Connection : ArrayList<Any>() { fun send(packet: Any) { add(packet) } }
