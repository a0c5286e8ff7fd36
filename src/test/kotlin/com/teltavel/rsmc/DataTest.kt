/*
 * Exercises the player data layer end to end through the test game: chat commands and events
 * change the data, and the results are read back through getRsmc on the server player, on fresh
 * mob entities and on the client player. For the reload path, saveRSMCData runs first, then a mob
 * gets the player's persistent data and builds its own data from it, so no second player is
 * needed. Plugin tests write a zip into the rsmc plugins folder, run rsmcreload and check the
 * registries, then delete the zip and reload again in a finally block so later tests see builtin
 * data only. All tests share one TestGame player and so can leave state for each other.
 */
package com.teltavel.rsmc

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.container.ContainerPrayerBook
import com.teltavel.rsmc.container.itemstack.WrappedStack
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.experienceForLevel
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.saveRSMCData
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.RandomSpellSelect
import com.teltavel.rsmc.screen.ScreenSlayer
import com.teltavel.rsmc.screen.skills.ScreenSkills
import com.teltavel.rsmc.scripting.getWrapped
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.construction.Construction
import com.teltavel.rsmc.skill.construction.Prefabs
import com.teltavel.rsmc.skill.thieving.Pickpockets
import java.io.File
import java.util.Random
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import net.minecraft.client.KeyMapping
import net.minecraft.client.Minecraft
import net.minecraft.world.InteractionHand
import net.minecraft.world.damagesource.EntityDamageSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraftforge.client.event.InputEvent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerEvent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW

class DataTest {
    private val player get() = TestGame.player
    /**
     * The !! makes an unknown skill name throw NullPointerException instead of returning a level.
     */
    private fun level(skill: String) = player.getRsmc().skills[Skills[skill]!!].currentLevel
    /**
     * A fresh entity from EntityType.f_20501_ made with player.f_19853_; its data starts blank,
     * and it serves as the target of the reload checks.
     */
    private fun mob() = EntityType.f_20501_.m_20615_(player.f_19853_) as LivingEntity
    private val client get() = Minecraft.m_91087_()

    @Test
    fun `rsmcexp raises the level by the curve, and a level change reaches the skill`() {
        // Resetting to level 1 first makes the level below depend only on the 1000 experience this
        // test adds, not on what earlier tests left.
        TestGame.chat("rsmcsetlevel summoning 1")
        assertEquals(listOf("Added 1000 summoning experience"), TestGame.chat("rsmcexp summoning 1000"))
        // 1000 experience above the start of level 1 must land on level 11, and the 209 added next
        // must not reach 12.
        assertEquals(11, level("summoning"))
        TestGame.chat("rsmcexp summoning 209")
        assertEquals(11, level("summoning"))

        TestGame.chat("rsmcsetlevel prayer 1")
        // Taken after the reset, so the difference below comes only from the experience gain.
        val points = player.getRsmc().prayer.prayerPoints
        TestGame.chat("rsmcexp prayer 250")
        // 250 prayer experience from level 1 must add exactly 50 prayer points, which is how a
        // level change is seen reaching the prayer state.
        assertEquals(points + 50.0, player.getRsmc().prayer.prayerPoints)
    }

    @Test
    fun `rsmcsetlevel sets the experience at the start of the level, and cooldowns shrink with it`() {
        assertEquals("Set fletching to level 50", TestGame.chat("rsmcsetlevel fletching 50").last())
        val skill = player.getRsmc().skills[Skills.FLETCHING]
        assertEquals(50, skill.currentLevel)
        assertEquals(experienceForLevel(50), skill.experience)
        // A mob one experience short of the start of level 50 must read 49, so a level counts only
        // once its start experience is reached.
        assertEquals(49, mob().getRsmc().skills[Skills.FLETCHING].also { it.experience = experienceForLevel(50) - 1 }.currentLevel)
        TestGame.chat("rsmcsetlevel fletching 100")
        // At level 100, a base cooldown of 40 must come out as 20.
        assertEquals(20, skill.getCooldown(40))
    }

