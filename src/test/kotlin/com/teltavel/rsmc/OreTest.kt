/*
 * Checks ore and log harvesting by the shared test player. A mined ore gives its item and leaves a
 * rock block until the copper timer from RSMCConfig runs out, and then the ore returns. Charms on
 * jewelry in the off hand change what is dropped. mine sets Mining and Woodcutting to the
 * experience for level 99 before each break, so skill level does not block it. holding seeds the
 * player's random so that the first roll falls within the charm's chance, and it clears the off
 * hand afterwards even if the body throws.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.data.experienceForLevel
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.skill.Skills
import java.util.Random
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class OreTest {
    private val level = TestGame.server.overworld
    /**
     * Counts the item over the first 36 slots of the player's m_150109_ container; slots holding
     * other items add 0.
     */
    private fun count(item: Item) = (0 until 36).sumOf { TestGame.player.m_150109_().m_8020_(it).takeIf { s -> s.m_41720_() == item }?.m_41613_() ?: 0 }

    /** Places [block] at [pos] and has the player, a master of the gathering skills, break it with [tool] as the host does. */
    private fun mine(block: Block, pos: BlockPos, tool: Item = ItemLibrary.kit_rune.pickaxe) {
        val player = TestGame.player
        for (skill in listOf(Skills.MINING, Skills.WOODCUTTING)) player.getRsmc().skills[skill].setExperience(experienceForLevel(99), player)
        level.m_7731_(pos, block.m_49966_(), 3)
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack(tool))
        // The break goes through the player's f_8941_ and must report true, so a refused break
        // fails at once.
        assertTrue(player.f_8941_.m_9280_(pos))
    }

    /** Holds [charm] on [item] in the off hand, with the player's random set so its first roll is within [chance]. */
    private fun holding(item: Item, gem: com.teltavel.rsmc.library.kit.GemItemKit, charm: Charm, chance: Double, body: () -> Unit) {
        val player = TestGame.player
        // The jewelry is made in gold with the given gem, and the charm is written onto that stack
        // before it is equipped.
        player.m_8061_(EquipmentSlot.OFFHAND, (item as ItemJewelry).getItem(ItemLibrary.kit_gold, gem).also { ItemJewelry.setCharm(it, charm) })
        // Seeds 0 to 999, each times 1,000,000,007, are tried until a java.util.Random with that
        // seed gives a first nextDouble below chance; first() throws if none does.
        player.m_21187_().setSeed((0L..999).map { it * 1_000_000_007 }.first { Random(it).nextDouble() < chance })
        // finally clears the off hand, so a failing body cannot leave the charm on for later
        // tests.
        try { body() } finally { player.m_8061_(EquipmentSlot.OFFHAND, ItemStack.EMPTY) }
    }

    @Test
    fun `a mined ore gives its drops, turns to its rock and comes back after its timer`() {
        val pos = BlockPos(2100, 64, 0)
        val ore = ItemLibrary.kit_ore_copper
        val before = count(ore.item)
        mine(ore.block, pos)
        assertTrue(count(ore.item) > before)
        assertEquals(Blocks.f_50069_, level.m_8055_(pos).m_60734_())
        // One tick before the copper timer ends the rock must still be there, and the next tick
        // brings the ore back.
        TestGame.server.tick(RSMCConfig.Ores.copper.timer.get() - 1)
        assertEquals(Blocks.f_50069_, level.m_8055_(pos).m_60734_())
        TestGame.server.tick(1)
        assertEquals(ore.block, level.m_8055_(pos).m_60734_())
    }

    @Test
    fun `harvest charms change the drops of ores and generated logs`() {
        val (ore, bar) = ItemLibrary.kit_ore_iron.item to ItemLibrary.kit_iron.bar
        val (oreBefore, barBefore) = count(ore) to count(bar)
        holding(ItemLibrary.item_bracelet.get(), ItemLibrary.kit_sapphire, Charms.charm_infernus, 0.5) { mine(ItemLibrary.kit_ore_iron.block, BlockPos(2102, 64, 0)) }
        // With infernus the ore count stays the same while the bars grow, so the charm replaces
        // the ore drop rather than adding to it.
        assertEquals(oreBefore, count(ore))
        assertTrue(count(bar) > barBefore)

        val nest = ItemLibrary.item_seed_nest.get()
        val nestBefore = count(nest)
        // A luck charm set to a 0.05 chance on a generated oak log must add exactly one seed nest.
        holding(ItemLibrary.item_amulet.get(), ItemLibrary.kit_topaz, Charms.charm_luck, 0.05) { mine(ItemLibrary.kit_wood_oak.log_gen, BlockPos(2104, 64, 0), ItemLibrary.kit_rune.hatchet) }
        assertEquals(nestBefore + 1, count(nest))
    }
}
