/*
 * Drives the mod's combat, magic, prayer and regeneration rules through the shared TestGame server
 * and checks the numbers they produce. Players are either TestGame.player or fresh ServerPlayers
 * joined to the overworld. Actions go through the same paths the game uses: the game mode's use
 * call, m_5706_ attacks, menu clicks, network message handlers and posted key events. Spells are
 * built directly and registered with MagicSpells.addBuiltin followed by MagicSpells.load, and a
 * cast spell is detected through its "spell_<name>" cooldown. Repeated attacks clear the
 * "lastAttack" cooldown and restore the target's health first, so every try is a fresh roll
 * against an unhurt target.
 */
package com.teltavel.rsmc

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.container.ContainerSpellBook
import com.teltavel.rsmc.data.experienceForLevel
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.entity.mob.barrows.EntityKaril
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.MagicUtils
import com.teltavel.rsmc.particle.ParticleSplatOption
import com.teltavel.rsmc.packets.SetSpecialState
import com.teltavel.rsmc.packets.prayer.OpenPrayerBookMessage
import com.teltavel.rsmc.packets.prayer.TogglePrayersMessage
import com.teltavel.rsmc.screen.ScreenEquipment
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.AttackInstance
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackState
import com.teltavel.rsmc.skill.prayer.Prayer
import com.teltavel.rsmc.skill.prayer.Prayers
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.UUID
import net.minecraft.client.KeyMapping
import net.minecraft.client.Minecraft
import net.minecraft.server.level.ServerPlayer
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.damagesource.EntityDamageSource
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraftforge.client.event.InputEvent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.network.NetworkDirection
import net.minecraftforge.network.NetworkEvent
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW

class CombatTest {
    private val level get() = TestGame.server.overworld
    private fun mob() = EntityKaril(EntityLibrary.karil, level)

    /** A mob at Attack 11 and Strength 21 holding Verac's flail and wearing his helm. */
    private fun veracFighter() = mob().apply {
        rsmc.skills[Skills.ATTACK].setExperience(experienceForLevel(11), this)
        rsmc.skills[Skills.STRENGTH].setExperience(experienceForLevel(21), this)
        m_21008_(InteractionHand.MAIN_HAND, ItemLibrary.kit_verac.weapon.stack)
        m_8061_(EquipmentSlot.HEAD, ItemLibrary.kit_verac.head.stack)
    }

    @Test
    fun `a hit's accuracy and max damage come from the worn stats and the skills`() {
        TestGame.player
        // The helm's presence shows that only the weapon's stats enter the roll: 11 * (82 + 64) =
        // 1606.
        val attack = AttackInstance(veracFighter(), CombatTypes.melee)
        // The flail's 82 melee accuracy and 72 power; the helm adds no melee accuracy or power.
        assertEquals(11 * (82 + 64.0), attack.getAccuracyRoll(mob()))
        // The 136 is the flail's 72 power plus 64. 21 * 136 = 2856, and 2856 / 640 is about 4.46,
        // which rounds up to 5.
        assertEquals(5, attack.getMaxDamage(mob())) // ceil(21 * 136 / 640)
    }

    @Test
    fun `a barrows passive raises accuracy only with the full set worn`() {
        TestGame.player
        val fighter = veracFighter()
        fighter.m_8061_(EquipmentSlot.CHEST, ItemLibrary.kit_verac.body.stack)
        // With the helm and body worn but the legs still missing, the roll stays at 1606.
        assertEquals(11 * (82 + 64.0), AttackInstance(fighter, CombatTypes.melee).getAccuracyRoll(mob()))
        fighter.m_8061_(EquipmentSlot.LEGS, ItemLibrary.kit_verac.legs.stack)
        // Once the legs complete the set, the roll becomes 1606 * 1.1, about 1766.6. The 1e-9
        // tolerance absorbs floating error in that product.
        assertEquals(11 * (82 + 64.0) * 1.1, AttackInstance(fighter, CombatTypes.melee).getAccuracyRoll(mob()), 1e-9)
    }

    /** The player, ready to cast: the shared spell cooldown is cleared. */
    private fun caster() = TestGame.player.apply { setCooldown("spell", 0) }