    @Test
    fun `player data survives a save and a reload of the entity`() {
        TestGame.chat("rsmcsetlevel herblore 30")
        val data = player.getRsmc()
        data.equipment.inventory.setAmmo(ItemStack(Items.f_42402_, 12))
        player.setCooldown("dataTest", 1234L)
        // The PICKUP click on slot 0 of the prayer book gives prayer.selected a state that the
        // reload below must carry over.
        ContainerPrayerBook(1, player.m_150109_()).m_150399_(0, 0, ClickType.PICKUP, player)
        // Must run before the copy below, since the reloaded data is built only from what was
        // saved into the persistent data.
        saveRSMCData()

        // The mob gets the player's persistent data through m_128391_, and its getRsmc then builds
        // a separate data object from it.
        val reloaded = mob().apply { persistentData.m_128391_(player.persistentData) }.getRsmc()
        assertEquals(30, reloaded.skills[Skills.HERBLORE].currentLevel)
        assertEquals(data.goldPieces, reloaded.goldPieces)
        assertEquals(data.prayer.prayerPoints, reloaded.prayer.prayerPoints)
        assertEquals(12, reloaded.equipment.inventory[RSMCEquipmentSlot.AMMO].m_41613_())
        assertEquals(1234L, reloaded.cooldowns["dataTest"])
        assertEquals(data.prayer.selected, reloaded.prayer.selected)
    }

    @Test
    fun `the combat slayer script asks for the mean level of the combat skills`() {
        val mob = mob()
        // A fresh mob passes Combat(1) but not Combat(2), so its mean combat level is at least 1
        // and below 2.
        assertTrue(Combat(1).isValid(mob.getWrapped()))
        assertFalse(Combat(2).isValid(mob.getWrapped()))
        // Skills whose coordinates.first is 0 are taken as the combat skills; putting all of them
        // at level 80 makes the mean exactly 80.
        Skills.filter { it.coordinates.first == 0 }.forEach { mob.getRsmc().skills[it].experience = experienceForLevel(80) }
        assertTrue(Combat(80).isValid(mob.getWrapped()))
    }

    @Test
    fun `plugins define pickpockets and constructions, and prefab constructions are found as prefabs`() {
        // The registry names become JSON keys below, so the plugin patches these builtin
        // constructions.
        val slab = ItemLibrary.kit_wood_oak.slab.registryName.toString()
        val planks = ItemLibrary.kit_wood_oak.planks.registryName.toString()
        val zip = File(File(TestGame.server.server.m_129971_("rsmc"), "plugins").also(File::mkdirs), "data_test.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("data.json"))
            // The farmer entry is complete; data_test.none names an entity that must not resolve;
            // the slab becomes a prefab needing 3 nails; the planks keep themselves as parent but
            // drop the prefab flag.
            it.write("""{"pickpockets": {"data_test.farmer": {"entity": "minecraft:villager", "profession": "minecraft:farmer", "chance": 0.5,
                "drops": [{"table": "villager.none"}]}, "data_test.none": {"entity": "minecraft:nothing"}},
                "constructions": {"$slab": {"nails": 3, "prefab": true}, "$planks": {"parent": "$planks", "prefab": false}}}""".toByteArray())
        }
        try {
            // Before the reload the planks are a prefab in builtin data, so the null after the
            // reload shows the plugin turned it off.
            assertNotNull(Prefabs.getPrefab(planks))
            TestGame.chat("rsmcreload")
            val pickpocket = Pickpockets["data_test.farmer"]!!
            // The key holds the entity type and the profession, with null in the third place for
            // the field the JSON leaves out.
            assertEquals(listOf(EntityType.f_20492_, VillagerProfession.f_35590_, null), pickpocket.key)
            assertEquals(0.5, pickpocket.chance)
            assertEquals("villager.none", pickpocket.drops.single().table)
            // An entry whose entity does not resolve is left out of the registry rather than
            // loaded.
            assertNull(Pickpockets["data_test.none"])
            assertEquals(3, (Prefabs.getPrefab(slab) as Construction).nails)
            assertNull(Prefabs.getPrefab(planks))
        } finally {
            zip.delete()
            TestGame.chat("rsmcreload")
        }
    }

