/*
 * Checks item behaviour other than plain use: pouch item handlers, value tooltips, jewel charges,
 * cape trims, plugin reloading, item tints and place requirements. Tests that only read items
 * first touch TestGame.player so the shared game is set up before ItemLibrary is used. The plugin
 * test writes a zip and reloads, then deletes it and reloads again in a finally block so later
 * tests see builtin data only.
 */
package com.teltavel.rsmc

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.equipment.layer.DecorationLayer
import com.teltavel.rsmc.item.getPlaceRequirement
import com.teltavel.rsmc.item.getTrimColor
import com.teltavel.rsmc.item.setValue
import com.teltavel.rsmc.item.plugin.stats.ItemStats
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.getEquipmentDetails
import net.minecraft.client.Minecraft
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.ItemStack
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.ItemTooltipEvent
import net.minecraftforge.items.CapabilityItemHandler
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class ItemsTest {
    private fun hold(stack: ItemStack) = TestGame.player.m_21008_(InteractionHand.MAIN_HAND, stack)

    @Test
    fun `a pouch's item handler takes only its skill's items`() {
        // Touched only for its side effect, leaving the shared game ready before library items are
        // read.
        TestGame.player
        val lib = ItemLibrary
        // Each triple is a pouch, an item it must take and one it must refuse; every refused item
        // is another pouch's accepted one, so the pouches are checked against each other.
        listOf(
            Triple(lib.item_pouch_mining, lib.kit_ore_copper.item, lib.kit_wood_common.log.m_5456_()),
            Triple(lib.item_pouch_woodcutting, lib.kit_wood_common.log.m_5456_(), lib.kit_ore_copper.item),
            Triple(lib.item_pouch_food, lib.kit_shrimp.cooked, lib.kit_shrimp.raw),
            Triple(lib.item_pouch_fishing, lib.kit_shrimp.raw, lib.kit_shrimp.cooked),
            Triple(lib.item_pouch_magic, lib.kit_air.rune, lib.kit_bronze.bar),
            Triple(lib.item_pouch_smithing, lib.kit_bronze.bar, lib.kit_bronze.sword),
            Triple(lib.item_pouch_melee, lib.kit_bronze.sword, lib.kit_bronze.arrow),
            Triple(lib.item_pouch_ranged, lib.kit_bronze.arrow, lib.kit_air.rune),
        ).forEach { (pouch, good, bad) ->
            val inv = pouch.get().stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()!!
            // insertItem returns what was not taken: a count of 1 means the single item was
            // refused, an empty stack that it was all taken.
            assertTrue(inv.insertItem(0, bad.stack, false).m_41613_() == 1, "${pouch.id} refuses $bad")
            assertTrue(inv.insertItem(0, good.stack, false).m_41619_(), "${pouch.id} takes $good")
        }
    }

    @Test
    fun `a pouch keeps its contents when its stack is saved and loaded, and when it is copied`() {
        TestGame.player
        val pouch = ItemLibrary.item_pouch_mining.get().stack
        fun contents(stack: ItemStack) = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()!!.getStackInSlot(0)
        pouch.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orNull()!!.insertItem(0, ItemLibrary.kit_ore_copper.item.stack(5), false)
        // Both a round trip through a saved tag and a plain copy must keep the five ore.
        for (stack in listOf(ItemStack.m_41712_(pouch.m_41739_(CompoundTag())), pouch.m_41777_())) {
            assertEquals(ItemLibrary.kit_ore_copper.item, contents(stack).m_41720_())
            assertEquals(5, contents(stack).m_41613_())
        }
    }

    @Test
    fun `a stack's value tooltip shows the stack's total after a space`() {
        val lines = mutableListOf<Component>()
        MinecraftForge.EVENT_BUS.post(ItemTooltipEvent(ItemLibrary.item_wool_ball.get().stack(3).apply { setValue(7) }, TestGame.player, lines))
        // A value of 7 on a stack of 3 must end the first line with (x3 21), the total being 3 ×
        // 7.
        assertTrue(lines.first().string.endsWith("(x3 21)"), lines.first().string)
    }

    @Test
    fun `charges of a charmed jewel run out after the metal's uses and the charm goes`() {
        TestGame.player
        val ring = ItemLibrary.item_ring.get().getItem(ItemLibrary.kit_bronze, ItemLibrary.kit_opal)
        hold(ring)
        // The charm is set through the chat command, which returns its reply lines.
        assertEquals(listOf("Charm luck applied"), TestGame.chat("rsmccharm luck"))
        val uses = ItemLibrary.kit_bronze.maxUses
        // uses - 1 charges return false and keep the charm; one more reaches maxUses, returns true
        // and removes it.
        assertFalse(ItemJewelry.useCharges(ring, uses - 1, TestGame.player))
        assertNotNull(ItemJewelry.getCharm(ring))
        assertTrue(ItemJewelry.useCharges(ring, 1, TestGame.player))
        assertNull(ItemJewelry.getCharm(ring))
    }

    @Test
    fun `rsmctrim colours the held cape's trim layer`() {
        TestGame.player
        val cape = ItemLibrary.kit_bronze.platecape
        hold(cape.stack)
        assertEquals(listOf("Trim colour set"), TestGame.chat("rsmctrim ff8000"))
        assertEquals(0xFF8000, getTrimColor(TestGame.player.m_21120_(InteractionHand.MAIN_HAND)))
        // The cape has exactly one DecorationLayer, at index 1.
        assertEquals(1, cape.getLayers().filterIsInstance<DecorationLayer>().single().index)
    }

    @Test
    fun `rsmcreload loads builtin mob variants and plugin item stats and variants`() {
        // The plugin zip goes under the server's rsmc/plugins folder; its JSON gives the wool ball
        // a defence level 5 requirement and 7 melee defence, and defines a zombie-based variant
        // with attack 50.
        val dir = File(TestGame.server.server.m_129971_("rsmc"), "plugins").also(File::mkdirs)
        val zip = File(dir, "items_test.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("items.json"))
            it.write("""{"itemStats": {"rsmc:item_wool_ball": {"skills": {"defence": {"level": 5}}, "stats": {"defence_melee": 7}}},
                "mobVariants": {"items_test_zombie": {"parent": "zombie", "levels": {"attack": 50}}}}""".toByteArray())
        }
        // The finally deletes the zip and reloads even if an assertion fails, and the checks after
        // it prove that reload dropped the plugin's stats.
        try {
            assertEquals(listOf("RSMC plugins reloaded"), TestGame.chat("rsmcreload"))
            val details = ItemLibrary.item_wool_ball.get().stack.getEquipmentDetails()!!
            assertEquals(7, details.get(EquipmentStats.defenceMelee, ItemStack.f_41583_))
            assertNotNull(details.getEquipRequirements(ItemStack.f_41583_).getRequirement(Skills.DEFENCE))
            val variant = MobVariants["items_test_zombie"]!!
            assertEquals(50, variant.levels[Skills.ATTACK])
            // A variant with a parent shares that parent's entities.
            assertEquals(MobVariants["zombie"]!!.entities, variant.entities)
        } finally {
            zip.delete()
            TestGame.chat("rsmcreload")
        }
        assertNull(ItemStats["rsmc:item_wool_ball"])
        assertNull(ItemLibrary.item_wool_ball.get().stack.getEquipmentDetails())
    }

    @Test
    fun `each wood's planks and leaves are tinted with its wood and leaf colours`() {
        TestGame.player
        val tints = Minecraft.m_91087_().getItemColors()
        // The order must match ItemLibrary.woodKits, since zip pairs by position and silently
        // drops any extra entries of the longer list.
        val woods = with(Colors.Wood) { listOf(common, oak, willow, maple, yew, magic, elder, shadowbark) }
        ItemLibrary.woodKits.zip(woods).forEach { (kit, colors) ->
            assertEquals(colors, tints.m_92676_(kit.planks.m_5456_().stack, 0) to tints.m_92676_(kit.leaves.m_5456_().stack, 0), kit.materialName)
        }
    }

    @Test
    fun `placing a construction block needs its level, other items need nothing`() {
        TestGame.player
        // The rune essence block needs a construction level to place, while the wool ball has no
        // requirement at all.
        assertNotNull(getPlaceRequirement(ItemLibrary.block_rune_essence.get().m_5456_())?.getRequirement(Skills.CONSTRUCTION))
        assertNull(getPlaceRequirement(ItemLibrary.item_wool_ball.get()))
    }
}