    /** The player uses the held item through the game mode. */
    private fun use(player: ServerPlayer) = player.f_8941_.m_6261_(player, level, player.m_21120_(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND)

    /**
     * The two 60L values are cooldowns, and the tablet test relies on the 60 ticks. The 5.0 beside
     * the Magic requirement is the experience that test expects one cast to give. The spell goes
     * in the "Standard" book unless another is named.
     */
    private fun spell(name: String, magic: Int, runes: List<ItemStack> = listOf(), book: String = "Standard"): MagicSpell = MagicSpell(
        name, TextComponent(name), TextComponent(""), book, 60L, 60L, 2.0,
        SkillRequirements().require(Skills.MAGIC, magic, 5.0), false, runes, null, 0xFF0000, true, null, null, listOf(), listOf()
    )

    @Test
    fun `a spell tablet casts its spell and is used up, then waits for the cooldown`() {
        val player = caster()
        val spell = spell("combat_test_tablet", 1)
        // Registering alone is not enough: load must run before the spell can be looked up or cast
        // by name.
        MagicSpells.addBuiltin { MagicSpells["combat_test_tablet"] = spell }
        MagicSpells.load {}
        val tablet = ItemLibrary.item_spell_tablet.get()
        // The stack starts at 2, so a successful cast leaves 1 rather than an empty hand.
        val stack = tablet.makeTablet(spell).apply { m_41764_(2) }
        player.m_21008_(InteractionHand.MAIN_HAND, stack)
        val xp = player.rsmc.skills[Skills.MAGIC].experience

        assertEquals(InteractionResult.SUCCESS, use(player))
        assertEquals(1, stack.m_41613_())
        assertEquals(xp + 5.0, player.rsmc.skills[Skills.MAGIC].experience)
        // The global delay of 60 ticks has not run out.
        assertEquals(InteractionResult.PASS, use(player))
        assertEquals(1, stack.m_41613_())
        // A spell that needs Magic 1000 is refused even though nothing else blocks it.
        assertFalse(MagicUtils.useSpellTablet(player, spell("combat_test_high", 1000)))
    }

    @Test
    fun `casting takes the spell's runes only when all are there`() {
        val player = caster()
        val rune = ItemLibrary.kit_air.rune
        val spell = spell("combat_test_runes", 1, listOf(ItemStack(rune, 3)))
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_)
        val inv = PlayerInventoryManager(player)
        // Removes every air rune the player holds, so the counts below start from zero.
        inv.consumeItem(rune.stack, inv.getCount(rune.stack))
        inv.addItem(ItemStack(rune, 2))
        // Two runes against a cost of 3 fail, and none are taken. Adding the third lets the cast
        // succeed and take all 3.
        assertFalse(MagicUtils.castSpell(player, spell, InteractionHand.MAIN_HAND))
        assertEquals(2, inv.getCount(rune.stack))
        inv.addItem(ItemStack(rune, 1))
        assertTrue(MagicUtils.castSpell(player, spell, InteractionHand.MAIN_HAND))
        assertEquals(0, inv.getCount(rune.stack))
    }

    /** Makes [name] the only spell of its own book and returns the book's index. */
    private fun bookSpell(name: String, runes: List<ItemStack>): Int {
        val spell = spell(name, 1, runes, book = name)
        MagicSpells.addBuiltin { MagicSpells[name] = spell }
        MagicSpells.load {}
        // Gives -1 if no book carries the name.
        return MagicSpells.spellBooks.indexOfFirst { it.name == name }
    }

    /** The player opens the spell book at [book], puts [stack] in the bind slot and clicks the first spell. */
    private fun bind(player: ServerPlayer, book: Int, stack: ItemStack) = ContainerSpellBook(1, player.m_150109_()).also {
        player.rsmc.spellBook.currentSpellBookIndex = book
        // Slot 0 is the bind slot and slot 37 is the first spell, as the doc comment above says.
        it.m_38853_(0).m_5852_(stack)
        it.m_150399_(37, 0, ClickType.PICKUP, player)
    }

