package scribe

import com.mojang.logging.LogUtils
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.StringTag
import net.minecraft.network.chat.Component
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.item.Items
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.AnvilUpdateEvent
import net.minecraftforge.event.entity.player.AnvilRepairEvent
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.common.Mod
import org.slf4j.Logger


@Mod(Scribe.MOD_ID)
class Scribe {
    init {
        // Registering the instance lets its @SubscribeEvent methods receive events.
        MinecraftForge.EVENT_BUS.register(this)
    }

    @SubscribeEvent
    fun onAnvilUpdate(event: AnvilUpdateEvent) {
        val left = event.left
        val right = event.right

        val username = event.player.name

        // Ensure there is an item on the left before checking the right slot
        if (!left.isEmpty) {
            val item = right.item

            // If the name is empty, the output is an unchanged single copy of the left item.
            if (item == Items.WRITABLE_BOOK) {

                // Prepare the output item stack
                var output = left.copy()

                // Get the new name from the event
                val name = event.name

                // Only allow one of the item to be copied
                output.count = 1

                // Write the provided name as a Lore in the NBT data of the item.
                // Skip if the name is empty
                if (!name.isNullOrEmpty()) {
                    // Access the NBT data of the item
                    var nbtCompound = output.getOrCreateTagElement("display")
                    // Create a new ListTag for Lore
                    val loreList = ListTag()
                    // Create a Component from the provided name and convert it to a JSON string
                    val component = Component.literal(name)
                    // Lore entries are stored as JSON text strings, not plain text. This replaces
                    // any existing Lore list, so earlier lore lines are dropped.
                    val jsonString = Component.Serializer.toJson(component)

                    // Add the JSON string as a new element in the Lore ListTag
                    loreList.add(StringTag.valueOf(jsonString))

                    // Add the Lore ListTag to the NBT compound
                    nbtCompound.put("Lore", loreList)

                }

                // Log lore addition
                LOGGER.info("Player $username is adding lore \"$name\" to item ${output.item.getName(output)} with an Anvil and a Book and Quill.")

                // Update the output item stack
                event.output = output

                // Each use costs one experience level and consumes one item from the right slot.
                event.cost = 1
                event.materialCost = 1

                event.result = Event.Result.ALLOW
            } else if (item == Items.GLASS) {

                // Prepare the output item stack
                var output = left.copy()

                // Access the NBT data of the item
                val nbtTag = output.getOrCreateTag()

                // Only allow one of the item to be copied
                output.count = 1

                // Set bit 1 of the "HideFlags" tag to hide enchantments, keeping the other bits
                nbtTag.putInt("HideFlags", nbtTag.getInt("HideFlags") or 1)

                // Log hiding enchantments
                LOGGER.info("Player $username is hiding enchantments on item ${output.item.getName(output)} with an Anvil and a Glass Block.")

                // Update the output item stack
                event.output = output

                event.cost = 1
                event.materialCost = 1

                event.result = Event.Result.ALLOW
            }
        }
    }

    @SubscribeEvent
    fun onAnvilRepair(event: AnvilRepairEvent) {
        // Only a server-side player has a connection to send the sync packet, so client-side calls
        // return here without doing anything.
        val player = event.entity as? ServerPlayer ?: return

        // The carried stack is a copy, so it stays separate from the event's output stack.
        val result = event.output.copy()

        val menu = player.containerMenu
        if (!result.isEmpty) menu.setCarried(result)

        val containerID = menu.containerId
        val stateID = menu.stateId
        val carried = menu.getCarried()

        // Sync the carried item to the client
        player.connection.send(ClientboundContainerSetSlotPacket(containerID, stateID, -1, carried))
    }

    companion object {
        // Define mod id in a common place for everything to reference
        const val MOD_ID = "scribe"

        // Directly reference a slf4j logger
        val LOGGER: Logger = LogUtils.getLogger()
    }
}
