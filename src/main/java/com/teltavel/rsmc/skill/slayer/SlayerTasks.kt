/*
 * Holds slayer tasks keyed by name, loaded from "slayerTasks" data through SlayerTask.Def; lookups
 * and removals go straight to its stored entries.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager

object SlayerTasks : KeyValueDataManager<String, SlayerTask>(
    "slayerTasks",
    SlayerTask.Def::class
) {

    override fun getItem(name: String): SlayerTask? = this[name]

    override fun removeItem(name: String) {
        this.remove(name)
    }
}
