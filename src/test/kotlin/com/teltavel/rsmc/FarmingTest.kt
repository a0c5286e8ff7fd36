/*
 * Drives farming patches, the carpenter table, block breaking, regrowth, burial and coin pickup
 * through the game's own entry points: interact events, f_8941_ calls and server ticks. Each test
 * makes a new ServerPlayer with a random UUID, so its experience starts at zero, and places blocks
 * at its own coordinates so tests do not disturb each other. Patch growth is moved forward by
 * lowering TileEntityFarming.plantedTime and then using the patch with an empty hand, which runs
 * the health check. Bush regrowth and sapling growth instead tick the server until a change shows
 * or 1000 ticks pass.
 */
package com.teltavel.rsmc

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.block.tileentity.TileEntityCarpenterTable
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.data.experienceForLevel
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.ItemNail
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.construction.Constructions
import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.EntityItemPickupEvent
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Farming patches, the carpenter table, break requirements, burial and pickup, each with a fresh player. */
class FarmingTest {
    private val world get() = TestGame.server.overworld

    /**
     * The random UUID gives each call its own data, and the player is passed to world.m_7967_
     * before use.
     */
    private fun newPlayer() = ServerPlayer(world, GameProfile(UUID.randomUUID(), "Farmer")).also { world.m_7967_(it) }

    private fun Player.xp(skill: SkillBase) = getRsmc().skills[skill].experience

