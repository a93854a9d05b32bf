// Stand-in for Forge's event bus: post() calls the registered handlers that take the event.
package net.minecraftforge.common

import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.eventbus.api.SubscribeEvent

object MinecraftForge { val EVENT_BUS = EventBus() }

class EventBus {
    private val listeners = mutableListOf<Any>()
    fun register(target: Any) { listeners += target }
    fun post(event: Event) = listeners.forEach { target ->
        target.javaClass.methods.filter { it.isAnnotationPresent(SubscribeEvent::class.java) && it.parameterTypes.singleOrNull()?.isInstance(event) == true }
            .forEach { it.invoke(target, event) }
    }
}
