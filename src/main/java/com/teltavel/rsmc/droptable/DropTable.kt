/*
 * Drop tables are registered by name from plugin definitions. getDrops keeps the weighted drops
 * valid for the context and lets GroomDropsEvent listeners change that list. It then picks one by
 * weight and luck, runs its onUse and returns its items.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.event.GroomDropsEvent
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.DropDef
import com.teltavel.rsmc.util.WeightedObject
import com.teltavel.rsmc.util.pickWeighted
import net.minecraft.world.item.ItemStack
import net.minecraftforge.common.MinecraftForge

/**
 * One roll picks one valid drop by weight; the attacker's charms may groom the drops first.
 */
class DropTable(val drops: List<WeightedObject<Drop>>) : PluginObject {
    fun getDrops(context: DropTableContext): Collection<ItemStack> {
        val valid = drops.filter { it.item.isValid(context) }.toMutableList()
        // Listeners get the mutable list itself, so their changes decide what is picked; with no
        // attacker no event is posted.
        context.attacker?.let { MinecraftForge.EVENT_BUS.post(GroomDropsEvent(it, context.target, valid)) }
        // If pickWeighted returns null, no items are given and onUse is skipped.
        val drop = valid.pickWeighted(context.random, context.luck)?.item ?: return emptyList()
        drop.onUse(context)
        return drop.getItems(context)
    }

    /** A null drops list keeps the parent's drops. */
    class Def(val drops: Array<DropDef>?) : PluginDef<DropTable> {
        override fun process(name: String, parent: DropTable?, manager: PluginManager) {
            // Entries whose getWeightedDrop is null are skipped; with neither drops nor a parent
            // the table is empty.
            val list = drops?.mapNotNull { it.getWeightedDrop(manager) } ?: parent?.drops ?: emptyList()
            DropTables[name] = DropTable(list)
        }
    }
}