    @Test
    fun `the spell book makes a tablet of the spell's runes by their counts and one base, taken from the inventory first`() {
        val player = fighter()
        val rune = ItemLibrary.kit_air.rune
        val book = bookSpell("combat_test_book_tablet", listOf(ItemStack(rune, 3)))
        val inv = PlayerInventoryManager(player)
        inv.addItem(ItemStack(rune, 7))
        inv.addItem(ItemStack(Items.f_42594_, 1))
        val base = ItemStack(Items.f_42594_, 2)
        // The inventory holds 7 runes and 1 base, and the bind slot holds 2 more bases. Making one
        // tablet costs 3 runes and 1 base.
        val menu = bind(player, book, base)
        fun tablets() = player.m_150109_().items.sumOf { if (it.m_41720_() == ItemLibrary.item_spell_tablet.get()) it.m_41613_() else 0 }
        // The first tablet leaves 7 - 3 = 4 runes. Its base comes from the inventory, so the bind
        // slot keeps both of its 2.
        assertEquals(listOf(4, 0, 2, 1), listOf(inv.getCount(rune.stack), inv.getCount(Items.f_42594_.stack), base.m_41613_(), tablets()))
        // Cleared so that the second click can make another tablet without waiting.
        player.setCooldown("lastTablet", 0)
        menu.m_150399_(37, 0, ClickType.PICKUP, player)
        // With no base left in the inventory, the second tablet takes one from the bind slot: 4 -
        // 3 = 1 rune, 1 base left, 2 tablets.
        assertEquals(listOf(1, 1, 2), listOf(inv.getCount(rune.stack), base.m_41613_(), tablets()))
    }

    @Test
    fun `a staff bound in the spell book casts its spell on the cast key, not the player's own`() {
        val player = caster()
        val staff = ItemLibrary.item_elemental_staff.get().stack
        bind(player, bookSpell("combat_test_book_staff", listOf()), staff)
        // A different spell is bound to the player directly. The key press must not cast it while
        // the bound staff is held.
        player.rsmc.spellBook.setBoundSpell(spell("combat_test_own", 1))
        player.m_21008_(InteractionHand.MAIN_HAND, staff)
        KeyMapping.click(GLFW.GLFW_KEY_V)
        MinecraftForge.EVENT_BUS.post(InputEvent.KeyInputEvent())
        val now = level.m_46467_()
        assertTrue(player.getCooldown("spell_combat_test_book_staff") > now)
        // The own spell's cooldown key was never written, so it still reads 0.
        assertEquals(0L, player.getCooldown("spell_combat_test_own"))
    }

    @Test
    fun `a mob's attack goal hurts its target only within range`() {
        TestGame.player
        val karil = mob()
        val near = mob()
        // The far target stands 100 blocks along x. The near one stays at the default position.
        val far = mob().apply { setPos(100.0, 0.0, 0.0) }
        fun fight(target: EntityKaril): Boolean {
            karil.m_6710_(target)
            // Ticks the attacker, the target and the level together for up to 2000 rounds. It
            // returns true as soon as the target is below full health.
            repeat(2000) {
                karil.tick(); target.tick(); level.tickTime()
                if (target.m_21223_() < target.m_21233_()) return true
            }
            return false
        }
        assertFalse(fight(far))
        assertTrue(fight(near))
    }

    /**
     * Unlike the bare ServerPlayer built in the spell tablet and charm tests, this player is also
     * passed to level.m_7967_.
     */
    private fun fighter() = ServerPlayer(level, GameProfile(UUID.randomUUID(), "Fighter")).also { level.m_7967_(it) }

    /** The player attacks [target] as the host does, until [landed] (at most 500 tries), each time ready and the target unhurt. */
    private fun attackUntil(player: ServerPlayer, target: LivingEntity, landed: () -> Boolean) = (1..500).any {
        player.setCooldown("lastAttack", 0)
        target.f_19802_ = 0
        target.m_21153_(target.m_21233_())
        player.m_5706_(target)
        landed()
    }