    /** The player right-clicks the block at pos holding stack: the host posts the interact event. */
    private fun click(player: Player, stack: ItemStack, pos: BlockPos) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack)
        MinecraftForge.EVENT_BUS.post(PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos))
    }

    /**
     * Unlike click, this goes through f_8941_.m_7179_ with a hit on the top face at pos and
     * returns the block's InteractionResult.
     */
    private fun use(player: ServerPlayer, stack: ItemStack, pos: BlockPos): InteractionResult {
        player.m_21008_(InteractionHand.MAIN_HAND, stack)
        return player.f_8941_.m_7179_(player, world, stack, InteractionHand.MAIN_HAND, BlockHitResult(Vec3(0.0, 0.0, 0.0), Direction.UP, pos, false))
    }

    @Test
    fun `a seed planted on dirt grows under compost into its crop on the health check`() {
        val player = newPlayer()
        val kit = ItemLibrary.kit_onion
        // Each test uses its own position, so blocks and tile entities left by other tests do not
        // interfere.
        val ground = BlockPos(300, 64, 300)
        world.m_7731_(ground, Blocks.f_50493_.m_49966_(), 3)
        val seeds = kit.seed.stack(2)
        // The seed is planted on the block above the ground, which then holds the farming block.
        click(player, seeds, ground)
        val patch = ground.m_7494_()
        assertEquals(kit.farming, world.m_8055_(patch).m_60734_())
        // One seed of two is used, and planting gives the kit's experience once.
        assertEquals(1, seeds.m_41613_())
        assertEquals(kit.experience, player.xp(Skills.FARMING), 1e-9)

        val compost = ItemLibrary.block_compost_immune.get().m_5456_().stack(1)
        // Compost used on the patch is consumed and returns SUCCESS.
        assertEquals(InteractionResult.SUCCESS, use(player, compost, patch))
        assertTrue(compost.m_41619_())
        val tile = world.m_7702_(patch) as TileEntityFarming
        // Shifting the planting time back 14000 ticks is not enough for a phase under this
        // compost, so the check returns PASS and the phase stays 0.
        tile.plantedTime -= 14000L
        assertEquals(InteractionResult.PASS, use(player, ItemStack.f_41583_, patch))
        // Immune compost: growth takes 1.2 times as long and no disease comes.
        assertEquals(0, tile.phase)
        // 14400 is 1.2 times the 12000 that moves an uncomposted plant one phase in the disease
        // test below, so four such shifts bring the plant to its crop.
        tile.plantedTime -= 4 * 14400L
        assertEquals(InteractionResult.SUCCESS, use(player, ItemStack.f_41583_, patch))
        assertFalse(tile.isDiseased)
        assertEquals(kit.plant, world.m_8055_(patch).m_60734_())
        // Reaching the crop gives the kit's experience a second time.
        assertEquals(2 * kit.experience, player.xp(Skills.FARMING), 1e-9)
    }

    @Test
    fun `a seed planted on compost grows into its crop there`() {
        val player = newPlayer()
        val kit = ItemLibrary.kit_onion
        val ground = BlockPos(310, 64, 300)
        // Here the compost block itself is the ground the seed is planted on.
        world.m_7731_(ground, ItemLibrary.block_compost_immune.get().m_49966_(), 3)
        player.m_21008_(InteractionHand.MAIN_HAND, kit.seed.stack(1))
        MinecraftForge.EVENT_BUS.post(PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, ground))
        val patch = ground.m_7494_()
        (world.m_7702_(patch) as TileEntityFarming).plantedTime -= 1_000_000L
        assertEquals(InteractionResult.SUCCESS, use(player, ItemStack.f_41583_, patch))
        assertEquals(kit.plant, world.m_8055_(patch).m_60734_())
    }

    @Test
    fun `breaking a generated vanilla log gives Woodcutting experience, breaking an item-less fire none`() {
        val player = newPlayer()
        val pos = BlockPos(312, 64, 300)
        // This fire gives no item, so the break succeeds but gives no experience.
        world.m_7731_(pos, ItemLibrary.kit_wood_common.fire.m_49966_(), 3)
        assertTrue(player.f_8941_.m_9280_(pos))
        assertEquals(0.0, player.xp(Skills.WOODCUTTING))
        world.m_7731_(pos, ItemLibrary.oak_log_gen.get().m_49966_(), 3)
        assertTrue(player.f_8941_.m_9280_(pos))
        assertTrue(player.xp(Skills.WOODCUTTING) > 0)
    }

    @Test
    fun `a diseased plant dies at its next phase and is then cleared`() {
        val player = newPlayer()
        val ground = BlockPos(302, 64, 300)
        world.m_7731_(ground, Blocks.f_50440_.m_49966_(), 3)
        click(player, ItemLibrary.kit_onion.seed.stack(1), ground)
        val patch = ground.m_7494_()
        val tile = world.m_7702_(patch) as TileEntityFarming
        // A diseased plant shifted one phase is expected to die, and the block at the patch must
        // be gone.
        tile.isDiseased = true
        tile.plantedTime -= 12000L
        assertEquals(InteractionResult.SUCCESS, use(player, ItemStack.f_41583_, patch))
        assertTrue(tile.isDead)
        assertTrue(world.m_8055_(patch).m_60795_())
    }

    @Test
    fun `the carpenter table builds a prefab from a block and nails and uses them up`() {
        val player = newPlayer()
        // The construction is picked by its properties, not by id: a prefab that needs nails and
        // that this new player may build.
        val construction = Constructions.allItems.first { it.prefab && it.nails > 0 && it.requirements.canAccess(player) }
        val pos = BlockPos(304, 64, 300)
        world.m_7731_(pos, ItemLibrary.block_carpenter_table.get().m_49966_(), 3)
        val table = world.m_7702_(pos) as TileEntityCarpenterTable
        val data = table.getInstanceData(player.uuid)
        val nails = ItemLibrary.metalKits.first().nails
        data.inventory.m_6836_(0, construction.block.m_5456_().stack(2))
        // One nail short of the recipe, so updateRecipe must give no result.
        data.inventory.m_6836_(1, nails.stack(construction.nails - 1))
        table.updateRecipe(player)
        assertEquals(null, data.currentResult)
        // The last nail goes in another slot, so nails are counted across slots.
        data.inventory.m_6836_(2, nails.stack(1))
        table.updateRecipe(player)
        assertEquals(construction.id, data.currentResult!!.prefab.id)
        // Slot 9 shows the prefab item as soon as the recipe matches.
        assertEquals(ItemLibrary.item_construction_prefab.get(), data.inventory.m_8020_(9).m_41720_())
        val result = data.currentResult!!
        // One tick of the instance per unit of craftTime finishes the craft.
        repeat(result.craftTime) { table.tickInstance(data, world, player) }
        // One of the two blocks is used up, and no nails are left in slots 0 to 8.
        assertEquals(1, data.inventory.m_8020_(0).m_41613_())
        assertTrue((0..8).none { data.inventory.m_8020_(it).m_41720_() is ItemNail })
        // The prefab lands in the player's inventory with the result's tag.
        assertEquals(result.tag, player.m_150109_().items.first { it.m_41720_() == ItemLibrary.item_construction_prefab.get() }.m_41783_())
        // The construction experience equals what the construction requirement lists for the
        // skill.
        assertEquals(construction.requirements.getRequirement(Skills.CONSTRUCTION)!!.experience, player.xp(Skills.CONSTRUCTION), 1e-9)
        assertEquals(null, data.currentResult)
    }

    @Test
    fun `breaking a block needs its break requirements and gives their experience`() {
        val player = newPlayer()
        val crop = ItemLibrary.kit_onion.plant
        val pos = BlockPos(306, 64, 300)
        world.m_7731_(pos, crop.m_49966_(), 3)
        // The crop breaks, the harvest goes to the inventory, and the kit's experience is given.
        assertTrue(player.f_8941_.m_9280_(pos))
        assertTrue(world.m_8055_(pos).m_60795_())
        assertTrue(player.m_150109_().items.any { it.m_41720_() == ItemLibrary.kit_onion.harvest })
        assertEquals(ItemLibrary.kit_onion.experience, player.xp(Skills.FARMING), 1e-9)

        val ore = Blocks.f_50331_.m_49966_() // vanilla quartz ore: its requirement is keyed by its block item
        world.m_7731_(pos, ore, 3)
        // A new player cannot meet the requirement for this ore.
        assertFalse(BreakRequirements[ore.m_60734_().m_5456_()]!!.canAccess(player))
        // Forge's post returns true when the event is canceled, so the break speed event is
        // blocked here.
        assertTrue(MinecraftForge.EVENT_BUS.post(PlayerEvent.BreakSpeed(player, ore, 1f, pos)))
        // The break fails, the block stays, and no mining experience is given.
        assertFalse(player.f_8941_.m_9280_(pos))
        assertEquals(ore, world.m_8055_(pos))
        assertEquals(0.0, player.xp(Skills.MINING))
    }

    @Test
    fun `a block that needs the correct tool drops nothing broken by hand`() {
        val player = newPlayer()
        val pos = BlockPos(306, 64, 302)
        world.m_7731_(pos, ItemLibrary.kit_ore_copper.block.m_49966_(), 3)
        assertTrue(player.f_8941_.m_9280_(pos))
        assertTrue(world.m_8055_(pos).m_60795_())
        // Broken by hand, the ore leaves every inventory slot empty.
        assertTrue(player.m_150109_().items.all { it.m_41619_() })
    }

    @Test
    fun `a pickaxe makes ores drop up to its tier and a hatchet logs, and breaking with a tool needs its level`() {
        val player = newPlayer()
        val pos = BlockPos(306, 64, 304)
        // Places the block fresh each call and reports true only when the break succeeds and the
        // inventory's total count grows.
        fun dropsWith(tool: Item, state: BlockState): Boolean {
            player.m_21008_(InteractionHand.MAIN_HAND, tool.stack)
            world.m_7731_(pos, state, 3)
            val before = player.m_150109_().items.sumOf { it.m_41613_() }
            return player.f_8941_.m_9280_(pos) && player.m_150109_().items.sumOf { it.m_41613_() } > before
        }
        val copper = ItemLibrary.kit_ore_copper.block.m_49966_()
        // The rune pickaxe at the new player's levels cannot break copper, and the block remains.
        assertFalse(dropsWith(ItemLibrary.kit_rune.pickaxe, copper))
        assertEquals(copper, world.m_8055_(pos))
        // Raising both skills to 99 leaves the tool's tier as the only thing that decides the
        // drops.
        listOf(Skills.MINING, Skills.WOODCUTTING).forEach { player.getRsmc().skills[it].setExperience(experienceForLevel(99), player) }
        val (pickaxe, hatchet, log) = Triple(ItemLibrary.kit_bronze.pickaxe, ItemLibrary.kit_bronze.hatchet, ItemLibrary.kit_wood_common.log_gen.m_49966_())
        // Expected: the bronze pickaxe drops copper but not gold and not a log, and the bronze
        // hatchet drops the log.
        assertEquals(listOf(true, false, false, true), listOf(
            dropsWith(pickaxe, copper), dropsWith(pickaxe, ItemLibrary.kit_ore_gold.block.m_49966_()), dropsWith(pickaxe, log), dropsWith(hatchet, log)))
    }

    @Test
    fun `picked bush leaves regrow on the random ticks of the level`() {
        val player = newPlayer()
        val plants = ItemLibrary.kit_redberry.plants
        // 16 by 16 bushes, 256 in all, give the random ticks enough chances to hit one within the
        // tick limit.
        val bushes = (340..355).flatMap { x -> (320..335).map { z -> BlockPos(x, 64, z) } }
        // Level 99 farming so that picking is allowed for any bush.
        player.getRsmc().skills[Skills.FARMING].setExperience(experienceForLevel(99), player)
        bushes.forEach {
            world.m_7731_(it, plants.full.get().m_49966_(), 3)
            assertEquals(InteractionResult.SUCCESS, use(player, ItemStack.f_41583_, it))
        }
        assertTrue(bushes.all { world.m_8055_(it).m_60734_() == plants.picked.get() })
        var ticks = 0
        // Stops as soon as one bush is full again or after 1000 ticks; the && keeps ticks from
        // counting once a bush has regrown.
        while (bushes.none { world.m_8055_(it).m_60734_() == plants.full.get() } && ticks++ < 1000) TestGame.server.tick(1)
        assertTrue(bushes.any { world.m_8055_(it).m_60734_() == plants.full.get() })
    }

    @Test
    fun `saplings grow into their trees on the random ticks of the level`() {
        val sapling = ItemLibrary.kit_wood_oak.sapling
        // 256 spots, each with the block f_50493_ placed under the sapling.
        val ground = (320..335).flatMap { x -> (320..335).map { z -> BlockPos(x, 64, z) } }
        ground.forEach {
            world.m_7731_(it.m_7495_(), Blocks.f_50493_.m_49966_(), 3)
            world.m_7731_(it, sapling.m_49966_(), 3)
        }
        var ticks = 0
        // Ticks until any sapling has changed or 1000 ticks pass, and then at least one spot must
        // hold the oak log.
        while (ground.all { world.m_8055_(it).m_60734_() == sapling } && ticks++ < 1000) TestGame.server.tick(1)
        assertTrue(ground.any { world.m_8055_(it).m_60734_() == ItemLibrary.kit_wood_oak.log_gen })
    }

    @Test
    fun `bones buried in the ground give prayer experience and picked-up coins go to the gold pieces`() {
        val player = newPlayer()
        val ground = BlockPos(308, 64, 300)
        world.m_7731_(ground, Blocks.f_50493_.m_49966_(), 3)
        // Bones made with the value 4.5, three in the stack.
        val bones = ItemLibrary.item_bones_small.get().getItem(4.5).also { it.m_41764_(3) }
        click(player, bones, ground)
        // Burying uses one bone and gives exactly 4.5 prayer experience.
        assertEquals(2, bones.m_41613_())
        assertEquals(4.5, player.xp(Skills.PRAYER), 1e-9)

        val coins = ItemEntity(world, 0.0, 0.0, 0.0, ItemLibrary.item_gold_coin.get().stack(7))
        val before = player.getRsmc().goldPieces
        // The pickup event is canceled and the coin entity removed, and the 7 coins are added to
        // goldPieces.
        assertTrue(MinecraftForge.EVENT_BUS.post(EntityItemPickupEvent(player, coins)) && coins.isRemoved)
        assertEquals(before + 7, player.getRsmc().goldPieces)
    }
}
