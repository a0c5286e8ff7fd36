package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.event.CombatDamageEvent
import com.teltavel.rsmc.event.HitChanceEvent
import com.teltavel.rsmc.particle.ParticleSplatOption
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.HitScript
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackHelper
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import com.teltavel.rsmc.skill.prayer.PrayerProtect
import com.teltavel.rsmc.skill.prayer.PrayerRedemption
import com.teltavel.rsmc.skill.prayer.PrayerRetribution
import com.teltavel.rsmc.skill.prayer.PrayerSmite
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.damagesource.EntityDamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.LivingAttackEvent
import net.minecraftforge.event.entity.living.LivingDeathEvent
import net.minecraftforge.event.entity.living.LivingHurtEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** The mod's combat rolls, shared by every attack: the mobs' attack goal, the players' melee hits. */
object CombatHandler {
    /** Attacks once per weapon ticks (20 bare-handed). */
    fun attack(attacker: LivingEntity, target: LivingEntity, type: CombatType) {
        if (attacker.useCooldown("lastAttack", attacker.m_21205_().getEquipmentDetails()?.weaponDetails?.ticks ?: 20L)) return
        hit(attacker, target, type, "mob")
    }

    /**
     * Rolls hit chance = attack roll / (attack roll + the target's defence roll), then damage 0..max (none through
     * the target's prayer protecting from [type]), dealt as [damageType] damage, and shows a splat: the damage dealt,
     * or 0 for a miss. A player's landed melee or ranged hit trains the skills of the player's fighting style (spells
     * give their own experience).
     */
    fun hit(attacker: LivingEntity, target: LivingEntity, type: CombatType, damageType: String) {
        val attack = AttackInstance(attacker, type, type == CombatTypes.ranged)
        val roll = attack.getAccuracyRoll(target)
        val defence = CombatCalculator.getAccuracyRoll(target, CombatCalculator.getWornStats(target, false), attacker, null, type.defence, FightingStyle::accuracy)
        val random = attacker.m_21187_()
        val hit = HitChanceEvent(target, attacker, type, roll / (roll + defence), random.nextDouble())
        attack.specialAttack?.onAttack(attacker, hit)
        if (MinecraftForge.EVENT_BUS.post(hit)) return
        if (!hit.success) return splat(target, 0)
        val protected = target.getRsmc().prayer.behaviors.any { (it as? PrayerProtect)?.type == type }
        val damage = CombatDamageEvent(target, attacker, type, if (protected) 0f else random.nextInt(attack.getMaxDamage(target) + 1).toFloat())
        attack.specialAttack?.onDamage(damage)
        if (MinecraftForge.EVENT_BUS.post(damage)) return
        SpecialAttackHelper.useAttack(attacker, attack.specialAttack)
        if (!target.m_6469_(EntityDamageSource(damageType, attacker), damage.amount)) return
        splat(target, -damage.amount.toInt())
        if (attacker is Player && type != CombatTypes.magic) giveExperience(attacker, type, damage.amount)
    }

    /** 4 experience a point of damage, shared by the style's skills, and a third of that to Constitution. */
    private fun giveExperience(player: Player, type: CombatType, damage: Float) {
        val skills = player.getRsmc().fightingStyle.skillsFor(type)
        skills.forEach { player.getRsmc().skills[it].addXP(4.0 * damage / skills.size, player) }
        player.getRsmc().skills[Skills.CONSTITUTION].addXP(4.0 * damage / 3, player)
    }

    /** Damage shows red, 0 blue, above the target's feet. */
    private fun splat(target: LivingEntity, amount: Int) {
        (target.f_19853_ as? ServerLevel)?.sendParticles(ParticleSplatOption(amount), target.m_20185_(), target.m_20186_() + 1, target.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0)
    }

    /** A player's melee hit (the host's "player" damage) is replaced by a melee roll, made only with a weapon the player can wield; a player is hit only with PvP on for both. */
    @SubscribeEvent
    fun onPlayerAttack(event: LivingAttackEvent) {
        val player = event.source.m_7639_() as? Player ?: return
        if (event.source.f_19326_ != "player" || player.f_19853_.f_46443_) return
        event.isCanceled = true
        val target = event.entityLiving
        if (target is Player) {
            // Player against player only with both PvP flags on; both are then in combat ("lastPVP") for 200 ticks.
            if (!player.getRsmc().pvpFlag || !target.getRsmc().pvpFlag) return
            listOf(player, target).forEach { it.setCooldown("lastPVP", player.f_19853_.m_46467_() + 200) }
        }
        if (player.canWield(player.m_21205_())) attack(player, target, CombatTypes.melee)
    }

    /**
     * A hit landing from an entity with a mob variant runs the variant's hit scripts (poison, kill counts); the target's
     * Redemption and the attacker's Smite act on it.
     */
    @SubscribeEvent
    fun onHurt(event: LivingHurtEvent) {
        val target = event.entityLiving
        val prayer = target.getRsmc().prayer
        val attacker = event.source.m_7639_() as? LivingEntity
        attacker?.getRsmc()?.variant?.scripts?.values?.forEach { (it as? HitScript)?.onHit(attacker, target, event.amount) }
        if (attacker != null && PrayerSmite in attacker.getRsmc().prayer.behaviors) prayer.prayerPoints = (prayer.prayerPoints - event.amount / 4).coerceAtLeast(0.0)
        val health = target.m_21223_() - event.amount
        if (PrayerRedemption in prayer.behaviors && health > 0 && health < target.m_21233_() / 10) {
            // The heal comes after the hit, which is taken here in full.
            target.m_21153_(health)
            target.m_5634_(target.getRsmc().skills[Skills.PRAYER].effectiveLevel / 4f)
            event.amount = 0f
            prayer.prayerPoints = 0.0
        }
    }

    /** An entity dying with Retribution on deals its killer a quarter of its Prayer level. */
    @SubscribeEvent
    fun onDeath(event: LivingDeathEvent) {
        val entity = event.entityLiving
        val killer = event.source.m_7639_() as? LivingEntity ?: return
        if (PrayerRetribution in entity.getRsmc().prayer.behaviors)
            killer.m_6469_(EntityDamageSource("retribution", entity), entity.getRsmc().skills[Skills.PRAYER].effectiveLevel / 4f)
    }
}
