/*
 * Pairs a construction prefab with an NBT tag and a craft time, turns them into a prefab item
 * stack, and saves and loads them through one compound tag whose keys write and read share.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.item.ItemStack

data class PrefabResult(
    val prefab: Prefab,
    val tag: CompoundTag,
    val craftTime: Int
) {

    /**
     * Builds a new stack on every access and passes the stored tag to it through m_41751_.
     */
    val stack: ItemStack
        get() {
            return ItemLibrary.item_construction_prefab.get().stack.apply {
                m_41751_(tag)
            }
        }

    fun write(nbt: CompoundTag) {
        nbt.putString(KEY_PREFAB, prefab.id)
        nbt.put(KEY_TAG, tag)
        nbt.putInt(KEY_CRAFT_TIME, craftTime)
    }

    companion object {
        private const val KEY_PREFAB = "prefab"
        private const val KEY_TAG = "tag"
        private const val KEY_CRAFT_TIME = "craftTime"

        fun read(nbt: CompoundTag) : PrefabResult? {
            val id = nbt.getString(KEY_PREFAB)
            // An id that Prefabs does not recognise ends the read with null instead of a result.
            val prefab = Prefabs.getPrefab(id) ?: return null
            val tag = nbt.getCompound(KEY_TAG)
            val craftTime = nbt.getInt(KEY_CRAFT_TIME)
            return PrefabResult(prefab, tag, craftTime)
        }
    }
}
