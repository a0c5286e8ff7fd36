/*
 * Registers combat data on items in four maps keyed by Item (equipment details, combat type,
 * passive effect and special attack), so every stack of an item shares that data. The equipment
 * and weapon builders and the setters write these maps, and combat code reads them back through
 * the stack lookups. Setting details or a special attack to null removes the entry.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.detail.StaticEquipmentDetails
import com.teltavel.rsmc.skill.combat.equipment.passive.PassiveEffect
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.weapondetail.StaticWeaponDetails
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * Each map holds at most one entry per item, and a later registration replaces an earlier one.
 */
private val details = HashMap<Item, EquipmentDetails>()
private val combatTypes = HashMap<Item, CombatType>()
private val passiveEffects = HashMap<Item, PassiveEffect>()
private val specialAttacks = HashMap<Item, SpecialAttack>()

var Item.equipmentDetails: EquipmentDetails?
    get() = details[this]
    set(value) { if (value == null) details.remove(this) else details[this] = value }

/**
 * The JVM name keeps this apart from the property setter, which would compile to the same static
 * signature.
 */
@JvmName("setEquipmentDetailsOf")
fun Item.setEquipmentDetails(value: EquipmentDetails) { equipmentDetails = value }

/**
 * It is named apart from the Item extension, whose JVM signature would otherwise be identical.
 */
@JvmName("setEquipmentDetailsFor")
fun setEquipmentDetails(item: Item, value: EquipmentDetails) = item.setEquipmentDetails(value)

/**
 * Null when no details are registered for the stack's item.
 */
fun ItemStack.getEquipmentDetails() = m_41720_().equipmentDetails

/** Whether the player meets the stack's wield requirements (none: true); the player is told each level missing. */
fun Player.canWield(stack: ItemStack) = stack.getEquipmentDetails()?.getEquipRequirements(stack)?.checkAndNotify(this) ?: true

fun Item.setCombatType(type: CombatType) { combatTypes[this] = type }

/**
 * This needs its own JVM name because the extension compiles to the same signature.
 */
@JvmName("setCombatTypeFor")
fun setCombatType(item: Item, type: CombatType) = item.setCombatType(type)

fun getCombatType(stack: ItemStack) = combatTypes[stack.m_41720_()]

fun Item.setPassiveEffect(effect: PassiveEffect) { passiveEffects[this] = effect }

/**
 * CombatCalculator.getBoost collects these over the worn stacks and counts each distinct effect
 * once, so two items that share one effect give its boost only once.
 */
fun getPassiveEffect(stack: ItemStack) = passiveEffects[stack.m_41720_()]

var Item.specialAttack: SpecialAttack?
    get() = specialAttacks[this]
    set(value) { if (value == null) specialAttacks.remove(this) else specialAttacks[this] = value }

/**
 * The JVM name avoids a clash with the property setter.
 */
@JvmName("setSpecialAttackOf")
fun Item.setSpecialAttack(value: SpecialAttack) { specialAttack = value }

fun getSpecialAttack(stack: ItemStack) = stack.m_41720_().specialAttack

/** Sets requirements, stats and weapon details of the item. */
fun Item.equipment(
    requiredSkills: Array<Pair<SkillBase, Int>>,
    stats: (MutableMap<EquipmentStat, Int>) -> Unit = {},
    weaponDetails: WeaponDetails? = null
) {
    // The stats lambda fills a fresh map; the default lambda leaves it empty, so the item gets no
    // stat bonuses.
    val map = HashMap<EquipmentStat, Int>().also(stats)
    // Each pair becomes a level requirement with no experience, and a skill listed twice keeps its
    // last level. This replaces any details already set on the item.
    equipmentDetails = StaticEquipmentDetails(SkillRequirements(*requiredSkills), map, weaponDetails)
}

/**
 * Weapon details come before stats so that the stats lambda can trail the call. For example,
 * equipment(Skills.ATTACK, 40) { it[EquipmentStats.accuracyMelee] = 10 } requires Attack 40 and
 * gives that stat 10.
 */
