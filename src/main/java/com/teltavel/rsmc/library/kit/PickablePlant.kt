/*
 * Registers one plant as three blocks: a farming block, a full leaves block and a picked leaves
 * block, all sharing one farming requirement. The full and picked blocks reach each other through
 * getter objects that read the other registry object only when called, so neither factory needs
 * the other block to be built first. postInit must run after registration, because it reads
 * full.get().
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.behavior.farming.LeavesPickDropProvider
import com.teltavel.rsmc.block.behavior.farming.LeavesSeedDropProvider
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.GuideHelper
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraftforge.registries.RegistryObject

/**
 * A farming block plus leaves that are picked (full -> picked) and regrow (picked -> full).
 * onTint gets each leaves block as it is built, the other argument null.
 */
class PickablePlant(
    level: Int,
    experience: Double,
    pickDrop: LeavesPickDropProvider,
    seedDrop: LeavesSeedDropProvider,
    farmingName: String,
    fullName: String,
    pickedName: String,
    color: PlantColor,
    fullFactory: (BlockBehaviour.Properties, SkillRequirements, LeavesPickDropProvider, LeavesSeedDropProvider, () -> Block) -> Block,
    pickedFactory: (BlockBehaviour.Properties, () -> Block) -> Block,
    leavesProps: BlockBehaviour.Properties,
    plantProps: BlockBehaviour.Properties = ItemFactories.plantProperties,
    onTint: (full: Block?, picked: Block?) -> Unit
) {
    /**
     * The full block's factory and postInit's break requirement and guides all share this object,
     * so all three use the same level and experience.
     */
    private val requirements = SkillRequirements().require(Skills.FARMING, level, experience)

    val farming: RegistryObject<Block> = ItemFactories.farming(farmingName, color, plantProps)
    val full: RegistryObject<Block> = ItemLibrary.block(fullName, ItemGroups.farming) {
        fullFactory(leavesProps, requirements, pickDrop, seedDrop, PickablePlantPickedBlockGetter(this)).also { onTint(it, null) }
    }
    /**
     * The picked block uses the same leavesProps as the full block.
     */
    val picked: RegistryObject<Block> = ItemLibrary.block(pickedName, ItemGroups.farming) {
        pickedFactory(leavesProps, PickablePlantFullBlockGetter(this)).also { onTint(null, it) }
    }

    fun postInit() {
        // Breaking the full leaves then needs the same requirements, and the item guides for its
        // stack list them under farming.leaves.
        BreakRequirements.builtin { set(full.get().m_5456_(), requirements) }
        GuideHelper.addItemGuidesFromRequirements(full.get().stack, requirements, "farming.leaves")
    }
}
