/*
 * Creates the four registry entries for one seaweed kind and names each from the kit name. It
 * reads the kit's level, experience and color along the way. The farming block and the plant both
 * use SeaweedItemKit.seaweedProps.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockPlantSeaweed
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.colors.CropColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.block.behavior.farming.PlantHarvestDropProvider
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import net.minecraft.client.renderer.RenderType
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.material.Fluids
import net.minecraftforge.registries.RegistryObject

class SeaweedRegistration(
    name: String,
    kit: SeaweedItemKit
) {
    val farming: RegistryObject<Block> = ItemFactories.farming(
        "block_farming_plant_$name",
        CropColor,
        SeaweedItemKit.seaweedProps,
        Fluids.f_76193_.m_76145_()
    )

    /**
     * The plant's own requirement uses the kit's full experience, not the halved or fivefold
     * values from plantData. PlantHarvestDropProvider receives 6 and 16 together with the kit
     * itself.
     */
    val plant: RegistryObject<BlockPlantSeaweed> = ItemLibrary.block("block_plant_$name", ItemGroups.farming) {
        renderType(
            BlockPlantSeaweed(
                SeaweedItemKit.seaweedProps,
                SkillRequirements().require(
                    Skills.FARMING,
                    kit.level,
                    kit.experience,
                ),
                PlantHarvestDropProvider(
                    6, 16, kit
                )
            )
        ) { RenderType.m_110463_() }
    }

    /**
     * The seed is tinted with the kit's color.
     */
    val seed: RegistryObject<ItemSeed> = ItemLibrary.seed(
        "item_seed_$name",
        kit.color
    )

    /**
     * The harvest item uses default Item properties and gets no item group here.
     */
    val harvest: RegistryObject<Item> = ItemLibrary.item("item_$name") { Item(Item.Properties()) }
}
