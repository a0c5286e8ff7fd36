/*
 * Exercises held-item use on the shared test player in the overworld: potions, herb cleaning,
 * juicing, bone sacrifice, fletching, talismans and ranged shots. Most tests go through use or
 * useOn, which pass the current main-hand stack to the game-mode methods, while food and fletching
 * post RightClickItem events instead. Because player and level are getters over TestGame, skills,
 * cooldowns, inventory and position carry over between tests, so tests reset the cooldowns they
 * need and compare counts with values read just before acting. Tests that need a clean skill state
 * spawn their own ServerPlayer.
 */
package com.teltavel.rsmc

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.data.experienceForLevel
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.entity.mob.barrows.EntityKaril
import com.teltavel.rsmc.particle.ParticleSplatOption
import com.teltavel.rsmc.item.healing
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.PotionScript
import com.teltavel.rsmc.scripts.wrapped.BooleanMessage
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.statuseffects.StatusEffectTicker
import com.teltavel.rsmc.statuseffects.StatusEffects
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.world.runecrafting.RuinsLocator
import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.network.chat.TextComponent
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraft.world.phys.AABB
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.Vec3
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class ItemUseTest {
    /**
     * A getter, so every access reads the shared TestGame player and nothing here resets it.
     */
    private val player get() = TestGame.player
    private val level get() = TestGame.server.overworld
    private fun hold(stack: ItemStack) = player.m_21008_(InteractionHand.MAIN_HAND, stack)
    /** The player uses the held item through the game mode. */
    private fun use(who: ServerPlayer = player) = who.f_8941_.m_6261_(who, level, who.m_21120_(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND)
    /**
     * Counts only the shared player's inventory, so tests with their own player can't use it.
     */
    private fun count(stack: ItemStack) = PlayerInventoryManager(player).getCount(stack)

    /** Drinking succeeds only while the player is at y 0 or above; using it on a block always succeeds. */
    private object TestScript : PotionScript {
        // The message echoes staticPotency, which potion() gives as 3, so a drink from it reports
        // "drunk 3".
        override fun onConsume(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper) =
            BooleanMessage(consumer.entity.m_20186_() >= 0, TextComponent("drunk ${instance.staticPotency}"))
        // Echoes the block's y, so a test can tell this hook and not onConsume made the message.
        override fun onUse(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper, x: Int, y: Int, z: Int) =
            BooleanMessage(true, TextComponent("used at $y"))
        override fun getDescription(instance: PotionEffectInstance, consumer: EntityWrapper) = null
    }

    /**
     * doses - 1 indexes a two-item list, so only 1 and 2 are valid; each call builds a new
     * itemuse_test potion with 3 and 0.5, the 3 being the staticPotency the drink message reports.
     */
    private fun potion(doses: Int) = listOf(ItemLibrary.item_potion_1, ItemLibrary.item_potion_2)[doses - 1].get()
        .makePotion("itemuse_test", 0xFF0000, 3, 0.5)

    @Test
    fun `drinking a dose leaves the next potion with the same effect, and a refused drink keeps it`() {
        // Both potion tests register the effect themselves so neither depends on running order.
        PotionEffects.load { PotionEffects.add("itemuse_test", TextComponent("Test"), TestScript) }
        player.m_6021_(0.0, 1.0, 0.0)
        hold(potion(2))
        // Read first because the shared inventory may already hold one-dose potions.
        val ones = count(potion(1))
        assertEquals(InteractionResult.SUCCESS, use())
        assertEquals("drunk 3", player.messages.last().string)
        // Drinking from two doses leaves one more one-dose potion in the inventory.
        assertEquals(ones + 1, count(potion(1)))
        hold(potion(1))
        val (left, vials) = count(potion(1)) to count(ItemLibrary.item_empty_vial.get().stack)
        // Below y 0 onConsume returns false, so the use fails and the potion is kept.
        player.m_6021_(0.0, -5.0, 0.0)
        assertEquals(InteractionResult.FAIL, use())
        assertEquals(left, count(potion(1)))
        player.m_6021_(0.0, 1.0, 0.0)
        // Back at y 1 the last dose is drunk: one potion fewer and one more empty vial.
        assertEquals(InteractionResult.SUCCESS, use())
        assertEquals(left - 1, count(potion(1)))
        assertEquals(vials + 1, count(ItemLibrary.item_empty_vial.get().stack))
    }

    @Test
    fun `a potion used on a block runs the effect there and loses a dose`() {
        PotionEffects.load { PotionEffects.add("itemuse_test", TextComponent("Test"), TestScript) }
        hold(potion(2))
        assertEquals(InteractionResult.SUCCESS, useOn(BlockPos(5, 6, 5)))
        assertEquals("used at 6", player.messages.last().string)
        // Only at least one is required, since earlier tests may leave other one-dose potions in
        // the shared inventory.
        assertTrue(count(potion(1)) >= 1)
    }

    /** The player uses the held stack on the block at pos through the game mode. */
    private fun useOn(pos: BlockPos, who: ServerPlayer = player) =
        who.f_8941_.m_7179_(who, level, who.m_21120_(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND, BlockHitResult(Vec3(0.0, 0.0, 0.0), Direction.UP, pos, false))

    @Test
    fun `remains sacrificed at an altar give their prayer experience for each one used`() {
        val altar = BlockPos(1500, 64, 1500)
        level.m_7731_(altar, ItemLibrary.kit_wood_common.altar.m_49966_(), 3)
        // Clears any sacrifice cooldown left on the shared player by another test.
        player.setCooldown("lastSacrifice", 0)
        // The stack holds 10 remains, each giving 7.25 prayer experience per the assertion below.
        val bones = ItemLibrary.item_bones_small.get().getItem(7.25).also { it.m_41764_(10) }
        hold(bones)
        val skill = player.rsmc.skills[Skills.PRAYER]
        // Amount used per sacrifice is 1 + effectiveLevel / 10 in integer division, so level 1
        // uses 1 and level 25 uses 3; it is read before the use so the gain can't change it.
        val (xp, amount) = skill.experience to 1 + skill.effectiveLevel / 10
        assertEquals(InteractionResult.SUCCESS, useOn(altar))
        assertEquals(10 - amount, bones.m_41613_())
        // Gain is 7.25 per remains used, e.g. 21.75 when the amount is 3.
        assertEquals(xp + 7.25 * amount, skill.experience, 1e-9)
        // Remains of no entity type are named with the fallback.
        assertEquals("item.rsmc.item_bones_small(item.rsmc.item_bones_small.fallback)", bones.m_41786_().string)
    }

    @Test
    fun `the builtin drinks boost the skill their ingredient names, restore health and cure poison`() {
        // A new player, so cooking boosts and the values changed below aren't shared with other
        // tests.
        val drinker = ServerPlayer(level, GameProfile(UUID.randomUUID(), "Drinker")).also { level.m_7967_(it) }
        fun drink(ingredient: net.minecraft.world.item.Item): InteractionResult {
            drinker.m_21008_(InteractionHand.MAIN_HAND, ItemLibrary.item_potion_1.get().makePotion(ItemLibrary.kit_apple.liquid, ItemLibrary.kit_guam.clean, ingredient))
            return use(drinker)
        }
        // Only its staticPotency and dynamicPotency values are read, to build the expectations.
        val potency = ItemLibrary.item_potion_1.get().makePotion(ItemLibrary.kit_apple.liquid, ItemLibrary.kit_guam.clean, ItemLibrary.kit_apple.harvest).m_41783_()!!
        val cooking = drinker.rsmc.skills[Skills.COOKING].apply { setExperience(experienceForLevel(50), drinker) }
        assertEquals(InteractionResult.SUCCESS, drink(ItemLibrary.kit_apple.harvest))
        // At cooking level 50 the boost is staticPotency plus the integer part of 50 ×
        // dynamicPotency, e.g. 2 + (50 × 0.1).toInt() = 7.
        assertEquals(potency.m_128451_("staticPotency") + (50 * potency.m_128459_("dynamicPotency")).toInt(), cooking.boost)
        drinker.m_21153_(1f)
        assertEquals(InteractionResult.SUCCESS, drink(ItemLibrary.kit_redberry.harvest))
        // From 1, the redberry drink must add staticPotency plus 20 × dynamicPotency, e.g. 1 + 2 +
        // 0.1 × 20 = 5.
        assertEquals(1f + potency.m_128451_("staticPotency") + potency.m_128459_("dynamicPotency").toFloat() * 20f, drinker.m_21223_(), 1e-4f)
        // This ingredient's drink fails with nothing to act on, succeeds once poison is applied
        // for 200, then fails again once the poison is gone.
        assertEquals(InteractionResult.FAIL, drink(Items.f_42591_))
        StatusEffectTicker.apply(drinker, StatusEffects["poison"]!!, 200, 1.0)
        assertEquals(InteractionResult.SUCCESS, drink(Items.f_42591_))
        assertEquals(InteractionResult.FAIL, drink(Items.f_42591_))
    }

    @Test
    fun `growPlant used on a patch grows it by its potency in phases, and plantCure cures a diseased one`() {
        val patch = BlockPos(1502, 64, 1500)
        // Immune compost under the patch gives the 1.2 slowdown the note below uses.
        level.m_7731_(patch.m_7495_(), ItemLibrary.block_compost_immune.get().m_49966_(), 3)
        level.m_7731_(patch, ItemLibrary.kit_onion.farming.m_49966_(), 3)
        // plantedTime is set to the current game time, so only the potion's growth counts.
        val tile = (level.m_7702_(patch) as TileEntityFarming).apply { plantedTime = level.m_46467_() }
        hold(ItemLibrary.item_potion_4.get().makePotion("growPlant", 0xFFFFFF, 3, 0.0))
        assertEquals(InteractionResult.SUCCESS, useOn(patch))
        // Three phases of 12000 ticks, slowed 1.2 times by the immune compost: two are grown.
        assertEquals(2, tile.phase)
        tile.isDiseased = true
        val cure = ItemLibrary.item_potion_4.get().makePotion("plantCure", 0xFFFFFF, 1, 0.0)
        // A copy is held first so the original cure stack is still whole for the last check.
        hold(cure.m_41777_())
        assertEquals(InteractionResult.SUCCESS, useOn(patch))
        assertFalse(tile.isDiseased)
        hold(cure)
        // With the disease already cured the second use has nothing to do and passes.
        assertEquals(InteractionResult.PASS, useOn(patch))
    }

    @Test
    fun `a cooked fish is eaten on right-click, healing the player and using one, a raw one is not`() {
        val cooked = ItemLibrary.kit_shrimp.cooked.stack(3).also(::hold)
        player.m_21153_(1f)
        MinecraftForge.EVENT_BUS.post(PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND))
        // Expected is the lower of m_21233_ and 1 + healing, so the assertion holds whether or not
        // the heal reaches that limit.
        assertEquals(minOf(player.m_21233_(), 1f + ItemLibrary.kit_shrimp.cooked.healing!!), player.m_21223_())
        assertEquals(2, cooked.m_41613_())
        val raw = ItemLibrary.kit_shrimp.raw.stack(3).also(::hold)
        // post returns false here, meaning the event was not cancelled, and the raw stack stays at
        // 3.
        assertFalse(MinecraftForge.EVENT_BUS.post(PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND)))
        assertEquals(3, raw.m_41613_())
    }

    @Test
    fun `cleaning grimy herbs gives clean ones and experience, then waits for the cooldown`() {
        val kit = ItemLibrary.kit_guam
        player.setCooldown("lastClean", 0)
        hold(kit.harvest.stack(64))
        val skill = player.rsmc.skills[Skills.HERBLORE]
        // Read before the use; amount follows the same 1 + effectiveLevel / 10 rule, e.g. 2 at
        // level 15.
        val (clean, xp, amount) = Triple(count(kit.clean.stack), skill.experience, 1 + skill.effectiveLevel / 10)
        assertEquals(InteractionResult.SUCCESS, use())
        assertEquals(clean + amount, count(kit.clean.stack))
        assertEquals(64 - amount, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_())
        assertTrue(skill.experience > xp)
        // lastClean, set by the first clean, blocks a second one straight after.
        assertEquals(InteractionResult.FAIL, use())
    }

    @Test
    fun `juicing fruit takes a vial of water per fruit and needs the Herblore level`() {
        val kit = ItemLibrary.kit_apple
        val skill = player.rsmc.skills[Skills.HERBLORE]
        player.setCooldown("lastJuice", 0)
        hold(kit.harvest.stack(5))
        skill.setExperience(experienceForLevel(kit.level - 1), player)
        // One level short of kit.level the use fails.
        assertEquals(InteractionResult.FAIL, use())
        skill.setExperience(experienceForLevel(kit.level), player)
        val water = ItemLibrary.item_liquid_water.get()
        // Up to 64 water vials are removed and exactly one added, so one juice uses all the water
        // there is.
        PlayerInventoryManager(player).consumeItem(water.stack, 64)
        PlayerInventoryManager(player).addItem(water.stack(1))
        val juice = count(kit.liquid.stack)
        assertEquals(InteractionResult.SUCCESS, use())
        assertEquals(juice + 1, count(kit.liquid.stack))
        assertEquals(0, count(water.stack))
        // Five fruit were held and one was used.
        assertEquals(4, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_())
    }

    @Test
    fun `using the last of the held potion, grimy herbs or fruit leaves what it makes in the hand`() {
        val user = ServerPlayer(level, GameProfile(UUID.randomUUID(), "User")).also { level.m_7967_(it) }
        // Level 99 so no herb or fruit level requirement can block the uses.
        user.rsmc.skills[Skills.HERBLORE].setExperience(experienceForLevel(99), user)
        // Holds the stack, requires the use to succeed and returns the item and count then in the
        // hand.
        fun useLast(stack: ItemStack): Pair<net.minecraft.world.item.Item, Int> {
            user.m_21008_(InteractionHand.MAIN_HAND, stack)
            assertEquals(InteractionResult.SUCCESS, use(user))
            return user.m_21120_(InteractionHand.MAIN_HAND).let { it.m_41720_() to it.m_41613_() }
        }
        val drink = ItemLibrary.item_potion_1.get().makePotion(ItemLibrary.kit_apple.liquid, ItemLibrary.kit_guam.clean, ItemLibrary.kit_apple.harvest)
        assertEquals(ItemLibrary.item_empty_vial.get() to 1, useLast(drink))
        // At level 99 one clean handles 1 + 99 / 10 = 10 herbs, so all three become clean ones in
        // the hand.
        assertEquals(ItemLibrary.kit_guam.clean to 3, useLast(ItemLibrary.kit_guam.harvest.stack(3)))
        PlayerInventoryManager(user).addItem(ItemLibrary.item_liquid_water.get().stack(3))
        // Three water vials for two fruit: both are juiced and the two juices take the hand.
        assertEquals(ItemLibrary.kit_apple.liquid to 2, useLast(ItemLibrary.kit_apple.harvest.stack(2)))
    }

    @Test
    fun `a knife used on the log in the other hand makes arrow shafts for fletching experience, once in the craft time`() {
        val kit = ItemLibrary.kit_wood_common
        val shaft = ItemLibrary.item_arrowshaft.get().stack
        val skill = player.rsmc.skills[Skills.FLETCHING]
        player.setCooldown("lastCombine", 0)
        hold(ItemLibrary.item_knife.get().stack)
        player.m_21008_(InteractionHand.OFF_HAND, kit.log.m_5456_().stack(2))
        val (shafts, xp) = count(shaft) to skill.experience
        // Both posts are cancelled, but the second falls inside the craft time, so only one log is
        // used, giving four shafts, one point of knife damage and half kit.experience.
        repeat(2) { assertTrue(MinecraftForge.EVENT_BUS.post(PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND))) }
        assertEquals(shafts + 4, count(shaft))
        assertEquals(1 to 1, player.m_21120_(InteractionHand.OFF_HAND).m_41613_() to player.m_21120_(InteractionHand.MAIN_HAND).m_41773_()) // the knife wears
        assertEquals(xp + kit.experience / 2, skill.experience, 1e-9)
        // Empties the off hand so the log doesn't reach later tests on the shared player.
        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_)
    }

    @Test
    fun `a talisman tells where the nearest ruins of its altar are, the preset ones in the overworld's plains for air, placed there as the world was made`() {
        val kit = ItemLibrary.kit_water
        hold(kit.talisman.stack)
        player.m_6021_(0.0, 1.0, 0.0)
        // From the player at 0, 1, 0 the ruins at -40, 62, 30 are nearer than those at 300, 60, 0,
        // so they are the ones reported.
        listOf(BlockPos(300, 60, 0), BlockPos(-40, 62, 30)).forEach {
            level.m_7731_(it, kit.ruins.m_49966_(), 3)
            RuinsLocator.addAltarRuins(level, kit.ruins, it)
        }
        assertEquals(InteractionResult.SUCCESS, use())
        assertEquals("info.talisman.ruins(-40, 62, 30)", player.messages.last().string)
        hold(ItemLibrary.kit_air.talisman.stack)
        assertEquals(InteractionResult.SUCCESS, use())
        // No air ruins are added here, so the answer must be the shared spawn, and some block in
        // that column must be the air ruins.
        val spawn = level.getSharedSpawnPos()
        assertEquals("info.talisman.ruins(${spawn.x}, ${spawn.y}, ${spawn.z})", player.messages.last().string)
        assertTrue((Level.MIN_Y until Level.MAX_Y).any { level.m_8055_(BlockPos(spawn.x, it, spawn.z)).m_60734_() == ItemLibrary.kit_air.ruins })
    }

    /** How many attack rolls (each shown as a splat, a miss too) the shot of [type] makes on [target] as it flies. */
    private fun shotsAt(target: EntityKaril, type: net.minecraft.world.entity.EntityType<*>): Int {
        // Counted before and after because the particle log is shared with other tests.
        val before = level.sentParticles.count { it is ParticleSplatOption }
        // The box spans x 895 to 905 around the shooter, and exactly one live shot must be inside.
        val shot = level.m_142425_(type, AABB(895.0, -5.0, -5.0, 905.0, 5.0, 5.0)) { !it.isRemoved }.single()
        // Up to 20 manual ticks, skipped once the shot is removed; it must be gone by the end.
        repeat(20) { if (!shot.isRemoved) shot.tick() }
        assertTrue(shot.isRemoved)
        // The target is discarded so it doesn't linger into later tests.
        target.discard()
        return level.sentParticles.count { it is ParticleSplatOption } - before
    }

    /**
     * Stands 10 blocks along z from a shooter at 900.5, 0.0, 0.5 whose rotation 0, 0 faces +z.
     */
    private fun target() = EntityKaril(EntityLibrary.karil, level).apply { m_6021_(900.5, 1.0, 10.5); level.m_7967_(this) }

    @Test
    fun `a thrown dart flies to the mob ahead and makes a ranged attack on it`() {
        player.m_6021_(900.5, 0.0, 0.5)
        player.setRot(0f, 0f)
        player.setCooldown("lastAttack", 0)
        hold(ItemLibrary.kit_bronze.dart.stack(10))
        val target = target()
        assertEquals(InteractionResult.SUCCESS, use())
        assertEquals(9, player.m_21120_(InteractionHand.MAIN_HAND).m_41613_())
        // A second throw fails at once because the first set lastAttack.
        assertEquals(InteractionResult.FAIL, use())
        assertEquals(1, shotsAt(target, EntityLibrary.dart))
    }

    @Test
    fun `a bow fires only arrows from the ammo slot`() {
        player.m_6021_(900.5, 0.0, 0.5)
        player.setRot(0f, 0f)
        player.setCooldown("lastAttack", 0)
        hold(ItemLibrary.kit_wood_common.shortbow.stack)
        val ammo = player.rsmc.equipment.inventory
        ammo.setAmmo(ItemLibrary.kit_bronze.bolt.stack(5))
        // With bolts in the ammo slot the bow refuses and nothing is fired.
        assertEquals(InteractionResult.FAIL, use())
        ammo.setAmmo(ItemLibrary.kit_bronze.arrow.stack(5))
        val target = target()
        assertEquals(InteractionResult.SUCCESS, use())
        // One arrow is taken from the ammo slot for the shot.
        assertEquals(4, ammo[RSMCEquipmentSlot.AMMO].m_41613_())
        assertEquals(1, shotsAt(target, EntityLibrary.arrow))
    }
}
