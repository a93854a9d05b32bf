// Stand-in for Forge's event for taking an anvil's output.
package net.minecraftforge.event.entity.player

import net.minecraft.server.level.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.eventbus.api.Event

class AnvilRepairEvent(val entity: Player, val output: ItemStack) : Event()
