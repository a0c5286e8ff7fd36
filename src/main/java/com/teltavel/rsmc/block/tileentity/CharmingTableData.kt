package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.setCharm
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/** Slots 0-2 are the inputs (jewellery, its gem's rune, the charm's icon item), slot 3 holds the charmed item to be made. */
class CharmingTableData : MultiInventoryData(4) {
    var selectedCharm: Charm? = null

    override val requiredProgress: Float = 100f

    /** Stores the charm and puts the charmed jewellery, or nothing, in slot 3. */
    fun updateRecipe(player: Player, charm: Charm?) {
        selectedCharm = charm
        val jewelry = inventory.m_8020_(0)
        val gem = ItemJewelry.getGem(jewelry)
        val stack = if (charm == null || gem == null || inventory.m_8020_(1).m_41720_() != gem.rune() ||
            inventory.m_8020_(2).m_41720_() != charm.itemIcon.m_41720_() || !requirements(gem).canAccess(player)) ItemStack.f_41583_
        else jewelry.m_41777_().apply { m_41764_(1); setCharm(charm) }
        // A fresh stack each time, as the finished one went to the player.
        if (!ItemStack.m_150942_(inventory.m_8020_(3), stack)) resetProgress()
        inventory.m_6836_(3, stack)
    }

    /** Magic at the gem's level, for its experience. */
    private fun requirements(gem: GemItemKit) = SkillRequirements().require(Skills.MAGIC, gem.level, gem.experience)

    /** Uses up the inputs and grants the experience. */
    fun onRecipeComplete(player: Player) {
        ItemJewelry.getGem(inventory.m_8020_(0))?.let { requirements(it).applyAll(player) }
        for (i in 0..2) inventory.m_8020_(i).let { it.m_41764_(it.m_41613_() - 1) }
    }
}
