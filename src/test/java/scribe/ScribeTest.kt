/*
 * Checks the handlers that Scribe puts on the Forge event bus by posting anvil events built from
 * stub players and stacks, then comparing what the handlers leave behind. The anvil helper reduces
 * each update event to one list, so every case is a single equality check. The companion's init
 * constructs Scribe once when the class loads, before any test posts. The player and sword are
 * properties, so each test instance gets fresh ones.
 */
package scribe

import net.minecraft.nbt.*
import net.minecraft.network.chat.Component.Companion.literal
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket
import net.minecraft.server.level.*
import net.minecraft.world.item.*
import net.minecraftforge.common.MinecraftForge.EVENT_BUS
import net.minecraftforge.event.*
import net.minecraftforge.event.entity.player.*
import net.minecraftforge.eventbus.api.Event.Result.*
import kotlin.test.*

class ScribeTest {
    companion object { init { Scribe() } }

    private val player = ServerPlayer(literal("Steve"), ContainerMenu(3, 7))
    private val sword = ItemStack(Item("diamond_sword"), 2)
    // Cost starts at 0, so an expected 1 means a handler set it. Cost and materialCost stay 0 and
    // the result stays DEFAULT when no handler acts.
    private fun anvil(left: ItemStack, right: Item, name: String? = null) = AnvilUpdateEvent(left, ItemStack(right), name, 0, player)
        .also { EVENT_BUS.post(it) }.run { listOf<Any?>(output.count, output.tag, cost, materialCost, result) }

    @Test fun writesNameAsLoreOrCopiesForEmptyName() {
        // An old Lore entry is stored first, so the first case shows it replaced rather than kept.
        sword.getOrCreateTagElement("display")["Lore"] = StringTag.valueOf("old")
        // Plain maps and lists compare equal to the stub tags because CompoundTag and ListTag are
        // a LinkedHashMap and an ArrayList.
        val lore = mapOf("display" to mapOf("Lore" to listOf(StringTag.valueOf("""{"text":"Forged in fire"}"""))))
        assertEquals(listOf(1, lore, 1, 1, ALLOW), anvil(sword, Items.WRITABLE_BOOK, "Forged in fire"))
        // The left stack keeps its count of 2 while the output count is 1.
        assertEquals(2, sword.count)
        // With no name given, the output carries no tag at all.
        assertEquals(listOf(1, null, 1, 1, ALLOW), anvil(ItemStack(Item("stick"), 2), Items.WRITABLE_BOOK))
    }

    @Test fun glassSetsHideFlagsBitKeepingOthers() {
        sword.getOrCreateTag().putInt("HideFlags", 2)
        // The stored HideFlags value 2 (binary 10), OR bit 1, gives 3.
        assertEquals(listOf(1, mapOf("HideFlags" to IntTag(3)), 1, 1, ALLOW), anvil(sword, Items.GLASS))
    }

    @Test fun otherRightItemOrEmptyLeftLeavesAnvilAlone() {
        assertEquals(listOf(0, null, 0, 0, DEFAULT), anvil(sword, Item("dirt"), "x"))
        assertEquals(listOf(0, null, 0, 0, DEFAULT), anvil(ItemStack.EMPTY, Items.GLASS))
    }

    // Both packets must hold the very object carried after the first post, because the stub
    // ItemStack compares by identity.
    @Test fun takingOutputSyncsCarriedCopyOnServerOnly() {
        EVENT_BUS.post(AnvilRepairEvent(player, sword))
        val carried = player.containerMenu.getCarried()
        assertNotSame(sword, carried)
        EVENT_BUS.post(AnvilRepairEvent(player, ItemStack.EMPTY))
        // Slot -1 comes with container 3 and state 7, taken from the menu built above.
        assertEquals(List<Any>(2) { ClientboundContainerSetSlotPacket(3, 7, -1, carried) }, player.connection)
        // A plain Player has no connection, so this post only has to finish without throwing.
        EVENT_BUS.post(AnvilRepairEvent(Player(literal("Alex")), sword))
    }
}
