package com.teltavel.rsmc.entity.projectile

import com.teltavel.rsmc.skill.combat.CombatHandler
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.entity.projectile.Projectile
import net.minecraft.world.level.ClipContext
import net.minecraft.world.level.Level
import net.minecraft.world.phys.AABB
import net.minecraft.world.phys.HitResult
import net.minecraft.world.phys.Vec3

/** Thrown or fired ammo (arrow, bolt, dart, knife, javelin). */
open class EntityProjectile(type: EntityType<out EntityProjectile>, level: Level) : Projectile(type, level) {
    protected var shooter: LivingEntity? = null
    private var motion = Vec3(0.0, 0.0, 0.0)

    /** Starts at the player's eyes, flying where the player looks. */
    fun shoot(player: Player, velocity: Float) {
        shooter = player
        m_146884_(player.getEyePosition())
        val look = player.getViewVector(1f)
        motion = Vec3(look.x * velocity, look.y * velocity, look.z * velocity)
    }

    /** A mob's shot: starts a block above its feet, flying level at the target. */
    fun shoot(mob: LivingEntity, target: LivingEntity, velocity: Float) {
        shooter = mob
        m_146884_(mob.position().add(0.0, 1.0, 0.0))
        val d = target.position().subtract(mob.position())
        val scale = velocity / Math.sqrt(d.x * d.x + d.z * d.z).coerceAtLeast(1e-6)
        motion = Vec3(d.x * scale, 0.0, d.z * scale)
    }

    /** Flies one step; the first living entity on the way takes the shooter's ranged attack, a block stops it. */
    override fun tick() {
        super.tick()
        val from = position()
        val to = from.add(motion.x, motion.y, motion.z)
        // Entities stand at their feet: the path reaches those up to 2 blocks below it.
        val box = AABB(from.x, minOf(from.y, to.y) - 2, from.z, to.x, maxOf(from.y, to.y), to.z).m_82400_(0.5)
        val target = f_19853_.getEntities(this, box) { it is LivingEntity && it != shooter }.firstOrNull()
        if (target != null) {
            discard()
            if (!f_19853_.f_46443_) hit(target as LivingEntity)
            return
        }
        val block = f_19853_.clip(ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this))
        if (block.type != HitResult.Type.MISS || f_19797_ > 200) return discard()
        m_146884_(to)
    }

    /** The mod's ranged roll: hit chance = attack roll / (attack roll + the target's defence roll), then damage 0..max. */
    protected open fun hit(target: LivingEntity) {
        CombatHandler.hit(shooter ?: return, target, CombatTypes.ranged, "arrow")
    }
}
