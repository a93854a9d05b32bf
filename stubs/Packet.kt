// Stand-in for Minecraft's set-slot packet.
package net.minecraft.network.protocol.game

import net.minecraft.world.item.ItemStack

data class ClientboundContainerSetSlotPacket(val containerId: Int, val stateId: Int, val slot: Int, val itemStack: ItemStack)
