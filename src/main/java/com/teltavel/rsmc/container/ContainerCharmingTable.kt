/*
 * A charming table menu with three input slots whose recipe also depends on the charm this player
 * has selected at the table. The selected charm is read on every input change.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import com.teltavel.rsmc.magic.charm.Charms
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player

/** Button id n selects the n-th charm. */
class ContainerCharmingTable(windowId: Int, inv: Inventory, private val te: TileEntityCharmingTable) : ContainerStation(
    ContainerLibrary.charming_table, windowId, inv, te, listOf(38 to 17, 56 to 17, 74 to 17), 116 to 35,
    { te.updateRecipe(inv.f_35978_, te.getSelectedCharm(inv.f_35978_.m_142081_())) }) {

    // Looked up per player, so players sharing one table keep separate selections.
    val selectedCharm get() = te.getSelectedCharm(invPlayer.f_35978_.m_142081_())

    override fun m_6366_(player: Player, id: Int): Boolean {
        // An id beyond the end of Charms returns false and changes nothing; id 0 picks the first
        // charm.
        te.updateRecipe(player, Charms.elementAtOrNull(id) ?: return false)
        return true
    }
}