    /**
     * Writes a single entry named after the plugin, reloads, runs check, and always removes the
     * plugin and reloads afterwards.
     */
    private fun withPlugin(name: String, json: String, check: () -> Unit) {
        val zip = File(File(TestGame.server.server.m_129971_("rsmc"), "plugins").also(File::mkdirs), "$name.zip")
        ZipOutputStream(zip.outputStream()).use { it.putNextEntry(ZipEntry("$name.json")); it.write(json.toByteArray()) }
        try {
            TestGame.chat("rsmcreload")
            check()
        } finally {
            zip.delete()
            TestGame.chat("rsmcreload")
        }
    }

    @Test
    fun `plugin data may name builtin scripts, for a drop table's script provider and a mob variant patch`() {
        // Both scripts are named by builtin paths; the blaze patch also passes a spells list
        // through properties.
        withPlugin("builtin_test", """{"tables": {"builtin_test.talisman": {"drops": [{"script": {"path": "builtin/DropTalisman"}}]}},
            "mobVariantPatches": {"blaze": {"parent": "blaze", "scripts": {"script": {"path": "builtin/RandomSpellSelect", "properties": {"spells": ["builtinTest"]}}}}}}""") {
            // Random(1) fixes the seed, so the drop rolled here is the same on every run.
            val drops = DropTables["builtin_test.talisman"]!!.getDrops(DropTableContext(mob(), null, Random(1), 0f))
            // One drop is expected, and it must be the talisman of one of the rune kits.
            assertTrue(drops.single().m_41720_() in ItemLibrary.runeKits.map { it.talisman })
            // The spells from the JSON properties must reach the RandomSpellSelect instance on the
            // patched variant.
            assertEquals(listOf("builtinTest"), (MobVariants["blaze"]!!.scripts["script"] as RandomSpellSelect).spells)
        }
    }

    @Test
    fun `a non-number in a number field of a plugin skips that entry, and the rest loads`() {
        // "heavy" in the weight field makes only that table fail; the other table in the same file
        // still loads.
        withPlugin("number_test", """{"tables": {"number_test.bad": {"drops": [{"weight": "heavy"}]}, "number_test.good": {"drops": [{"weight": 2}]}}}""") {
            assertNull(DropTables["number_test.bad"])
            // The integer 2 in the JSON is read as the float weight 2f.
            assertEquals(2f, DropTables["number_test.good"]!!.drops.single().weight)
        }
    }

    @Test
    fun `a slayer gem keeps the tasks it offered and adds new ones`() {
        val slayer = player.getRsmc().slayer
        // Seeding the onyx list with a known id shows whether updateTasks keeps the offers already
        // made.
        slayer.tasks["onyx"] = listOf("dataTest.task")
        slayer.updateTasks("onyx", player)
        val offered = slayer.tasks["onyx"]!!
        // The kept task stays first, and new tasks are added after it.
        assertEquals("dataTest.task", offered.first())
        // The set is the same size as the list, so no task is offered twice.
        assertEquals(offered.toSet().size, offered.size)
        slayer.updateTasks("onyx", player)
        // A second update keeps the count the first one left.
        assertEquals(offered.size, slayer.tasks["onyx"]!!.size)
    }

    @Test
    fun `the client's copy of the player gets its data on a change and on login, each sync replacing the last`() {
        // The client player's own data object, so every check on it shows what a sync delivered.
        val copy = client.f_91074_!!.getRsmc()
        val data = player.getRsmc()
        data.bank += WrappedStack(ItemStack(Items.f_42398_), 7)
        data.equipment.inventory[RSMCEquipmentSlot.GLOVES] = ItemStack(Items.f_42398_)
        // A command-driven change is synced at once, so the client sees level 12.
        TestGame.chat("rsmcsetlevel agility 12")
        assertEquals(12, copy.skills[Skills.AGILITY].currentLevel)
        // These direct writes do not sync, so only the login event below can bring them to the
        // client.
        data.skills[Skills.AGILITY].experience = experienceForLevel(20)
        data.prayer.prayerPoints = 42.0
        data.equipment.inventory[RSMCEquipmentSlot.GLOVES] = ItemStack.f_41583_
        MinecraftForge.EVENT_BUS.post(PlayerEvent.PlayerLoggedInEvent(player))
        assertEquals(20, copy.skills[Skills.AGILITY].currentLevel)
        assertEquals(42.0, copy.prayer.prayerPoints)
        assertEquals(7, copy.bank.single { it.stack.m_41720_() == Items.f_42398_ }.count)
        // The gloves emptied on the server must be empty on the client too, so a sync replaces the
        // client's data instead of merging into it.
        assertTrue(copy.equipment.inventory[RSMCEquipmentSlot.GLOVES].m_41619_())
        // Removes the added bank stack so the shared player's bank is as before.
        data.bank.removeIf { it.stack.m_41720_() == Items.f_42398_ }
    }

