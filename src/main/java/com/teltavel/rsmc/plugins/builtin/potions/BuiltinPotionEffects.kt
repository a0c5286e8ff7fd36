package com.teltavel.rsmc.plugins.builtin.potions

import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.scripting.EntityWrapper
import com.teltavel.rsmc.scripting.WorldWrapper
import com.teltavel.rsmc.scripts.PotionScript
import com.teltavel.rsmc.scripts.wrapped.BooleanMessage
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.farming.data.PlantData
import com.teltavel.rsmc.statuseffects.StatusEffectTicker
import com.teltavel.rsmc.statuseffects.StatusEffects
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity

/**
 * The effects that the builtin ingredients and shops name. A potion's strength is its static potency plus its
 * dynamic potency times what the effect scales: the skill's level, the restored pool's maximum or the plant's phases.
 */
internal object BuiltinPotionEffects : (PotionEffects) -> Unit {
    override fun invoke(builtin: PotionEffects) {
        Skills.forEach { builtin.add(it.name, name(it.name), Boost(it)) }
        builtin.add("restoreHealth", name("restoreHealth"), Restore("restoreHealth", { it.m_21233_().toDouble() }) { e, n, _ -> e.m_5634_(n.toFloat()) })
        // Prayer points come at 10 a level from level 1.
        builtin.add("restorePrayer", name("restorePrayer"), Restore("restorePrayer", { (it.rsmc.skills[Skills.PRAYER].currentLevel - 1) * 10.0 }) { e, n, max ->
            e.rsmc.prayer.prayerPoints = minOf(max, e.rsmc.prayer.prayerPoints + n)
        })
        builtin.add("restoreStamina", name("restoreStamina"), Restore("restoreStamina", { it.rsmc.stamina.max }) { e, n, max ->
            e.rsmc.stamina.value = minOf(max, e.rsmc.stamina.value + n)
        })
        builtin.add("antipoison", name("antipoison"), Antipoison)
        builtin.add("growPlant", name("growPlant"), GrowPlant)
        builtin.add("plantCure", name("plantCure"), PlantCure)
    }

    private fun name(effect: String) = TranslatableComponent("potion.rsmc.$effect")

    /** A potion that is drunk: used on a block nothing happens. */
    private abstract class Drink : PotionScript {
        override fun onUse(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper, x: Int, y: Int, z: Int): BooleanMessage? = null
        override fun getDescription(instance: PotionEffectInstance, consumer: EntityWrapper) = null
    }

    /** Raises the skill's boost to the potion's strength over its level; a higher boost already there stays. */
    private class Boost(private val skill: SkillBase) : Drink() {
        override fun onConsume(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper): BooleanMessage? {
            val entity = consumer.entity as? LivingEntity ?: return null
            val data = entity.rsmc.skills[skill]
            val amount = instance.staticPotency + (data.currentLevel * instance.dynamicPotency).toInt()
            data.boost = maxOf(data.boost, amount)
            return BooleanMessage(true, TranslatableComponent("info.potion.boost", skill.displayName, amount))
        }
    }

    /** Restores the pool by the potion's strength over its maximum. */
    private class Restore(private val effect: String, private val max: (LivingEntity) -> Double, private val restore: (LivingEntity, Double, Double) -> Unit) : Drink() {
        override fun onConsume(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper): BooleanMessage? {
            val entity = consumer.entity as? LivingEntity ?: return null
            val max = max(entity)
            val amount = instance.staticPotency + instance.dynamicPotency * max
            restore(entity, amount, max)
            return BooleanMessage(true, TranslatableComponent("info.potion.restore", name(effect), amount.toInt()))
        }
    }

    /** Cures poison; without poison it is not drunk. */
    private object Antipoison : Drink() {
        override fun onConsume(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper): BooleanMessage? {
            val entity = consumer.entity as? LivingEntity ?: return null
            val cured = StatusEffects["poison"]?.let { StatusEffectTicker.remove(entity, it) } == true
            return BooleanMessage(cured, TranslatableComponent(if (cured) "info.potion.antipoison" else "info.potion.not_poisoned"))
        }
    }

    /** A potion used on a farming patch: drinking it does nothing. */
    private abstract class OnPatch : PotionScript {
        override fun onConsume(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper): BooleanMessage? = null
        override fun getDescription(instance: PotionEffectInstance, consumer: EntityWrapper) = null
        override fun onUse(instance: PotionEffectInstance, consumer: EntityWrapper, world: WorldWrapper, x: Int, y: Int, z: Int): BooleanMessage? {
            val pos = BlockPos(x, y, z)
            val tile = world.world.m_7702_(pos) as? TileEntityFarming ?: return null
            val plant = TileEntityFarming.plants.firstOrNull { it.block == world.world.m_8055_(pos).m_60734_() } ?: return null
            return use(instance, world, tile, plant)
        }
        abstract fun use(instance: PotionEffectInstance, world: WorldWrapper, tile: TileEntityFarming, plant: PlantData): BooleanMessage?
    }

    /** Grows a living plant by the potion's strength in phases over the plant's phases. */
    private object GrowPlant : OnPatch() {
        override fun use(instance: PotionEffectInstance, world: WorldWrapper, tile: TileEntityFarming, plant: PlantData): BooleanMessage? {
            if (tile.isDead || tile.phase >= plant.phases) return null
            tile.plantedTime -= (plant.phaseTime * (instance.staticPotency + instance.dynamicPotency * plant.phases)).toLong()
            tile.grow(world.world, plant)
            return BooleanMessage(true, TranslatableComponent("info.potion.grow_plant"))
        }
    }

    /** Cures a diseased plant. */
    private object PlantCure : OnPatch() {
        override fun use(instance: PotionEffectInstance, world: WorldWrapper, tile: TileEntityFarming, plant: PlantData): BooleanMessage? {
            if (!tile.isDiseased || tile.isDead) return null
            tile.isDiseased = false
            return BooleanMessage(true, TranslatableComponent("info.potion.plant_cure"))
        }
    }
}
