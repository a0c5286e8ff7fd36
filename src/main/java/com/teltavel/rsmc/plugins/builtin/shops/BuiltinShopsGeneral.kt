/*
 * Builds the general shop, stored under the name "none" and keyed by an entity type, a different
 * villager profession and a null third element. It stocks seven items at indices 0 to 6 and
 * attaches its script.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.EntityShops
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.Items

internal object BuiltinShopsGeneral : (EntityShops) -> Unit {
    override fun invoke(builtin: EntityShops) {

        val name = "none"

        val key = listOf(
            EntityType.f_20492_,
            VillagerProfession.f_35585_,
            null
        )

        val builder = EntityShops.Builder().apply{

            stock(ItemLibrary.item_knife.get(), 0, 10)
            stock(ItemLibrary.item_chisel.get(), 1, 10)
            stock(ItemLibrary.item_hammer_stone.get(), 2, 10)
            stock(Items.f_42409_, 3, 10)
            stock(Items.f_42574_, 4, 10)
            stock(Items.f_42446_, 5, 10)
            // Water is the only entry here with 100 as its third argument instead of 10.
            stock(ItemLibrary.item_liquid_water.get(), 6, 100)

            script("script", BuiltinShopsGeneralScript)
        }

        builtin.set(name, builder.getShop(name, key))
    }
}
