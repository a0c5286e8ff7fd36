/*
 * Name-keyed "caskets" store built from Casket.Def; lookup and removal use the map directly.
 */
package com.teltavel.rsmc.item.plugin.casket

import com.teltavel.rsmc.plugins.api.data.KeyValueDataManager

object Caskets: KeyValueDataManager<String, Casket>("caskets", Casket.Def::class) {
    override fun getItem(name: String) = this[name]
    override fun removeItem(name: String) = this.remove(name)
}