    @Test
    fun `the skills key opens the skills screen, where a click on a skill shows its guide`() {
        // Presses the key and then posts the input event, which is what makes the key handler run
        // and open the screen.
        KeyMapping.click(GLFW.GLFW_KEY_R)
        MinecraftForge.EVENT_BUS.post(InputEvent.KeyInputEvent())
        val screen = client.f_91080_ as ScreenSkills
        screen.m_6375_(180.0, 155.0, 0) // the slayer cell, column 1 and row 6 of the 427x240 screen
        assertEquals(Skills.SLAYER, screen.guide)
        // Counts taken before rendering, so drop keeps only what this render call draws.
        val (texts, icons) = client.font.drawn.size to client.m_91291_().drawn.size
        screen.render(PoseStack(), 0, 0, 0f)
        // Text and icons drawn by this render must include the slayer guide's line for the opal
        // slayer gem.
        assertTrue("screen.skills.level(0) item.rsmc.item_slayer_gem_opal" in client.font.drawn.drop(texts))
        assertTrue(client.m_91291_().drawn.drop(icons).any { it.m_41720_() == ItemLibrary.kit_opal.slayer_gem })
    }

    @Test
    fun `reaching a level tells the player the notifications of the guide entries reached`() {
        TestGame.chat("rsmcsetlevel slayer 1")
        // Jumping from 1 to 99 must report the guide notifications of every level passed,
        // including the bloodveld one.
        assertTrue("guide.slayer.monsters.notification(entity.rsmc.bloodveld)" in TestGame.chat("rsmcsetlevel slayer 99"))
    }

    @Test
    fun `a task picked on the slayer screen is saved, counted down by kills of its mobs, and gives its points at zero`() {
        val gem = ItemLibrary.kit_opal.slayer_gem
        player.m_21008_(InteractionHand.MAIN_HAND, gem.stack)
        // The gem is used with the main-hand stack through f_8941_.m_6261_, which must leave a
        // ScreenSlayer open, as the cast below needs.
        player.f_8941_.m_6261_(player, player.f_19853_, player.m_21120_(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND)
        // The row is found in the client's copy of the opal tasks, so a click on that row picks
        // the chickens task.
        val row = client.f_91074_!!.getRsmc().slayer.tasks["opal"]!!.indexOf("chickens")
        (client.f_91080_ as ScreenSlayer).m_6375_(10.0, ScreenSlayer.TOP + row * ScreenSlayer.ROW_HEIGHT + 1.0, 0)
        val slayer = player.getRsmc().slayer
        val task = slayer.assignment!!
        assertEquals("chickens", task.id)
        saveRSMCData()
        // After saving, a fresh entity loaded from the player's data must show the same remaining
        // count.
        assertEquals(task.count, EntityType.f_20501_.m_20615_(player.f_19853_)!!.apply { persistentData.m_128391_(player.persistentData) }.getRsmc().slayer.assignment?.count)
        val points = slayer.points
        // Each kill spawns a new entity of EntityType.f_20555_ and hurts it for 1000 with the
        // player as source, once per task count.
        repeat(task.count) {
            EntityType.f_20555_.m_20615_(player.f_19853_)!!.apply { player.f_19853_.m_7967_(this) }.hurt(EntityDamageSource("mob", player), 1000f)
        }
        assertNull(slayer.assignment)
        // When the count reaches zero the assignment clears and its points are added once.
        assertEquals(points + task.points, slayer.points)
        // The new points are synced to the client copy.
        assertEquals(slayer.points, client.f_91074_!!.getRsmc().slayer.points)
    }
}
