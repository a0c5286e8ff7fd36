/*
 * Defines a berry bush crop whose level, experience and spawn chance all come from one tier value,
 * and registers its seed, berry item and world-generation feature. The pickable leaves get half
 * the kit's experience and drop berries and seeds through the two leaves drop providers that
 * receive this kit. The registered entries are read back through getters on each access. postInit
 * finishes the leaves setup and adds a value mapper that prices berries from the seed.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockHarvestLeaves
import com.teltavel.rsmc.block.BlockPickedLeaves
import com.teltavel.rsmc.block.behavior.farming.LeavesPickDropProvider
import com.teltavel.rsmc.block.behavior.farming.LeavesSeedDropProvider
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.item.setValue
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.farming.data.BushData
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.world.item.Item
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

class BerryItemKit(
    name: String,
    val tierValue: Double,
    val phases: Int,
    val color: Int) : ItemKit(name, 1f / tierValue.toFloat()), HarvestProvider {

    /**
     * Tier 2.5 gives level 15; the fraction is truncated, so tier 2.55 also gives 15.
     */
    val level = ((tierValue - 1) * 10).toInt()
    /**
     * Tier 2.5 gives 2.5 * 3.5 = 8.75, and the leaves receive half of that, 4.375.
     */
    val experience = ( tierValue * (tierValue + 1) )
    /**
     * Full leaves are tinted with the oak colour plus the berry colour, picked leaves with the oak
     * colour only; each tint call is skipped when its block is null.
     */
    val plants = PickablePlant(
            level,
            experience / 2,
            LeavesPickDropProvider(1, this),
            LeavesSeedDropProvider(15, this),
            "farming_bush_$name",
            "leaves_$name",
            "picked_leaves_$name",
            PlantColor(Colors.Wood.common.first, Colors.Wood.oak.second, color),
            ::BlockHarvestLeaves,
            ::BlockPickedLeaves,
            ItemFactories.leavesProperties,
            ItemFactories.plantProperties,
            onTint = { full, pick ->
                full?.tint(Colors.Wood.oak.second, color)
                pick?.tint(Colors.Wood.oak.second)
            }
    )
    /**
     * Creating this object registers the seed, berry and feature as soon as the kit is built, and
     * the getters below resolve these entries again on every access.
     */
    private val register = object {
        val seed = ItemLibrary.seed("item_bush_seed_$name", color)
        val harvest = ItemLibrary.item("item_berry_$name") { berryHarvest(this@BerryItemKit) }
        val feature = FeatureLibrary.register("bush_$name") { berryFeature() }
    }
    override val seed: ItemSeed
        get() = register.seed.get()
    override val harvest: Item
        get() = register.harvest.get()
    val feature: Feature<NoneFeatureConfiguration>
        get() = register.feature.get()

    // The selection chance of this plant during world generation
    val featureChance = ((tierValue - 1) * 20).toInt()

    /**
     * Each read builds a new BushData from this kit.
     */
    val plantData: BushData
        get() = BushData(this)

    override fun postInit() {
        plants.postInit()
        ItemValueMappers.addMapper {
            // The berry is worth a quarter of the seed, so a seed worth 40 makes each berry worth
            // 10.
            harvest.setValue(seed.getValue() / 4)
        }
    }
}
