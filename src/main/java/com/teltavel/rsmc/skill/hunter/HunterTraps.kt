/*
 * Holds the hunter traps loaded under the data name hunterTraps from HunterTrap.Def entries, keyed
 * by name.
 */
package com.teltavel.rsmc.skill.hunter

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager

object HunterTraps : KeyValueDataManager<String, HunterTrap>("hunterTraps", HunterTrap.Def::class) {
    override fun getItem(name: String): HunterTrap? = get(name)

    override fun removeItem(name: String) {
        remove(name)
    }
}
