/*
 * A jewelry charm defined by a name, an icon, a preferred gem and item, a behavior and equipment
 * stat bonuses filled in once by the constructor's setup lambda. Callers add event handlers per
 * event class with the set operator, and each registration also records the class in a set shared
 * by all charms so capture can cheaply tell whether any charm handles an event. Right-click,
 * item-use and event dispatch all first compute a power from the held stack's gem and item type,
 * then pass it to the behavior or the matching handlers.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.util.NamedObject
import kotlin.math.abs
import kotlin.math.pow
import kotlin.reflect.KClass
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level
import net.minecraftforge.eventbus.api.Event

class Charm(
    override val name: String,
    val itemIcon: ItemStack,
    private val preferredGem: GemItemKit,
    private val preferredItem: Item,
    private val behavior: CharmBehavior,
    statSetup: (MutableMap<EquipmentStat, Int>) -> Unit
) : Comparable<Charm>, NamedObject {

    val displayName: Component get() = TranslatableComponent("charm.$name")
    val description: List<Component>
        get() = TranslatableComponent("charm.$name.desc").m_6111_().split("_").map { TextComponent(it) }

    /**
     * Built once at construction, unlike displayName and description, which make new components on
     * every access.
     */
    val tooltip: List<Component> = listOf(displayName, *description.toTypedArray())

    /**
     * Keys are exact event classes, so a handler registered for a parent class is not found for a
     * subclass event.
     */
    private val behaviors = HashMap<KClass<out Event>, MutableList<(LivingEntity, Double, ItemStack, Event) -> Unit>>()
    private val equipmentStats = HashMap<EquipmentStat, Int>()

    init { statSetup(equipmentStats) }

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Event> set(eventClass: KClass<out T>, value: (LivingEntity, Double, ItemStack, T) -> Unit) {
        // The unchecked cast holds because onEvent only invokes a list with events whose runtime
        // class equals the key it was stored under.
        behaviors.getOrPut(eventClass) { ArrayList() }.add(value as (LivingEntity, Double, ItemStack, Event) -> Unit)
        CAPTURED_EVENTS.add(eventClass)
    }

    override fun compareTo(other: Charm): Int = name.compareTo(other.name)

    // Full power on the preferred item, falling off with the gem's level distance from the preferred gem
    fun getPower(stack: ItemStack): Double {
        // A stack without a gem gives zero power.
        val gem = ItemJewelry.getGem(stack) ?: return 0.0

        val typePower = if (stack.m_41720_() == preferredItem) 1.0 else 0.25
        val difference = abs(gem.level - preferredGem.level)

        // For example, the preferred item with a gem 7 levels off gives 1 / (49 / 70 + 1), about
        // 0.59; any other item with the preferred gem gives 0.25.
        return typePower / (difference.toDouble().pow(2) / 70 + 1)
    }

    fun getStatBonus(stat: EquipmentStat): Int = equipmentStats[stat] ?: 0

    fun onRightClick(source: ItemStack, world: Level, player: Player): Boolean {
        return behavior.onRightClick(getPower(source), source, world, player)
    }

    fun onItemUse(context: UseOnContext): Boolean {
        return behavior.onItemUse(getPower(context.m_43722_()), context)
    }

    fun onEvent(entity: LivingEntity, source: ItemStack, event: Event) {
        // Events without handlers on this charm return before the power is computed.
        val handlers = behaviors[event::class] ?: return
        val power = getPower(source)

        handlers.forEach { it(entity, power, source, event) }
    }

    companion object {

        private val CAPTURED_EVENTS = HashSet<KClass<out Event>>()

        /**
         * Answers whether any charm has registered a handler for the event's exact class.
         */
        fun capture(event: Event) = CAPTURED_EVENTS.contains(event::class)
    }
}