    @Test
    fun `a player's landed hit trains the skills of the style picked on the equipment screen, and Constitution`() {
        val player = TestGame.player.apply { m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_) }
        KeyMapping.click(GLFW.GLFW_KEY_G)
        MinecraftForge.EVENT_BUS.post(InputEvent.KeyInputEvent())
        val screen = Minecraft.m_91087_().f_91080_ as ScreenEquipment
        // The click is placed 100 right of and 30 above the screen's centre, which the trailing
        // comment identifies as the Strength button.
        assertTrue(screen.m_6375_(screen.width / 2 + 100.0, screen.height / 2 - 30.0, 0)) // the third button, Strength
        val skills = player.rsmc.skills
        val (attack, strength, defence, constitution) = listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE, Skills.CONSTITUTION).map { skills[it].experience }
        val target = mob()
        assertTrue(attackUntil(player, target) { skills[Skills.STRENGTH].experience > strength })
        // Health is restored before each try, so max minus current is the damage of the landed
        // hit. Strength gains 4 experience per point of that damage.
        assertEquals(strength + 4.0 * (target.m_21233_() - target.m_21223_()), skills[Skills.STRENGTH].experience, 1e-9)
        // Constitution gains a third of what Strength gained.
        assertEquals(constitution + (skills[Skills.STRENGTH].experience - strength) / 3, skills[Skills.CONSTITUTION].experience, 1e-9)
        // The sum of Attack and Defence is unchanged, so neither skill was trained by the hit.
        assertEquals(attack + defence, skills[Skills.ATTACK].experience + skills[Skills.DEFENCE].experience)
    }

    @Test
    fun `with the special on, the dragon battleaxe used rampages only once wielded, a dragon dagger hits twice and a dragon warhammer hit smashes the target's defence`() {
        val player = fighter()
        // Switches the special on by handling the client's SetSpecialState packet as the server
        // would.
        SetSpecialState(player.m_142049_(), SpecialAttackState.ACTIVE).handle(NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, player))
        val axe = ItemLibrary.kit_dragon.battleaxe
        player.m_21008_(InteractionHand.MAIN_HAND, axe.stack)
        // This first use returns PASS and spends no special energy, since 100 is still there.
        assertEquals(InteractionResult.PASS, use(player))
        assertEquals(100.0, player.rsmc.special.value)
        player.rsmc.skills[Skills.ATTACK].setExperience(experienceForLevel(100), player)
        player.m_21008_(InteractionHand.MAIN_HAND, ItemLibrary.kit_dragon.dagger.stack)
        // Attack is raised to 100 before this, but Strength is not, so the dagger's two splats
        // must sum to the whole health lost.
        val punctured = mob() // at Strength 1, two hits can't kill it
        val particles = level.sentParticles.size
        player.m_5706_(punctured)
        val splats = level.sentParticles.drop(particles).filterIsInstance<ParticleSplatOption>()
        assertEquals(2, splats.size)
        assertEquals(punctured.m_21233_() + splats.sumOf { it.amount }, punctured.m_21223_())

        player.rsmc.special.value = 100.0
        player.rsmc.skills[Skills.STRENGTH].setExperience(experienceForLevel(100), player)
        player.m_21008_(InteractionHand.MAIN_HAND, axe.stack)
        assertEquals(InteractionResult.SUCCESS, use(player))
        // Attack 100 loses 10, so Strength gains 10 + 10 / 4.
        assertEquals(-10, player.rsmc.skills[Skills.ATTACK].boost)
        assertEquals(12, player.rsmc.skills[Skills.STRENGTH].boost)
        assertEquals(0.0, player.rsmc.special.value)
        // With the special energy at 0, a second use gives PASS.
        assertEquals(InteractionResult.PASS, use(player))

        player.rsmc.special.value = 100.0
        player.m_21008_(InteractionHand.MAIN_HAND, ItemLibrary.kit_dragon.warhammer.stack)
        val target = mob().apply { rsmc.skills[Skills.DEFENCE].setExperience(experienceForLevel(10), this) }
        // The target's Defence is 10, and the smash leaves a boost of -3. The special energy then
        // drops from 100 to 50.
        assertTrue(attackUntil(player, target) { target.rsmc.skills[Skills.DEFENCE].boost != 0 })
        assertEquals(-3, target.rsmc.skills[Skills.DEFENCE].boost)
        assertEquals(50.0, player.rsmc.special.value)
    }

    private fun ctx(player: ServerPlayer) = NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, player)

    /** A new player at the Prayer level of the highest of [prayers] picks them in the prayer book and switches them on. */
    private fun prayer(vararg prayers: Prayer) = fighter().also { player ->
        val level = prayers.maxOf { it.requirements.getRequirement(Skills.PRAYER)!!.level }
        player.rsmc.skills[Skills.PRAYER].setExperience(experienceForLevel(level), player)
        OpenPrayerBookMessage.handle(ctx(player))
        // Clicks each prayer's slot in the menu that OpenPrayerBookMessage opened, using
        // Prayers.indexOf as the slot number.
        prayers.forEach { player.f_36096_.m_150399_(Prayers.indexOf(it), 0, ClickType.PICKUP, player) }
        TogglePrayersMessage(true, player.m_142049_()).handle(ctx(player))
    }

    @Test
    fun `prayers switched on drain their points each second, and switch off at 0`() {
        val player = prayer(Prayers.defence_low, Prayers.attack_low)
        val prayer = player.rsmc.prayer
        TestGame.server.tick(20)
        // After 20 ticks with two prayers on, the points are expected to fall from 60 by 2 / 1.2,
        // to about 58.33.
        assertEquals(60 - 2 / 1.2, prayer.prayerPoints, 1e-9)
        // With only 0.5 points left, the next second's drain takes them to 0 rather than below it,
        // and the prayers switch off.
        prayer.prayerPoints = 0.5
        TestGame.server.tick(20)
        assertEquals(0.0, prayer.prayerPoints)
        assertFalse(prayer.active)
    }

    @Test
    fun `a prayer raises its skill in the rolls, and a protection prayer turns aside the hits of its type`() {
        val player = prayer(Prayers.melee_protect)
        val roll = AttackInstance(player, CombatTypes.melee).getAccuracyRoll(mob())
        val attacker = prayer(Prayers.attack_low).apply { rsmc.skills[Skills.STRENGTH].setExperience(experienceForLevel(99), this) }
        // Both players get the roll of a fresh player at their prayer levels. Only Attack Low
        // multiplies it, by 1.05, so the player's own Protect from Melee adds nothing to accuracy.
        assertEquals(roll * 1.05, AttackInstance(attacker, CombatTypes.melee).getAccuracyRoll(mob()), 1e-9)
        listOf(player, attacker).forEach { it.rsmc.pvpFlag = true }
        // Both players are flagged for PvP. While the protection is on, none of 500 tries lowers
        // the target's health. Once it is switched off, a hit lands.
        assertFalse(attackUntil(attacker, player) { player.m_21223_() < player.m_21233_() })
        TogglePrayersMessage(false, player.m_142049_()).handle(ctx(player))
        assertTrue(attackUntil(attacker, player) { player.m_21223_() < player.m_21233_() })
    }

    @Test
    fun `Redemption heals a hit near death for all the prayer points, Smite drains the target's points, Retribution hurts the killer`() {
        val redeemed = prayer(Prayers.redemption).apply { m_21153_(3f) }
        redeemed.m_6469_(EntityDamageSource("mob", mob()), 2.5f)
        // Health 3 minus 2.5 leaves 0.5, and Redemption then adds 49 / 4 = 12.25.
        assertEquals(3f - 2.5f + 49 / 4f, redeemed.m_21223_())
        // The heal uses the prayer up, so the prayers are off after the next tick.
        TestGame.server.tick(1)
        assertFalse(redeemed.rsmc.prayer.active)

        val smitten = fighter().apply { rsmc.prayer.prayerPoints = 100.0 }
        smitten.m_6469_(EntityDamageSource("mob", prayer(Prayers.smite)), 8f)
        // Smite's 8 damage drains 8 / 4 = 2 points, taking the target from 100 to 98.
        assertEquals(98.0, smitten.rsmc.prayer.prayerPoints)

        val killer = mob()
        prayer(Prayers.retribution).m_6469_(EntityDamageSource("mob", killer), 100f)
        // The killer loses 46 / 4 = 11.5 health when the 100 damage kills the Retribution prayer
        // user.
        assertEquals(killer.m_21233_() - 46 / 4f, killer.m_21223_())
    }

    @Test
    fun `as the level ticks, special energy and health come back, and stamina drains while sprinting and comes back after`() {
        val player = fighter().apply { rsmc.special.value = 50.0; m_21153_(10f); m_6858_(true) }
        TestGame.server.tick(20)
        // One second of sprinting gives 50 to 51 special, 10 to 10.25 health, and stamina at 95.
        assertEquals(listOf(51.0, 10.25, 95.0), listOf(player.rsmc.special.value, player.m_21223_().toDouble(), player.rsmc.stamina.value))
        // A special regeneration ring held doubles the special energy that comes back.
        player.m_8061_(EquipmentSlot.OFFHAND, (ItemLibrary.item_ring.get() as ItemJewelry).getItem(ItemLibrary.kit_gold, ItemLibrary.kit_onyx)
            .also { ItemJewelry.setCharm(it, Charms.charm_special_regeneration) })
        player.m_6858_(false)
        TestGame.server.tick(20)
        // With the ring in the off hand, special rises by 2 (51 to 53), and stamina refills to 100
        // once sprinting stops.
        assertEquals(listOf(53.0, 100.0), listOf(player.rsmc.special.value, player.rsmc.stamina.value))
    }

    @Test
    fun `Rapid Heal doubles the health that comes back, Rapid Restore brings lowered levels back sooner, Preserve keeps raised ones longer`() {
        val player = prayer(Prayers.rapid_heal, Prayers.rapid_restore, Prayers.preserve).apply { m_21153_(10f) }
        val (attack, strength) = listOf(Skills.ATTACK, Skills.STRENGTH).map { player.rsmc.skills[it] }
        attack.boostLevel(-2)
        strength.boostLevel(2)
        // Sets f_19797_ to 600 and then 1200 before single server ticks. The boosts are expected
        // to move on those ticks.
        player.f_19797_ = 600
        TestGame.server.tick(1)
        // With Rapid Restore on, the lowered Attack moves from -2 to -1 at 600 and to 0 at 1200.
        // Preserve keeps the raised Strength at 2 through both.
        assertEquals(listOf(-1, 2), listOf(attack.boost, strength.boost))
        // Rapid Heal takes health from 10 to 10.5 on the single tick at 600.
        assertEquals(10.5f, player.m_21223_())
        player.f_19797_ = 1200
        TestGame.server.tick(1)
        assertEquals(listOf(0, 2), listOf(attack.boost, strength.boost))
        TogglePrayersMessage(false, player.m_142049_()).handle(ctx(player))
        player.f_19797_ = 1200
        TestGame.server.tick(1)
        // With the prayers off, the same 1200 tick takes Strength from 2 down to 1.
        assertEquals(1, strength.boost)
    }

    @Test
    fun `a weapon above the player's levels is not swung nor fired, and the player is told the level it needs`() {
        val player = fighter()
        player.m_21008_(InteractionHand.MAIN_HAND, ItemLibrary.kit_dragon.scimitar.stack)
        val target = mob()
        // The dragon scimitar does no damage in 500 tries at the player's starting levels, and the
        // player receives a message. At Attack 100 it lands.
        assertFalse(attackUntil(player, target) { target.m_21223_() < target.m_21233_() })
        assertTrue(player.messages.isNotEmpty())
        player.rsmc.skills[Skills.ATTACK].setExperience(experienceForLevel(100), player)
        assertTrue(attackUntil(player, target) { target.m_21223_() < target.m_21233_() })

        val bow = ItemLibrary.kit_wood_yew.longbow
        player.m_21008_(InteractionHand.MAIN_HAND, bow.stack)
        player.rsmc.equipment.inventory.setAmmo(ItemLibrary.kit_bronze.arrow.stack(5))
        player.setCooldown("lastAttack", 0)
        // The yew longbow with 5 bronze arrows loaded as ammo is refused with FAIL, even with the
        // attack cooldown cleared.
        assertEquals(InteractionResult.FAIL, use(player))
    }
}
