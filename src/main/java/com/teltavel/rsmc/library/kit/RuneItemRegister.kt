/*
 * Registers every block, item and world feature of one rune type when constructed, each under an
 * id ending with name and each bound to the same kit. Most of them take the kit's colour as their
 * tint.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockRuneAltar
import com.teltavel.rsmc.block.BlockRuneAltarRuins
import com.teltavel.rsmc.item.ItemTalisman
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.world.gen.feature.RuneAltarRuinsFeature
import net.minecraft.world.item.Item

class RuneItemRegister(name: String, kit: RuneItemKit) {
    val ruins = ItemLibrary.block("block_altar_ruins_$name", ItemGroups.runecrafting) {
        BlockRuneAltarRuins(RuneItemKit.RUNE_ALTAR_RUINS_PROPERTIES, kit).tint(kit.color)
    }
    val altar = ItemLibrary.block("block_altar_$name", ItemGroups.runecrafting) {
        BlockRuneAltar(RuneItemKit.RUNE_ALTAR_PROPERTIES, kit).tint(kit.color)
    }
    /**
     * The wisp block comes from a factory object and is given no item group here.
     */
    val wisp = ItemLibrary.block("block_wisp_$name", supplier = RuneWispBlockFactory(kit))
    val rune = ItemLibrary.item("item_rune_$name") { Item(ItemGroups.runecrafting.props).tint(kit.color) }
    val talisman = ItemLibrary.item("item_talisman_$name") {
        ItemTalisman(ItemGroups.runecrafting.props.m_41487_(1), kit).tint(kit.color)
    }
    /**
     * The orb takes two tint values: white first, then the kit's colour.
     */
    val orb = ItemLibrary.item("item_orb_$name") { Item(ItemGroups.runecrafting.props).tint(0xFFFFFF, kit.color) }
    /**
     * The ruins feature is registered with FeatureLibrary, not ItemLibrary.
     */
    val feature = FeatureLibrary.register("rune_altar_ruins_$name") { RuneAltarRuinsFeature(kit) }
}
