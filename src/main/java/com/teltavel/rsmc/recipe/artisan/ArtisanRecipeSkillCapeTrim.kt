/*
 * A recipe that turns one untrimmed stack into the trimmed stack and takes 200 to craft. Access
 * needs the SkillData requirement and at least two skills at level 100 or above. matches needs
 * exactly one non-empty stack in slots 0 to 8 with the untrimmed m_41720_() and no "trimmed" tag
 * set to true.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.Skills

import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class ArtisanRecipeSkillCapeTrim(
    private val untrimmed: ItemStack,
    private val trimmed: ItemStack,
    private val requirement: SkillData
) : ArtisanRecipe {

    override val width = 1
    override val height = 1

    override val input = arrayOf(untrimmed)
    override val output = arrayOf(trimmed)

    override fun getCraftTime(inv: Container) = 200

    override fun canPlayerAccess(player: Player): Boolean {
        if (!requirement.canAccess(player))
            return false

        // Requires more than one skill at level 100 or higher
        val skills = player.rsmc.skills
        // With levels 100 and 120, the count reaches 2 on the second skill and returns at once;
        // with only one such skill the loop ends and returns false.
        var over100 = 0
        for (skill in Skills) {
            if (skills.get(skill).currentLevel >= 100)
                over100++
            if (over100 > 1)
                return true
        }
        return false
    }

    override fun onRecipeCompleted(inventory: Container, player: Player) {
    }

    private fun Container.toList(): List<ItemStack>
    {
        val ret = mutableListOf<ItemStack>()
        // The range is inclusive, so nine slots, 0 through 8.
        for (i in 0..8) {
            if (!this.m_8020_(i).m_41619_())
                ret.add(this.m_8020_(i))
        }
        return ret
    }

    override fun matches(inventory: Container): Boolean {
        val items = inventory.toList()

        if (items.size != 1)
            return false

        if (items.first().m_41720_() != untrimmed.m_41720_())
            return false

        val tag = items.first().m_41783_()

        // A missing tag makes this null, which passes just like a false or absent flag.
        return tag?.m_128471_("trimmed") != true
    }

    override fun getCraftingResult(inventory: Container): Array<ItemStack> {
        // The trimmed stack given to the constructor comes back whatever the container holds.
        return arrayOf(trimmed)
    }
}
