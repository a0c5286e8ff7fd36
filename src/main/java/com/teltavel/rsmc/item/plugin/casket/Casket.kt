/*
 * Holds a casket's three RGB colors and its drop pickers. Def.process resolves each field from its
 * own value, otherwise the parent casket's, otherwise 0 or an empty list. It then stores the
 * result in Caskets under the given name.
 */
package com.teltavel.rsmc.item.plugin.casket

import com.teltavel.rsmc.getRgb
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef

class Casket(
    val baseColor: Int,
    val trimColor: Int,
    val lockColor: Int,
    val drops: List<DropPicker>
): PluginObject {
    class Def(
        val baseColor: String?,
        val trimColor: String?,
        val lockColor: String?,
        val drops: Array<DropPicker.Def>?
    ): PluginDef<Casket> {
        override fun process(name: String, parent: Casket?, manager: PluginManager) {
            val bColor = baseColor?.getRgb() ?: (parent?.baseColor) ?: 0
            val tColor = trimColor?.getRgb() ?: (parent?.trimColor) ?: 0
            val lColor = lockColor?.getRgb() ?: (parent?.lockColor) ?: 0
            // Pickers whose get is null are skipped. A given array whose entries are all null
            // yields an empty list, not the parent's drops.
            val lDrops = drops?.mapNotNull { it.get } ?: (parent?.drops) ?: listOf()
            Caskets[name] = Casket(bColor, tColor, lColor, lDrops)
        }
    }
}
