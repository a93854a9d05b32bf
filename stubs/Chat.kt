// Stand-in for Minecraft's chat components, as JSON text through Gson.
package net.minecraft.network.chat

import com.google.gson.JsonObject

class Component private constructor(val text: String) {
    override fun toString() = text

    object Serializer {
        fun toJson(component: Component) = JsonObject().apply { addProperty("text", component.text) }.toString()
    }

    companion object { fun literal(text: String) = Component(text) }
}
