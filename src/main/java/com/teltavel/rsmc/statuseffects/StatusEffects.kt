/*
 * Holds the status effects loaded under the data name statusEffects, with lookup and removal by
 * name.
 */
package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager

object StatusEffects : KeyValueDataManager<String, StatusEffect>("statusEffects", StatusEffect.Def::class) {
    override fun getItem(name: String) = this[name]
    override fun removeItem(name: String) = this.remove(name)
}
