// Stand-in for Minecraft's items and item stacks.
package net.minecraft.world.item

import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component

data class Item(val id: String) { fun getName(stack: ItemStack) = Component.literal(id) }

object Items {
    val WRITABLE_BOOK = Item("writable_book")
    val GLASS = Item("glass")
}

class ItemStack(val item: Item, var count: Int = 1, var tag: CompoundTag? = null) {
    /**
     * Only the count decides here; Minecraft also treats an air item as empty.
     */
    val isEmpty get() = count <= 0
    fun copy() = ItemStack(item, count, tag?.copy())
    fun getOrCreateTag() = tag ?: CompoundTag().also { tag = it }
    fun getOrCreateTagElement(key: String) = getOrCreateTag().getOrPut(key) { CompoundTag() } as CompoundTag
    override fun toString() = "$count ${item.id} ${tag ?: "{}"}"
    companion object { val EMPTY = ItemStack(Item("air"), 0) }
}