fun Item.equipment(skill: SkillBase, skillLevel: Int, weaponDetails: WeaponDetails? = null, stats: (MutableMap<EquipmentStat, Int>) -> Unit = {}) =
    equipment(arrayOf(skill to skillLevel), stats, weaponDetails)

fun Item.equipment(vararg requirements: Pair<SkillBase, Int>, weaponDetails: WeaponDetails? = null, stats: (MutableMap<EquipmentStat, Int>) -> Unit = {}) =
    equipment(arrayOf(*requirements), stats, weaponDetails)

/**
 * This Java-named form takes no weapon details, so they stay null.
 */
@JvmName("equipmentFor")
fun equipment(item: Item, requiredSkills: Array<Pair<SkillBase, Int>>, stats: (MutableMap<EquipmentStat, Int>) -> Unit = {}) =
    item.equipment(requiredSkills, stats)

/**
 * Without this name it would share a JVM signature with the extension of the same parameters; the
 * same holds for the vararg form.
 */
@JvmName("equipmentFor")
fun equipment(item: Item, skill: SkillBase, skillLevel: Int, weaponDetails: WeaponDetails? = null, stats: (MutableMap<EquipmentStat, Int>) -> Unit = {}) =
    item.equipment(skill, skillLevel, weaponDetails, stats)

@JvmName("equipmentFor")
fun equipment(item: Item, vararg requirements: Pair<SkillBase, Int>, weaponDetails: WeaponDetails? = null, stats: (MutableMap<EquipmentStat, Int>) -> Unit = {}) =
    item.equipment(arrayOf(*requirements), stats, weaponDetails)

/** Equipment whose weapon details take ticks per attack, two-handedness and the hand it is held in. */
@JvmName("weaponArray")
fun Item.weapon(
    requiredSkills: Array<Pair<SkillBase, Int>>,
    ticks: Long,
    twoHanded: Boolean = false,
    hand: InteractionHand? = null,
    stats: (MutableMap<EquipmentStat, Int>) -> Unit = {}
) = equipment(requiredSkills, stats, StaticWeaponDetails(ticks, twoHanded, hand))

/**
 * ticks sets how long CombatHandler.attack waits between attacks with this held weapon, while
 * items without weapon details wait 20. For example, weapon(Skills.ATTACK, 60, 4) attacks every 4
 * ticks.
 */
fun Item.weapon(skill: SkillBase, skillLevel: Int, ticks: Long, twoHanded: Boolean = false, hand: InteractionHand? = null, stats: (MutableMap<EquipmentStat, Int>) -> Unit = {}) =
    weapon(arrayOf(skill to skillLevel), ticks, twoHanded, hand, stats)

/**
 * ticks must be passed by name because it follows the varargs.
 */
fun Item.weapon(vararg requirements: Pair<SkillBase, Int>, ticks: Long, twoHanded: Boolean = false, hand: InteractionHand? = null, stats: (MutableMap<EquipmentStat, Int>) -> Unit = {}) =
    weapon(arrayOf(*requirements), ticks, twoHanded, hand, stats)

/**
 * The JVM name avoids a clash with the extension, which compiles to the same signature.
 */
@JvmName("weaponFor")
fun weapon(item: Item, skill: SkillBase, skillLevel: Int, ticks: Long, twoHanded: Boolean = false, hand: InteractionHand? = null, stats: (MutableMap<EquipmentStat, Int>) -> Unit = {}) =
    item.weapon(skill, skillLevel, ticks, twoHanded, hand, stats)

@JvmName("weaponFor")
fun weapon(item: Item, vararg requirements: Pair<SkillBase, Int>, ticks: Long, twoHanded: Boolean = false, hand: InteractionHand? = null, stats: (MutableMap<EquipmentStat, Int>) -> Unit = {}) =
    item.weapon(arrayOf(*requirements), ticks, twoHanded, hand, stats)
