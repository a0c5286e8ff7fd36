package com.teltavel.rsmc.data

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.mobvariant.MobVariant
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackState
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import java.util.WeakHashMap

/**
 * Per-entity RSMC state, created on first use by getRsmc.
 */
class RSMCData(val entity: LivingEntity) {
    val skills = EntitySkills()
    val prayer = PrayerData()
    val slayer = SlayerData()
    val special = StaticPointManager(100.0)
    val stamina = StaticPointManager(100.0)
    var specialState = SpecialAttackState.INACTIVE
    var goldPieces = 0
    val spellBook = SpellBookData()
    var pvpFlag = false
    var variant: MobVariant? = null
    val equipment = EquipmentData()
    val cooldowns = HashMap<String, Long>()
}

class StaticPointManager(val max: Double) {
    var value: Double = max
}

class EntitySkills {
    private val skills = HashMap<SkillBase, EntitySkill>()
    operator fun get(skill: SkillBase): EntitySkill = skills.getOrPut(skill) { EntitySkill(skill) }
    fun getSkill(skill: SkillBase) = get(skill)
}

class EntitySkill(val skill: SkillBase) {
    var experience = 0.0
    var boost = 0
    /** Level from experience: the curve is not in the tree yet. */
    val currentLevel: Int get() = throw NotImplementedError()
    val effectiveLevel: Int get() = currentLevel + boost
    fun boostLevel(amount: Int) { boost += amount }
    fun addXP(xp: Double, entity: LivingEntity): Unit = throw NotImplementedError()
    /** Base cooldown scaled by this skill's level. */
    fun getCooldown(base: Long): Long = throw NotImplementedError()
}

class PrayerData {
    var prayerPoints = 0.0
    /** Switching on is refused without prayer points. */
    var active = false
        set(value) { field = value && prayerPoints > 0 }

    fun writeToNBT(tag: CompoundTag) {
        tag.m_128379_("active", active)
        tag.m_128347_("points", prayerPoints)
    }
}

class SlayerData {
    fun updateTasks(key: String, player: Player): Unit = throw NotImplementedError()
}

class SpellBookData {
    var currentSpellBookIndex = 0
    private var bound: MagicSpell? = null
    val boundSpell get() = bound
    fun setBoundSpell(spell: MagicSpell?) { bound = spell }
}

class EquipmentData {
    val inventory = EquipmentInventory()
}

class EquipmentInventory {
    private val slots = HashMap<RSMCEquipmentSlot, ItemStack>()
    operator fun get(slot: RSMCEquipmentSlot): ItemStack = slots[slot] ?: ItemStack.f_41583_
    operator fun set(slot: RSMCEquipmentSlot, stack: ItemStack) { slots[slot] = stack }
    fun setAmmo(stack: ItemStack) = set(RSMCEquipmentSlot.AMMO, stack)
}

enum class RSMCEquipmentSlot(val parent: EquipmentSlot?) {
    HEAD(EquipmentSlot.HEAD), CHEST(EquipmentSlot.CHEST), LEGS(EquipmentSlot.LEGS), FEET(EquipmentSlot.FEET),
    GLOVES(null), NECK(null), HAND(null), CAPE(null), AMMO(null)
}

private val DATA = WeakHashMap<LivingEntity, RSMCData>()

fun LivingEntity.getRsmc(): RSMCData = DATA.getOrPut(this) { RSMCData(this) }

@JvmName("getRsmcOf")
fun getRsmc(entity: LivingEntity) = entity.getRsmc()

val LivingEntity.rsmc: RSMCData @JvmName("rsmcOf") get() = getRsmc()

/** Cooldowns hold the absolute game time at which they run out; 0 means ready. */
fun LivingEntity.getCooldown(key: String): Long = getRsmc().cooldowns[key] ?: 0L

fun LivingEntity.setCooldown(key: String, time: Long) { getRsmc().cooldowns[key] = time }

/** True while still on cooldown; otherwise starts it for duration ticks. */
fun LivingEntity.useCooldown(key: String, duration: Long): Boolean {
    val now = f_19853_.m_46467_()
    if (getCooldown(key) > now) return true
    setCooldown(key, now + duration)
    return false
}

@JvmName("getCooldownOf")
fun getCooldown(entity: LivingEntity, key: String) = entity.getCooldown(key)

@JvmName("setCooldownOf")
fun setCooldown(entity: LivingEntity, key: String, time: Long) = entity.setCooldown(key, time)

/** Persists every entity's data with the overworld save: storage is not in the tree yet. */
fun saveRSMCData(): Unit = throw NotImplementedError()
