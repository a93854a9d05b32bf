// Stand-in for Forge's event API: events with a result, and the handler annotation.
package net.minecraftforge.eventbus.api

open class Event {
    var result = Result.DEFAULT
    enum class Result { DENY, DEFAULT, ALLOW }
}

annotation class SubscribeEvent
