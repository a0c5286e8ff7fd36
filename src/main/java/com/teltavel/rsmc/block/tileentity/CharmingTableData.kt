package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.magic.charm.Charm
import net.minecraft.world.entity.player.Player

/** Slots 0-2 are the inputs, slot 3 holds the charmed item to be made. */
class CharmingTableData : MultiInventoryData(4) {
    var selectedCharm: Charm? = null

    override val requiredProgress: Float = 100f

    /** Stores the charm and puts the charmed jewellery, or nothing, in slot 3. */
    fun updateRecipe(player: Player, charm: Charm?) {
        throw NotImplementedError()
    }

    /** Uses up the inputs and grants the experience. */
    fun onRecipeComplete(player: Player) {
        throw NotImplementedError()
    }
}
