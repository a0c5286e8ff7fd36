/*
 * Builds the librarian shop of runes and staves, stored under "librarian" and keyed by an entity
 * type, a profession and null.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.EntityShops
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsMagic : (EntityShops) -> Unit {
    override fun invoke(builtin: EntityShops) {
        val name = "librarian"

        val key = listOf(
            EntityType.f_20492_,
            VillagerProfession.f_35594_,
            null

        )

        val builder = EntityShops.Builder().apply {

            // withIndex numbers these five runes 0 to 4, each stocked at 250, and chaos, body and
            // cosmic continue at indices 5 to 7.
            arrayOf(

                ItemLibrary.kit_air,
                ItemLibrary.kit_water,
                ItemLibrary.kit_earth,
                ItemLibrary.kit_fire,
                ItemLibrary.kit_mind

            ).withIndex().forEach {

                stock(it.value.rune, it.index, 250)
            }

            stock(ItemLibrary.kit_chaos.rune, 5, 25)
            stock(ItemLibrary.kit_body.rune, 6, 100)
            stock(ItemLibrary.kit_cosmic.rune, 7, 50)

            // Index 8 is left unused, and the plain staff made from common wood takes index 9.
            stock(ItemLibrary.item_staff.get().getItem(
                ItemLibrary.kit_wood_common
            ), 9, 10)

            arrayOf(

                ItemLibrary.kit_air,
                ItemLibrary.kit_water,
                ItemLibrary.kit_earth,
                ItemLibrary.kit_fire

            ).withIndex().forEach {

                // Elemental staves sit at their index plus 10, so air lands at 10 and fire at 13,
                // each built from common wood and its element kit.
                stock(ItemLibrary.item_elemental_staff.get().getItem(
                    ItemLibrary.kit_wood_common,
                    it.value
                ), it.index + 10, 5)
            }

            script("script", BuiltinShopsMagicScript)
        }

        builtin.set(name, builder.getShop(name, key))
    }

}
