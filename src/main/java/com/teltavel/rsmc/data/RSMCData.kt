package com.teltavel.rsmc.data

import com.teltavel.rsmc.container.itemstack.WrappedStack
import com.teltavel.rsmc.event.skill.GainExpEvent
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.mobvariant.MobVariant
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPlayerDataMessage
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.Prayer
import com.teltavel.rsmc.skill.prayer.Prayers
import com.teltavel.rsmc.skill.slayer.SlayerAssignment
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackState
import net.minecraft.Util
import com.teltavel.rsmc.skill.combat.fightingstyle.FightingStyle
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.network.PacketDistributor
import java.util.WeakHashMap
import kotlin.math.sqrt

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
    var fightingStyle = FightingStyle.SHARED
    var goldPieces = 0
    val spellBook = SpellBookData()
    var pvpFlag = false
    var variant: MobVariant? = null
    val equipment = EquipmentData()
    val cooldowns = HashMap<String, Long>()
    /** The player's banked stacks, one virtual stack per item. */
    val bank = mutableListOf<WrappedStack>()
}

class StaticPointManager(val max: Double) {
    var value: Double = max
    /** Adds [amount] (takes away a negative one), kept within 0 and max. */
    fun add(amount: Double) { value = (value + amount).coerceIn(0.0, max) }
}

class EntitySkills {
    private val skills = HashMap<SkillBase, EntitySkill>()
    operator fun get(skill: SkillBase): EntitySkill = skills.getOrPut(skill) { EntitySkill(skill) }
    fun getSkill(skill: SkillBase) = get(skill)
}

class EntitySkill(val skill: SkillBase) {
    var experience = 0.0
    var boost = 0
    /** Level L starts at experienceForLevel(L); there is no cap. */
    val currentLevel: Int get() = 1 + sqrt(experience / 10).toInt()
    val effectiveLevel: Int get() = currentLevel + boost
    fun boostLevel(amount: Int) { boost += amount }
    /** Adds [xp] as GainExpEvent listeners change it. */
    fun addXP(xp: Double, entity: LivingEntity) {
        val event = GainExpEvent(entity, xp)
        MinecraftForge.EVENT_BUS.post(event)
        setExperience(experience + event.exp, entity)
    }
    /** Sets the experience, tells the skill of a level change and a player of the guide entries reached, and sends the player's client its copy. */
    fun setExperience(exp: Double, entity: LivingEntity) {
        val old = currentLevel
        experience = exp
        if (currentLevel != old) skill.onLevelChange(old, currentLevel, entity)
        if (entity is Player) skill.skillGuide.notifications(old, currentLevel).forEach { entity.m_6352_(it, Util.f_137441_) }
        entity.sendToClient()
    }
    /** Base cooldown scaled by this skill's level: halved at level 100. */
    fun getCooldown(base: Long): Long = base * 100 / (100 + effectiveLevel)
}

/** The XP-to-level curve: level L needs 10 * (L - 1)^2 experience. */
fun experienceForLevel(level: Int) = 10.0 * (level - 1).coerceAtLeast(0) * (level - 1).coerceAtLeast(0)

class PrayerData {
    var prayerPoints = 0.0
    /** The prayers switched on in the prayer book. */
    val selected = HashSet<Prayer>()
    /** Switching on is refused without prayer points. */
    var active = false
        set(value) { field = value && prayerPoints > 0 }
    /** What the selected prayers do while they are switched on. */
    val behaviors get() = if (active) selected.map { it.behavior } else emptyList()

    fun writeToNBT(tag: CompoundTag) {
        tag.m_128379_("active", active)
        tag.m_128347_("points", prayerPoints)
        tag.m_128359_("selected", selected.joinToString(",") { it.name })
    }
}

