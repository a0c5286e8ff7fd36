/*
 * Keeps potion effects keyed by id, reading PotionEffect.Def entries from the potions data. add
 * registers a single-script effect directly from code.
 */
package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager
import com.teltavel.rsmc.scripts.PotionScript

import net.minecraft.network.chat.Component

object PotionEffects : KeyValueDataManager<String, PotionEffect>("potions", PotionEffect.Def::class) {
    override fun getItem(name: String): PotionEffect? {
        return get(name)
    }

    override fun removeItem(name: String) {
        remove(name)
    }
    
    fun add(id: String, displayName: Component, script: PotionScript) {
        // The display name and script are taken as given, with no parent fallback.
        this[id] = PotionEffect(displayName, listOf(script))
    }
}
