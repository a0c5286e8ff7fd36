/*
 * Kotlin extension helpers for items and stacks, with @JvmName twins so that Java callers get
 * distinct names. Values, heal amounts, masses, potion ingredients and construction requirements
 * come from the shared registries keyed by item, while the trim colour and a per-stack value are
 * kept in the stack's own tag. Stack builders and InteractionResultHolder shortcuts keep the use
 * methods of the item classes short.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.data.HealingItems
import com.teltavel.rsmc.item.data.mass.ItemMasses
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.herblore.data.Herbs
import com.teltavel.rsmc.skill.herblore.data.Ingredients
import com.teltavel.rsmc.skill.herblore.data.Liquids
import com.teltavel.rsmc.skill.herblore.data.PotionIngredient
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import net.minecraft.Util
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionResult
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.Level

/**
 * Each read makes a new one-item stack; nothing is cached.
 */
val ItemLike.stack: ItemStack @JvmName("stackOf") get() = ItemStack(this)

fun ItemLike.stack(count: Int) = ItemStack(this, count)

/**
 * Creates a one-item stack, lets block edit that stack's tag through StackBuilder, and returns the
 * same stack.
 */
fun Item.stack(block: StackBuilder.() -> Unit): ItemStack = StackBuilder(stack).apply(block).stack

/**
 * These are Java-callable forms of the stack helpers above.
 */
fun ItemLike.getStack() = stack

@JvmName("getStackOf")
fun getStack(item: ItemLike) = item.stack

@JvmName("stackOfCount")
fun stack(item: ItemLike, count: Int) = item.stack(count)

/** Fills the tag of a new stack. */
class StackBuilder(val stack: ItemStack) {
    fun cTag(block: CompoundTag.() -> Unit) { stack.m_41784_().block() }
    fun setTag(key: String, value: String) { stack.m_41784_().m_128359_(key, value) }
}

fun CompoundTag.cDouble(key: String, value: Double) = m_128347_(key, value)
fun CompoundTag.cInt(key: String, value: Int) = m_128405_(key, value)
/** A null value is left out. */
fun CompoundTag.string(key: String, value: String?) { value?.let { m_128359_(key, it) } }

/**
 * The value is stored in ItemValues keyed by the item, so setting it affects every stack of that
 * item and not just one stack.
 */
var ItemLike.value: Int
    get() = ItemValues.getItemValue(this)
    set(value) = ItemValues.setItemValue(this, value)

@JvmName("getValueOf")
fun ItemLike.getValue() = value

@JvmName("setValueOf")
fun ItemLike.setValue(value: Int) { this.value = value }

@JvmName("getValueFor")
fun getValue(item: ItemLike) = item.value

@JvmName("setValueFor")
fun setValue(item: ItemLike, value: Int) { item.value = value }

/**
 * The stack's value as ItemValues.getStackData reports it; valueOf below is the same read exposed
 * as a property.
 */
fun ItemStack.getValue() = ItemValues.getStackData(this)

val ItemStack.value: Int @JvmName("valueOf") get() = getValue()

/** A value on the stack itself, read before the item's. */
fun ItemStack.setValue(value: Int) = m_41784_().m_128405_("itemValue", value)

/**
 * Each holder wraps this same stack, so a use method can return it with SUCCESS, FAIL or PASS in
 * one word.
 */
val ItemStack.success get() = InteractionResultHolder(InteractionResult.SUCCESS, this)
val ItemStack.fail get() = InteractionResultHolder(InteractionResult.FAIL, this)
val ItemStack.pass get() = InteractionResultHolder(InteractionResult.PASS, this)

var Item.healing: Float?
    get() = HealingItems.getHealAmount(this)
    set(value) = HealingItems.setHealAmount(this, value)

/**
 * Java-facing setter; unlike the property, it takes a non-null Float.
 */
@JvmName("setHealingOf")
fun Item.setHealing(value: Float) { healing = value }

/**
 * The lookup uses only the stack's item, so the stack's count and tag do not change the result.
 */
fun ItemStack.getHealAmount() = HealingItems.getHealAmount(m_41720_())

fun ItemStack.getMass() = ItemMasses.getMass(this)

/** Requirement to place the item as a construction. */
fun getPlaceRequirement(item: Item): SkillRequirements? = Constructions[item]?.requirements

/**
 * Each looks up the stack's item alone in its table and passes the table's null straight through.
 */
fun ItemStack.getIngredient(): PotionIngredient? = Ingredients[m_41720_()]
fun ItemStack.getHerb(): PotionMixin? = Herbs[m_41720_()]
fun ItemStack.getLiquid(): PotionMixin? = Liquids[m_41720_()]

@JvmName("getIngredientOf")
fun getIngredient(stack: ItemStack) = stack.getIngredient()
@JvmName("getHerbOf")
fun getHerb(stack: ItemStack) = stack.getHerb()
@JvmName("getLiquidOf")
fun getLiquid(stack: ItemStack) = stack.getLiquid()

/**
 * Tag key shared by the trim getter and the trim setter.
 */
private const val KEY_TRIM = "trimColor"

/**
 * Null unless the stack has a tag and the tag passes the key check, so a stored 0 stays distinct
 * from having no colour.
 */
fun getTrimColor(stack: ItemStack): Int? = stack.m_41783_()?.takeIf { it.m_128441_(KEY_TRIM) }?.m_128451_(KEY_TRIM)

fun ItemStack.setTrimColor(color: Int) = m_41784_().m_128405_(KEY_TRIM, color)

/**
 * Infix, so Kotlin can write `stack setCharm charm`; it delegates to ItemJewelry.setCharm.
 */
infix fun ItemStack.setCharm(charm: Charm) = ItemJewelry.setCharm(this, charm)

/**
 * Sends key as a translatable chat component, which is resolved in the receiver's language.
 */
fun Player.sendMessage(key: String, world: Level) = m_6352_(TranslatableComponent(key), Util.f_137441_)
