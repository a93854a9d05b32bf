// Stand-in for Minecraft's NBT tags.
package net.minecraft.nbt

interface Tag { fun copy(): Tag = this }

data class IntTag(val value: Int) : Tag

data class StringTag(val value: String) : Tag { companion object { fun valueOf(value: String) = StringTag(value) } }

class ListTag : ArrayList<Tag>(), Tag {
    override fun copy() = ListTag().also { list -> forEach { list.add(it.copy()) } }
}

class CompoundTag : LinkedHashMap<String, Tag>(), Tag {
    fun putInt(key: String, value: Int) { put(key, IntTag(value)) }
    /**
     * Only an IntTag is read here; Minecraft's getInt accepts any numeric tag.
     */
    fun getInt(key: String) = (get(key) as? IntTag)?.value ?: 0
    override fun copy() = CompoundTag().also { tag -> forEach { (key, value) -> tag[key] = value.copy() } }
}
