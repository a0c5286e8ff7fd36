/*
 * Builds the farmer shop by stocking library kit seeds and one potion into a Builder and attaching
 * a script. The finished shop is then stored in EntityShops under the same name that is passed to
 * getShop.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.item.setValue
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.trading.EntityShops
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.npc.VillagerProfession

internal object BuiltinShopsFarming : (EntityShops) -> Unit {

    override fun invoke(builtin: EntityShops) {

        val name = "farmer"

        // The key holds an entity type, a villager profession and a null third element.
        val key = listOf(
            EntityType.f_20492_,
            VillagerProfession.f_35590_,
            null

        )

        val builder = EntityShops.Builder().apply{

            // Each group starts its second argument at a multiple of nine (0, 9, 18, 27, 36, 45),
            // and within a group the third argument falls, here 1000, 100, 10 and 1.
            stock(ItemLibrary.kit_onion.seed, 0, 1000)
            stock(ItemLibrary.kit_flax.seed, 1, 100)
            stock(ItemLibrary.kit_cabbage.seed, 2, 10)
            stock(ItemLibrary.kit_tomato.seed, 3, 1)

            //herbs
            stock(ItemLibrary.kit_guam.seed, 9, 10)
            stock(ItemLibrary.kit_marrentill.seed, 10, 5)
            stock(ItemLibrary.kit_tarromin.seed, 11, 1)

            //berries
            stock(ItemLibrary.kit_redberry.seed, 18, 10)
            stock(ItemLibrary.kit_cadavaberry.seed, 19, 5)
            stock(ItemLibrary.kit_dwellberry.seed, 20, 1)

            //trees
            stock(ItemLibrary.kit_wood_common.seed, 27, 5)
            stock(ItemLibrary.kit_wood_oak.seed, 28, 1)

            //fruit
            stock(ItemLibrary.kit_apple.seed, 36, 5)
            stock(ItemLibrary.kit_banana.seed, 37, 1)

            //potion
            stock(ItemLibrary.item_potion_4.get().makePotion("growPlant", 0xFFFFFF, 1, 0.1).apply {
                setValue(10)
            }, 45, 100)

            script("script", BuiltinShopsFarmingScript)
        }

        builtin.set(name, builder.getShop(name, key))
    }

}
