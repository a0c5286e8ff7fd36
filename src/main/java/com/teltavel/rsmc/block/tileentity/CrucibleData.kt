/*
 * Drives a four-slot potion crucible: slots 0, 1 and 2 take an ingredient, a herb and a liquid,
 * and slot 3 holds the potion built from them. updateRecipe checks each input against the player
 * and resets progress when an input fails or the built potion changes. onComplete pays the summed
 * skill experience of the inputs.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.getHerb
import com.teltavel.rsmc.item.getIngredient
import com.teltavel.rsmc.item.getLiquid
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class CrucibleData : MultiInventoryData(4) {

    override val requiredProgress: Float = 100f

    /**
     * Only the input slots 0 to 2 are touched; the potion in slot 3 is left as it is.
     */
    fun consumeItems() {
        inventory.m_8020_(0).m_41764_(inventory.m_8020_(0).m_41613_() - 1)
        inventory.m_8020_(1).m_41764_(inventory.m_8020_(1).m_41613_() - 1)
        inventory.m_8020_(2).m_41764_(inventory.m_8020_(2).m_41613_() - 1)
    }

    /**
     * listOfNotNull drops any input whose lookup gives null, so the remaining inputs still pay
     * out.
     */
    fun onComplete(player: Player) {
        val ingredient = inventory.m_8020_(0).getIngredient()?.requirements
        val herb = inventory.m_8020_(1).getHerb()?.requirements
        val liquid = inventory.m_8020_(2).getLiquid()?.requirements

        val expMap = combineExp(listOfNotNull(ingredient, herb, liquid))
        expMap.forEach {
            player.getRsmc().skills.getSkill(it.key).addXP(it.value, player)
        }
    }

    /**
     * Adds up experience per skill across every entry handed to use. For example, two entries for
     * the same skill worth 10.0 and 25.0 give one map entry of 35.0.
     */
    private fun combineExp(requirements: Iterable<SkillRequirements>): Map<SkillBase, Double> {
        val map = HashMap<SkillBase, Double>()
        requirements.forEach {
            it.use {
                val exp = map.getOrDefault(it.skillBase, 0.0)
                map[it.skillBase] = exp + it.experience
            }
        }

        return map
    }

    // Clears progress and the output slot when the item is missing or the player may not use it.
    private inline fun<T> validate(stack: ItemStack, player: Player, get: (ItemStack) -> T?, validate: (T, Player) -> Boolean): Boolean {
        get(stack)?.let {
            if(validate(it, player)) {
                return true
            }
        }
        resetProgress()
        inventory.m_6836_(3, ItemStack.f_41583_)
        return false
    }

    fun updateRecipe(player: Player) {
        // The checks run in slot order and stop at the first failure, by which point validate has
        // already reset progress and slot 3.
        if(!validate(this.inventory.m_8020_(0), player, ItemStack::getIngredient) {it: PotionIngredient, player -> it.canPlayerAccess(player)}) return
        if(!validate(this.inventory.m_8020_(1), player, ItemStack::getHerb)       {it: PotionMixin, player -> it.canPlayerAccess(player)}) return
        if(!validate(this.inventory.m_8020_(2), player, ItemStack::getLiquid)     {it: PotionMixin, player -> it.canPlayerAccess(player)}) return

        // makePotion takes liquid, herb and ingredient, which is the reverse of slot order.
        val stack = ItemLibrary.item_potion_3.get().makePotion(this.inventory.m_8020_(2), this.inventory.m_8020_(1), this.inventory.m_8020_(0))
        val last = this.inventory.m_8020_(3)
        // Progress resets only when ItemStack.m_41658_ returns false for the old and new stacks,
        // so repeated calls with unchanged inputs do not restart it.
        if(!ItemStack.m_41658_(last, stack)) {
            resetProgress()
            this.inventory.m_6836_(3, stack)
        }
    }
}
