/*
 * Raises the success value of smelter crafts by 0.5 * power and spends 2 charges from the source
 * item each time; other recipe types pass through unchanged.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.event.skill.CraftItemEvent
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.recipe.RecipeType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

object CharmForging: CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm[CraftItemEvent::class] = ::onItemSmelted
    }

    private fun onItemSmelted(entity: LivingEntity, power: Double, source: ItemStack, event: CraftItemEvent) {
        if (event.recipeType != RecipeType.SMELTER)
            return

        // At power 1 this adds 0.5 to event.success.
        event.success += 0.5 * power

        ItemJewelry.useCharges(source, 2, entity)
    }

}
