/*
 * A BlockCrop whose only change is getFluidState, so every state of this crop reports the same
 * fluid.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.farming.PlantHarvestDropProvider
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.level.material.Fluids

/** A crop growing under water. */
class BlockPlantSeaweed(props: BlockBehaviour.Properties, requirements: SkillRequirements, drops: PlantHarvestDropProvider) :
    BlockCrop(props, requirements, drops) {
    /**
     * state is ignored, so every growth stage returns the fluid state from
     * Fluids.f_76193_.m_76145_().
     */
    override fun getFluidState(state: BlockState): FluidState = Fluids.f_76193_.m_76145_()
}
