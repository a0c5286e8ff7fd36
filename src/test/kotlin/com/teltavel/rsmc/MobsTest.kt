/*
 * Checks how mobs get RSMC data and behaviour in the shared TestGame world. It covers variants and
 * their levels on joining, slime sizes, barrows spawn eggs, poison, prayer experience from kills,
 * variant drop tables, and the villager pickpocket-or-shop interaction. The spawn and interact
 * helpers are shared by most tests. interact clears the main hand once the interaction returns, so
 * a held item does not carry into the next check. Tests use separate x positions, so box queries
 * for items and entities see only their own results.
 */
package com.teltavel.rsmc

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.container.ContainerShop
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.Skills
import java.util.Random
import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.resources.ResourceLocation
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.damagesource.EntityDamageSource
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.entity.monster.Slime
import net.minecraft.world.entity.npc.Villager
import net.minecraft.world.entity.npc.VillagerData
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.phys.AABB
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class MobsTest {
    private val player get() = TestGame.player
    private val level get() = player.f_19853_

    /**
     * setup runs after positioning but before the level's m_7967_, so a variant set there is
     * already present when the mob joins and is kept instead of the type's default.
     */
    private fun <T : LivingEntity> spawn(type: EntityType<T>, x: Double = 0.0, setup: T.() -> Unit = {}) =
        type.m_20615_(level)!!.apply { setPos(x, 64.0, 0.0); setup(); level.m_7967_(this) }

    /** The player interacts with [target] holding [held]; the hand is emptied after. */
    private fun interact(target: LivingEntity, held: ItemStack): InteractionResult {
        player.m_21008_(InteractionHand.MAIN_HAND, held)
        // also returns the interaction result unchanged while putting ItemStack.f_41583_ back in
        // the hand.
        return player.interactOn(target, InteractionHand.MAIN_HAND).also { player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_) }
    }

    @Test
    fun `a mob joining a level takes its type's variant or keeps the one set, with the variant's levels and equipment`() {
        val zombie = spawn(EntityType.f_20501_)
        assertEquals("zombie", zombie.getRsmc().variant?.name)
        // 22 is the Constitution level of the zombie variant; the husk below shows that a preset
        // variant wins over its own type's.
        assertEquals(22, zombie.getRsmc().skills[Skills.CONSTITUTION].currentLevel)
        val husk = spawn(EntityType.f_20458_) { getRsmc().variant = MobVariants["witherSkeleton"] }
        assertEquals("witherSkeleton", husk.getRsmc().variant?.name)
        assertEquals(59, husk.getRsmc().skills[Skills.CONSTITUTION].currentLevel)
        assertEquals(ItemLibrary.kit_black.boots, husk.m_6844_(EquipmentSlot.FEET).m_41720_())
        // Any weapon passes here; only a non-empty main hand is required.
        assertFalse(husk.m_6844_(EquipmentSlot.MAINHAND).m_41619_())
    }

    @Test
    fun `a slime spawns with a size of 1, 2 or 4 and takes the levels of its size`() {
        // Each size maps to its expected Constitution, Attack and Defence levels, in the order the
        // check below reads them.
        val levels = mapOf(1 to listOf(15, 9, 15), 2 to listOf(20, 11, 25), 4 to listOf(25, 13, 35))
        // Thirty natural spawns give all three sizes room to appear; the set comparison fails if a
        // size is missing or an unexpected one shows up.
        val slimes = List(30) { EntityType.f_20526_.m_20592_(level as ServerLevel, BlockPos(0, 64, 0), MobSpawnType.NATURAL) as Slime }
        assertEquals(levels.keys, slimes.map { it.m_33632_() }.toSet())
        slimes.forEach { slime -> assertEquals(levels[slime.m_33632_()], listOf(Skills.CONSTITUTION, Skills.ATTACK, Skills.DEFENCE).map { slime.getRsmc().skills[it].currentLevel }) }
    }

    @Test
    fun `a barrows brother's spawn egg used on a block spawns him there wearing his kit, Karil with his bolts`() {
        // The spawn egg is looked up in the item registry as rsmc:karil, and !! fails the test if
        // it is not registered.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation("rsmc", "karil"))!!))
        val pos = BlockPos(730, 63, 0)
        // The egg is used through the player's f_8941_ against the top face of pos, the way a
        // click on a block arrives.
        player.f_8941_.m_7179_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND, BlockHitResult(Vec3(0.0, 0.0, 0.0), Direction.UP, pos, false))
        // Karil is looked for in the block at pos and the one above it, widened by one block on
        // every side.
        val karil = level.m_142425_(EntityLibrary.karil, AABB(pos, pos.m_7494_()).m_82400_(1.0)) { true }.single()
        assertEquals(ItemLibrary.kit_karil.weapon, karil.m_21205_().m_41720_())
        assertEquals(ItemLibrary.item_barrows_bolt_rack.get(), karil.getRsmc().equipment.inventory[RSMCEquipmentSlot.AMMO].m_41720_())
        assertTrue(player.m_21205_().m_41619_())
    }

    /**
     * A new ServerPlayer with a random UUID is added to the level, so experience is credited to a
     * player with no earlier state.
     */
    private fun newPlayer() = ServerPlayer(level as ServerLevel, GameProfile(UUID.randomUUID(), "Victim")).also { level.m_7967_(it) }

    @Test
    fun `a cave spider's hit may poison, which deals its 10 damage in full as the ticks go by`() {
        val victim = spawn(EntityType.f_20501_, x = 700.0)
        val spider = spawn(EntityType.f_20554_, x = 710.0)
        // A zero-damage hit only gives poison its chance. Each round waits 220 ticks for any
        // poison to run, then checks for lost health, for up to 60 rounds.
        assertTrue((1..60).any {
            victim.m_21153_(victim.m_21233_())
            victim.f_19802_ = 0
            victim.hurt(EntityDamageSource("mob", spider), 0f)
            TestGame.server.tick(220)
            victim.m_21223_() < victim.m_21233_()
        })
        // After the poisoned round the loss must be exactly 10, so the full poison has landed
        // within those 220 ticks.
        assertEquals(victim.m_21233_() - 10f, victim.m_21223_())
    }

    @Test
    fun `a player's kill of an undead mob gives prayer experience, of another mob none`() {
        val killer = newPlayer()
        val prayer = killer.getRsmc().skills[Skills.PRAYER]
        // A 1000-damage hit kills outright. This f_20557_ kill must give nothing, while the zombie
        // kill below gives 5.
        spawn(EntityType.f_20557_, x = 720.0).hurt(EntityDamageSource("mob", killer), 1000f)
        assertEquals(0.0, prayer.experience)
        spawn(EntityType.f_20501_, x = 720.0).hurt(EntityDamageSource("mob", killer), 1000f)
        assertEquals(5.0, prayer.experience)
    }

    @Test
    fun `a mob killed by a player drops its variant's tables where it died`() {
        val zombie = spawn(EntityType.f_20501_, x = 700.0)
        zombie.hurt(EntityDamageSource("mob", player), 1000f)
        // Drops are read as the items of the item entities in a box around x 700, where the zombie
        // died.
        val dropped = level.m_142425_(EntityType.f_20461_, AABB(699.0, 63.0, -1.0, 701.0, 65.0, 1.0)) { true }.map { it.m_32055_().m_41720_() }
        assertTrue(Items.f_42583_ in dropped)
        // A table's entry naming another table rolls that one: the brutal black dragon's last entry, then the gems' last.
        val last = object : Random() { override fun nextFloat() = 0.999f }
        // The zombie only serves as the context entity; the table is found by name, and !! fails
        // if it is absent.
        val drops = DropTables["mob.brutalBlackDragon"]!!.getDrops(DropTableContext(zombie, null, last, 0f))
        assertEquals(listOf(ItemLibrary.kit_onyx.uncut_gem), drops.map { it.m_41720_() })
    }

    @Test
    fun `pickpocketing a villager with the pickpocket's tool gives its table's items and thieving exp on success, else the fail message`() {
        val villager = spawn(EntityType.f_20492_)
        val thieving = player.getRsmc().skills[Skills.THIEVING]
        val exp = thieving.experience
        // Sums stack counts over every inventory slot, so an item gained counts in whatever slot
        // it lands.
        val items = { (0 until player.inventory.m_6643_()).sumOf { player.inventory.m_8020_(it).m_41613_() } }
        val held = items()
        // Seeding the random returned by m_21187_ fixes the order of successes and failures over
        // the 20 tries.
        player.m_21187_().setSeed(1)
        val messages = (1..20).map {
            val seen = player.messages.size
            assertEquals(InteractionResult.SUCCESS, interact(villager, ItemLibrary.item_chisel.get().getStack()))
            // Each interaction must send exactly one new message; single() fails on none or on
            // several.
            player.messages.drop(seen).single().string
        }
        val successes = messages.count { it == "You successfully pickpocket the villager!" }
        assertEquals(20 - successes, messages.count { it == "<Villager> Get out of there!" })
        // Under this seed both outcomes must occur, and each success adds exactly 10 thieving
        // experience.
        assertTrue(successes in 1..19)
        assertEquals(exp + 10.0 * successes, thieving.experience)
        assertTrue(items() > held)
    }

    @Test
    fun `without the pickpocket's tool a villager's shop opens, an entity with neither is left alone`() {
        // The villager gets its data through m_34375_ before joining; the shop that then opens is
        // named none.
        val villager = spawn(EntityType.f_20492_) { m_34375_(VillagerData(VillagerProfession.f_35585_)) }
        assertEquals(InteractionResult.SUCCESS, interact(villager, ItemStack(Items.f_42583_)))
        assertEquals("none", (player.f_36096_ as ContainerShop).shop.name)
        // A zombie with an empty hand offers neither pickpocketing nor a shop, so the result is
        // PASS.
        assertEquals(InteractionResult.PASS, interact(spawn(EntityType.f_20501_), ItemStack.f_41583_))
    }
}
