/*
 * Declares the mod's block entity types in a deferred register under the rsmc namespace. Each
 * entry pairs a constructor reference with a function that lists the blocks the type may attach
 * to. That function runs inside the register's supplier, so ItemLibrary blocks and kit blocks are
 * read only when the type is built. None of these types exist until register has been called with
 * the mod event bus.
 */
package com.teltavel.rsmc.library.tileentity

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.TileEntityBirdSnare
import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.block.tileentity.TileEntityCarpenterTable
import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import com.teltavel.rsmc.block.tileentity.TileEntityCompostBin
import com.teltavel.rsmc.block.tileentity.TileEntityDeadfall
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.block.tileentity.TileEntityFire
import com.teltavel.rsmc.block.tileentity.TileEntityPotionCrucible
import com.teltavel.rsmc.block.tileentity.TileEntitySmelter
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object BlockEntityLibrary {
    /**
     * Every type below is added to this one register, so a single register call covers them all.
     */
    private val TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "rsmc")

    /** Must run during mod setup, before the registry events fire. */
    fun register(bus: IEventBus) {
        TYPES.register(bus)
    }

    /** The valid blocks are read when the type is built, after the blocks are registered. */
    private fun type(name: String, factory: BlockEntityType.BlockEntitySupplier<*>, blocks: () -> Collection<Block>): RegistryObject<BlockEntityType<*>> =
        TYPES.register(name) { BlockEntityType.Builder.m_155273_(factory, *blocks().toTypedArray()).m_58966_(null) }

    /**
     * Each string is the registry id the type is saved under, so changing it changes the id stored
     * with existing block entities.
     */
    val tile_entity_anvil = type("tile_entity_anvil", ::TileEntityAnvil) { listOf(ItemLibrary.block_smithing_anvil.get()) }
    val tile_entity_artisan_table = type("tile_entity_artisan_table", ::TileEntityArtisanTable) { listOf(ItemLibrary.block_artisan_table.get()) }
    val tile_entity_bird_snare = type("tile_entity_bird_snare", ::TileEntityBirdSnare) { listOf(ItemLibrary.block_trap_bird_snare.get()) }
    /**
     * There is one burner block per metal kit, so adding a kit widens this type's valid blocks
     * with no change here.
     */
    val tile_entity_burner = type("tile_entity_burner", ::TileEntityBurner) { ItemLibrary.metalKits.map { it.burner } }
    val tile_entity_carpenter_table = type("tile_entity_carpenter_table", ::TileEntityCarpenterTable) { listOf(ItemLibrary.block_carpenter_table.get()) }
    val tile_entity_charming_table = type("tile_entity_charming_table", ::TileEntityCharmingTable) { listOf(ItemLibrary.block_charming_table.get()) }
    /**
     * Compost bins, and fires below, take one block from each wood kit.
     */
    val tile_entity_compost_bin = type("tile_entity_compost_bin", ::TileEntityCompostBin) { ItemLibrary.woodKits.map { it.bin } }
    val tile_entity_crucible = type("tile_entity_crucible", ::TileEntityPotionCrucible) { listOf(ItemLibrary.block_potion_crucible.get()) }
    val tile_entity_deadfall = type("tile_entity_deadfall", ::TileEntityDeadfall) { listOf(ItemLibrary.block_trap_deadfall.get()) }
    /**
     * The farming type covers every block that ItemFactories reports as a farming block.
     */
    val tile_entity_farming = type("tile_entity_farming", ::TileEntityFarming) { ItemFactories.getFarmingBlocks() }
    val tile_entity_fire = type("tile_entity_fire", ::TileEntityFire) { ItemLibrary.woodKits.map { it.fire } }
    val tile_entity_smelter = type("tile_entity_smelter", ::TileEntitySmelter) { listOf(ItemLibrary.block_smelter.get()) }
}