class SlayerData {
    /** Task keys offered by each slayer gem (by gem material). */
    val tasks = HashMap<String, List<String>>()
    /** The task picked, with the kills still asked; null when none is under way. */
    var assignment: SlayerAssignment? = null
    /** The points of the tasks finished. */
    var points = 0
    /** Adds the tasks the gem [key] now offers the player to those it offered before. */
    fun updateTasks(key: String, player: Player) {
        val gem = ItemLibrary.gemKits[key] ?: return
        val offered = tasks[key] ?: emptyList()
        tasks[key] = offered + gem.slayerGemData.getNewTasks(player, offered.toTypedArray())
        player.sendToClient()
    }
    /** The player picks the task [id] that the gem [key] offers, unless a task is under way. */
    fun selectTask(key: String, id: String, player: Player) {
        val task = SlayerTasks[id] ?: return
        if (assignment != null || id !in tasks[key].orEmpty()) return
        assignment = ItemLibrary.gemKits[key]?.slayerGemData?.generateAssignment(id, task.killCount, player.m_21187_())
        player.sendToClient()
    }
    /** A kill of the task's mobs counts the task down; at zero its points are given. */
    fun countKill(type: EntityType<*>, player: Player) {
        val current = assignment ?: return
        if (SlayerTasks[current.id]?.isEntityValid(type) != true) return
        if (--current.count <= 0) {
            points += current.points
            assignment = null
        }
        player.sendToClient()
    }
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

private const val NBT_KEY = "rsmc"

/** Created on first use, from what saveRSMCData left in the entity's persistent data. */
fun LivingEntity.getRsmc(): RSMCData = DATA.getOrPut(this) {
    RSMCData(this).also { if (persistentData.m_128441_(NBT_KEY)) it.read(persistentData.m_128469_(NBT_KEY)) }
}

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

/** A player's client gets its copy of the player's data, which its screens and keys read. */
fun LivingEntity.sendToClient() {
    if (this is ServerPlayer) RSMCPacketHandler.send(PacketDistributor.PLAYER.with { this }, SetPlayerDataMessage(getRsmc().write()))
}

/** Persists every entity's data into its persistent data, which the game saves with the entity. */
fun saveRSMCData() = DATA.forEach { (entity, data) -> entity.persistentData.m_128365_(NBT_KEY, data.write()) }

internal fun RSMCData.write() = CompoundTag().also { tag ->
    tag.m_128365_("skills", CompoundTag().apply { for (s in Skills) m_128347_(s.name, skills[s].experience) })
    tag.m_128365_("prayer", CompoundTag().apply(prayer::writeToNBT))
    tag.m_128347_("special", special.value)
    tag.m_128347_("stamina", stamina.value)
    tag.m_128405_("goldPieces", goldPieces)
    tag.m_128405_("spellBook", spellBook.currentSpellBookIndex)
    tag.m_128379_("pvp", pvpFlag)
    tag.m_128405_("fightingStyle", fightingStyle.ordinal)
    variant?.let { tag.m_128359_("variant", it.name) }
    tag.m_128365_("equipment", CompoundTag().apply {
        for (slot in RSMCEquipmentSlot.values()) equipment.inventory[slot].takeIf { !it.m_41619_() }?.let { m_128365_(slot.name, it.m_41739_(CompoundTag())) }
    })
    tag.m_128365_("cooldowns", CompoundTag().apply { cooldowns.forEach(::m_128356_) })
    tag.m_128365_("slayer", CompoundTag().apply {
        slayer.tasks.forEach { (gem, list) -> m_128365_(gem, CompoundTag().apply { list.forEachIndexed { i, t -> m_128359_("$i", t) } }) }
    })
    tag.m_128365_("bank", ListTag().apply { bank.forEach { add(it.stack.m_41739_(CompoundTag()).apply { m_128405_("banked", it.count) }) } })
    slayer.assignment?.let { tag.m_128365_("slayerAssignment", CompoundTag().apply { m_128359_("id", it.id); m_128405_("count", it.count); m_128405_("points", it.points) }) }
    tag.m_128405_("slayerPoints", slayer.points)
}

internal fun RSMCData.read(tag: CompoundTag) {
    val skillTag = tag.m_128469_("skills")
    for (s in Skills) skills[s].experience = skillTag.m_128459_(s.name)
    tag.m_128469_("prayer").let { prayer.prayerPoints = it.m_128459_("points"); prayer.active = it.m_128471_("active") }
    prayer.selected.clear()
    tag.m_128469_("prayer").m_128461_("selected").split(",").mapNotNullTo(prayer.selected) { Prayers[it] }
    special.value = tag.m_128459_("special")
    stamina.value = tag.m_128459_("stamina")
    goldPieces = tag.m_128451_("goldPieces")
    spellBook.currentSpellBookIndex = tag.m_128451_("spellBook")
    pvpFlag = tag.m_128471_("pvp")
    fightingStyle = FightingStyle.values()[tag.m_128451_("fightingStyle")]
    variant = MobVariants[tag.m_128461_("variant")]
    tag.m_128469_("equipment").let { eq -> for (slot in RSMCEquipmentSlot.values()) equipment.inventory[slot] = ItemStack.m_41712_(eq.m_128469_(slot.name)) }
    tag.m_128469_("cooldowns").let { c -> c.m_128431_().forEach { cooldowns[it] = c.m_128454_(it) } }
    tag.m_128469_("slayer").let { c -> c.m_128431_().forEach { gem -> c.m_128469_(gem).let { l -> slayer.tasks[gem] = List(l.m_128431_().size) { l.m_128461_("$it") } } } }
    bank.clear()
    tag.m_128437_("bank", 10).forEach { bank += WrappedStack(ItemStack.m_41712_(it as CompoundTag), it.m_128451_("banked")) }
    slayer.assignment = tag.m_128469_("slayerAssignment").takeIf { it.m_128441_("id") }?.let { SlayerAssignment(it.m_128461_("id"), it.m_128451_("count"), it.m_128451_("points")) }
    slayer.points = tag.m_128451_("slayerPoints")
}
