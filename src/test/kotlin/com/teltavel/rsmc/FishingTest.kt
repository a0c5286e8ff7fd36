/*
 * Drives fishing and farming through a custom ocean level and the overworld with throwaway
 * players, calling the game-mode use methods and posting right-click events directly. Each test
 * makes its own player with newPlayer, so skill experience and cooldowns start fresh. The fish,
 * use and plant helpers each replace the main-hand stack first, so what a test passes in is
 * exactly what the game sees. plant hands back the stack it held so callers can read whether the
 * seed was taken.
 */
package com.teltavel.rsmc

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.core.Holder
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Fishing tools on water in an ocean, seaweed farmed under water, and compost under a patch. */
class FishingTest {
    /**
     * Built on first access from each test instance with its biome category set to OCEAN, which
     * the fishing and seaweed tests rely on.
     */
    private val ocean: ServerLevel by lazy {
        val key = ResourceKey.m_135785_(Registry.DIMENSION_REGISTRY, ResourceLocation("rsmc", "test_fishing_ocean"))
        TestGame.server.server.createLevel(key, Holder.Reference(null, Biome.BiomeBuilder().biomeCategory(Biome.BiomeCategory.OCEAN).build()))
    }

    /**
     * Each call gets a random UUID, so no two tests share a player's skills or cooldowns.
     */
    private fun newPlayer(world: ServerLevel) = ServerPlayer(world, GameProfile(UUID.randomUUID(), "Angler")).also { world.m_7967_(it) }

    /**
     * A fresh stack of the tool is put in the hand on every call, so nothing left over from an
     * earlier use carries into this one.
     */
    private fun fish(player: ServerPlayer, tool: Item): InteractionResult {
        player.m_21008_(InteractionHand.MAIN_HAND, tool.stack)
        return player.f_8941_.m_6261_(player, player.f_19853_, player.m_21120_(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND)
    }

    /**
     * The main hand is emptied first, so the result comes from the block at pos and not from a
     * held item.
     */
    private fun use(player: ServerPlayer, pos: BlockPos): InteractionResult {
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_)
        return player.f_8941_.m_7179_(player, player.f_19853_, ItemStack.f_41583_, InteractionHand.MAIN_HAND, BlockHitResult(Vec3(0.0, 0.0, 0.0), Direction.UP, pos, false))
    }

    /**
     * One seed is held and the same stack is returned: a count still at 1 means the seed was
     * refused, an empty stack means it was planted.
     */
    private fun plant(player: ServerPlayer, seed: Item, ground: BlockPos): ItemStack {
        val stack = seed.stack(1)
        player.m_21008_(InteractionHand.MAIN_HAND, stack)
        MinecraftForge.EVENT_BUS.post(PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, ground))
        return stack
    }

    @Test
    fun `a small net on ocean water catches shrimp for its experience, after the cooldown, and a river rod catches nothing there`() {
        val player = newPlayer(ocean)
        ocean.m_7731_(BlockPos(1800, 64, 0), Blocks.f_49990_.m_49966_(), 3)
        player.m_6021_(1800.5, 65.0, 0.5)
        player.setRot(0f, 90f)
        val net = ItemLibrary.item_fishing_small_net.get()
        // The lure rod fails here while the net succeeds, and the net then fails at once because
        // its first use set the lastFishTime cooldown that the loop below clears.
        assertEquals(InteractionResult.FAIL, fish(player, ItemLibrary.item_fishing_lure_rod.get()))
        assertEquals(InteractionResult.SUCCESS, fish(player, net))
        assertEquals(InteractionResult.FAIL, fish(player, net))
        val shrimp = ItemLibrary.kit_shrimp.raw.stack
        // Catches are random, so up to 200 tries are made, each with lastFishTime reset; the loop
        // stops on the first catch, and the assertion after it rejects both no catch and more than
        // one shrimp.
        var tries = 0
        while (PlayerInventoryManager(player).getCount(shrimp) == 0 && tries++ < 200) {
            player.setCooldown("lastFishTime", 0L)
            fish(player, net)
        }
        assertEquals(1, PlayerInventoryManager(player).getCount(shrimp))
        // Experience must equal exactly one shrimp's worth, which holds because the player is new.
        assertEquals(ItemLibrary.kit_shrimp.experience, player.getRsmc().skills[Skills.FISHING].experience, 1e-9)
    }

    @Test
    fun `a seaweed seed plants only under water and its patch grows into seaweed`() {
        val player = newPlayer(ocean)
        val kit = ItemLibrary.seaweed
        // Ground with nothing set above it: the seed stays in the stack at count 1 and the block
        // above is left as it was.
        ocean.m_7731_(BlockPos(1812, 60, 0), Blocks.f_50493_.m_49966_(), 3)
        assertEquals(1, plant(player, kit.seed, BlockPos(1812, 60, 0)).m_41613_())
        assertTrue(ocean.m_8055_(BlockPos(1812, 61, 0)).m_60795_())

        // Second site, with water set directly on top of the ground, where the seed is used up and
        // the patch becomes kit.farming.
        val ground = BlockPos(1810, 60, 0)
        val patch = ground.m_7494_()
        ocean.m_7731_(ground, Blocks.f_50493_.m_49966_(), 3)
        ocean.m_7731_(patch, Blocks.f_49990_.m_49966_(), 3)
        assertTrue(plant(player, kit.seed, ground).m_41619_())
        assertEquals(kit.farming, ocean.m_8055_(patch).m_60734_())
        (ocean.m_7702_(patch) as TileEntityFarming).plantedTime -= kit.plantData.minDelay
        assertEquals(InteractionResult.SUCCESS, use(player, patch))
        assertEquals(kit.plant, ocean.m_8055_(patch).m_60734_())
        // Expected is half of kit.experience plus five times it: with an experience of 10 that is
        // 5 + 50 = 55, and the new player brings no other farming experience.
        assertEquals(kit.experience / 2 + kit.experience * 5, player.getRsmc().skills[Skills.FARMING].experience, 1e-9)
    }

    @Test
    fun `compost under a patch speeds its growth`() {
        // The overworld is used here instead of the ocean level.
        val world = TestGame.server.overworld
        val player = newPlayer(world)
        val ground = BlockPos(1800, 64, 20)
        world.m_7731_(ground, Blocks.f_50493_.m_49966_(), 3)
        // The seed is planted before the compost replaces the ground, so the compost is only seen
        // when the patch is used below.
        plant(player, ItemLibrary.kit_onion.seed, ground)
        val tile = world.m_7702_(ground.m_7494_()) as TileEntityFarming
        // Rapid compost: growth takes 0.8 times as long, so 9600 ticks make a phase of 12000.
        world.m_7731_(ground, ItemLibrary.block_compost_rapid.get().m_49966_(), 3)
        // Exactly 9600 ticks, so phase 1 is reached only if the compost's 0.8 factor is applied;
        // without it 9600 of 12000 ticks would leave phase 0.
        tile.plantedTime -= 9600L
        use(player, ground.m_7494_())
        assertEquals(1, tile.phase)
    }
}
