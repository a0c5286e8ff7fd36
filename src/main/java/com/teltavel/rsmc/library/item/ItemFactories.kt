/*
 * Builds block registry entries for ores, farmed plants, storage blocks and compost, each through
 * ItemLibrary.block with a lambda that constructs the block and chains harvestTool, tint and
 * renderType onto it. Shared property sets are created once in the init block and reused by every
 * block of the same kind. Ore properties are built per call instead, because hardness varies.
 * Farming and compost blocks are added to hash sets as their lambdas run, and the getters return
 * those live, mutable sets.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.block.BlockFarming
import com.teltavel.rsmc.block.BlockOre
import com.teltavel.rsmc.block.BlockStorage
import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.block.RockType
import com.teltavel.rsmc.block.harvestTool
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint

import java.util.Random

import net.minecraft.client.renderer.RenderType
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.FluidState
import net.minecraft.world.level.material.Material
import net.minecraftforge.registries.RegistryObject

object ItemFactories {
    /**
     * Assigned only in the init block and passed as the same instance to every block of its kind.
     */
    internal val leavesProperties: BlockBehaviour.Properties
    internal val plantProperties: BlockBehaviour.Properties
    /**
     * Gains each block built by farming when its lambda runs; a hash set ignores the same instance
     * added twice.
     */
    private val farmingBlocks = hashSetOf<Block>()
    internal val solidStorageProps: BlockBehaviour.Properties
    internal val translucentStorageProps: BlockBehaviour.Properties
    internal val compostProperties: BlockBehaviour.Properties
    private val compostBlocks = hashSetOf<Block>()


    /**
     * Registers an ore whose drops come from itemGetter given a Random, whose respawn uses
     * respawn.timer, and which needs a pickaxe at the harvest level.
     */
    fun oreBlock(
        name: String,
        harvest: Int,
        respawn: RSMCConfig.Ores.Config,
        hardness: Float,
        color: Int,
        rockType: RockType = RockType.STONE,
        group: CreativeModeTab = ItemGroups.smithing,
        itemGetter: (Random) -> List<ItemStack>
    ): RegistryObject<Block> =
        ItemLibrary.block(name, group) {
            // Built inside the lambda, fresh for each ore, since hardness differs per call; the
            // second m_60913_ argument is 10,000 here as in every property set in this object.
            val properties = BlockBehaviour.Properties.m_60939_(Material.f_76278_).apply {
                m_60918_(SoundType.f_56742_)
                m_60913_(hardness, 10_000F)
                m_60999_()
            }
            BlockOre(properties, respawn.timer, rockType, itemGetter)
                .harvestTool(HarvestTool.Type.PICKAXE, harvest)
                .tint(color)
                .renderType {
                    RenderType.m_110457_()
                }
        }

    /**
     * Forwards to the full overload with STONE and the smithing tab, the same values that
     * overload's defaults supply.
     */
    fun oreBlock(
        name: String,
        harvest: Int,
        respawn: RSMCConfig.Ores.Config,
        hardness: Float,
        color: Int,
        itemGetter: (Random) -> List<ItemStack>
    ) =
        oreBlock(
            name,
            harvest,
            respawn,
            hardness,
            color,
            RockType.STONE,
            ItemGroups.smithing,
            itemGetter
        )

    fun getLeavesProperties() = leavesProperties

    fun getPlantProperties() = plantProperties


    /**
     * Returns the live set, so it holds only farming blocks whose construction lambdas have
     * already run.
     */
    fun getFarmingBlocks() = farmingBlocks

    /**
     * Creates a [BlockFarming] registry object
     */
    fun farming(
        name: String,
        handler: BlockColorDelegate,
        properties: BlockBehaviour.Properties = plantProperties,
        fluidState: FluidState? = null
    ): RegistryObject<Block> =
        ItemLibrary.block(name) {
            // Uses the shared plantProperties and a null fluidState unless the caller passes its
            // own; the axe is set with no level argument, unlike the storage blocks' level 2.
            BlockFarming(properties, fluidState)
                .harvestTool(HarvestTool.Type.AXE)
                .tint(handler)
                .renderType {
                    RenderType.m_110457_()
                }
                .also { farmingBlocks += it }
        }

    /**
     * Matches translucentStorageBlock except for its property set and render type; both need a
     * pickaxe at level 2.
     */
    fun solidStorageBlock(name: String, group: CreativeModeTab, color: Int) =
        ItemLibrary.block(name, group) {
            BlockStorage(solidStorageProps)
                .harvestTool(HarvestTool.Type.PICKAXE, 2)
                .tint(color)
                .renderType {
                    RenderType.m_110451_()
                }
        }

    fun translucentStorageBlock(name: String, group: CreativeModeTab, color: Int) =
        ItemLibrary.block(name, group) {
            // translucentStorageProps differs from solidStorageProps only by the extra m_60955_
            // call.
            BlockStorage(translucentStorageProps)
                .harvestTool(HarvestTool.Type.PICKAXE, 2)
                .tint(color)
                .renderType {
                    RenderType.m_110466_()
                }
        }

    fun getCompostBlocks() = compostBlocks

    fun compost(name: String) =
        ItemLibrary.block(name, ItemGroups.farming) {
            // A plain Block with no harvest tool, tint or render type, recorded in compostBlocks
            // as it is built.
            Block(compostProperties)
                .also {
                    compostBlocks += it
                }
        }

    /**
     * Object initialization runs this before any factory method can be called, so the
     * plantProperties default and the storage and compost sets are never read unassigned.
     */
    init {
        leavesProperties = BlockBehaviour.Properties.m_60939_(Material.f_76274_).apply {
            m_60918_(SoundType.f_56740_)
            m_60913_(0.3F, 10_000F)
            m_60955_()
            // Random ticks regrow picked leaves.
            m_60977_()
        }
        // Also the default properties for farming, so it applies to every farming block that does
        // not pass its own.
        plantProperties = BlockBehaviour.Properties.m_60939_(Material.f_76300_).apply {
            m_60918_(SoundType.f_56758_)
            m_60913_(2.0F, 10_000F)
            m_60910_()
        }
        solidStorageProps = BlockBehaviour.Properties.m_60939_(Material.f_76279_).apply {
            m_60918_(SoundType.f_56743_)
            m_60913_(4.0F, 10_000F)
        }
        translucentStorageProps = BlockBehaviour.Properties.m_60939_(Material.f_76279_).apply {
            m_60918_(SoundType.f_56743_)
            m_60913_(4.0F, 10_000F)
            m_60955_()
        }
        compostProperties = BlockBehaviour.Properties.m_60939_(Material.f_76314_).apply {
            m_60918_(SoundType.f_56739_)
            m_60913_(0.5F, 10_000F)
        }
    }
}
