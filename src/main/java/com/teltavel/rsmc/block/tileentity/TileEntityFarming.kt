package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.plugins.getItem
import com.teltavel.rsmc.skill.farming.boosters.PlantBoosterCompost
import com.teltavel.rsmc.skill.farming.boosters.PlantBoosters
import com.teltavel.rsmc.skill.farming.data.PlantData
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState

/** A farming patch: the plant growing on it and its health. */
class TileEntityFarming(pos: BlockPos, state: BlockState) : BlockEntity(BlockEntityLibrary.tile_entity_farming.get(), pos, state) {
    var isDead = false
    var isDiseased = false
    var plantedTime = 0L
    /** Phases grown so far. */
    var phase = 0
    var compost: PlantBoosterCompost? = null

    /** Grows the phases due by now, boosted by the compost given or else under the patch; each may bring disease, and a diseased plant dies at the next. */
    fun grow(world: Level, plant: PlantData) {
        val compost = compost ?: PlantBoosters.findMatchingBooster(world, m_58899_()) as? PlantBoosterCompost
        val due = minOf(plant.phases.toDouble(), (world.m_46467_() - plantedTime) / (plant.phaseTime * (compost?.growthBonus ?: 1.0))).toInt()
        while (phase < due && !isDead) {
            phase++
            if (isDiseased) isDead = true
            else if (phase < plant.phases && world.f_46441_.nextDouble() < plant.diseaseChance * (compost?.diseaseBonus ?: 1.0)) isDiseased = true
        }
    }

    override fun m_183515_(nbt: CompoundTag) {
        super.m_183515_(nbt)
        nbt.m_128379_("dead", isDead)
        nbt.m_128379_("diseased", isDiseased)
        nbt.m_128356_("planted", plantedTime)
        nbt.m_128405_("phase", phase)
        compost?.let { nbt.m_128359_("compost", it.block.registryName.toString()) }
    }

    override fun m_142466_(nbt: CompoundTag) {
        super.m_142466_(nbt)
        isDead = nbt.m_128471_("dead")
        isDiseased = nbt.m_128471_("diseased")
        plantedTime = nbt.m_128454_("planted")
        phase = nbt.m_128451_("phase")
        compost = nbt.m_128461_("compost").getItem()?.let(PlantBoosters::getCompostBooster)
    }

    companion object {
        /** The plants grown in patches, built once, as each build adds its guide. */
        val plants: List<PlantData> by lazy {
            with(ItemLibrary) { cropKits.map { it.plantData } + herbKits.map { it.plantData } + berryKits.map { it.plantData } + fruitKits.map { it.plantData } + woodKits.map { it.plantData } + seaweed.plantData }
        }
    }
}
