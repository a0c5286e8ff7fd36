/*
 * Defines one tier of dragonhide ranged armor from a single tierValue, which sets its level,
 * experience, durability and requirement level. The kit owns a DragonhideItemRegistry that
 * registers the items, and the getters look up those entries each time they are read. postInit
 * then prices hide and leather, sets requirements and stats on every piece, marks each piece
 * ranged and adds guide entries, so it needs the registered items to be resolvable.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.setCombatType
import com.teltavel.rsmc.skill.combat.weapon
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.util.ItemValueMappers

import net.minecraft.world.InteractionHand
import net.minecraft.world.item.Item

class DragonhideItemKit(
        name: String,
        val tierValue: Double,
        val color: Int,
        val family: EntityLibrary.DragonFamily,
        maxDamageOverride: Int? = null,
): ItemKit(name, 1f / tierValue.toFloat()), ArmorSetProvider {
    /**
     * Tier 4.0 gives (5 * 10 + 5) = 55.
     */
    val level = ((tierValue + 1) * 10 + 5).toInt()

    /**
     * Recomputed on every read; tier 4.0 gives 62, and each whole tier step adds 8.
     */
    val experience
        get() = (tierValue - 4) * 8 + 62

    /**
     * Without an override, tier 4.0 gives 6 * 4 * 50 = 1200.
     */
    val maxUses = maxDamageOverride ?: ((tierValue + 2) * tierValue * 50).toInt()
    /**
     * Defence and Ranged level needed to equip each piece; tier 4.0 gives 40.
     */
    private val usageLevel = (tierValue * 10).toInt()

    /**
     * Declared after maxUses because the registry reads kit.maxUses while it is built; placed
     * earlier it would see the field's default of 0.
     */
    private val register = DragonhideItemRegistry(name, this)

    val hide get() = register.hide.get()
    val leather get() = register.leather.get()
    val boots get() = register.boots.get()
    val legs get() = register.legs.get()
    val chest get() = register.chest.get()
    val cowl get() = register.cowl.get()
    val vambrace get() = register.vambrace.get()
    val buckler get() = register.buckler.get()
    val cloak get() = register.cloak.get()

    override val armorSet
        get() = ArmorSet(boots, legs, chest, cowl, vambrace, buckler, cloak)

    fun getArmorItems() = arrayOf<Item>(boots, legs, chest, cowl, vambrace, buckler, cloak)

    override fun postInit() {
        // Tier 4.0 prices the hide at 135, and each whole tier step adds 5.
        hide.value = (135 + (tierValue - 4).times(5)).toInt()

        // Leather is priced inside a mapper at 90 percent of hide.value, truncated, so 135 becomes
        // 121.
        ItemValueMappers.addMapper {
            leather.value = (hide.value * 0.9).toInt()
        }

        registerEquipment()
        registerGuides()
    }

    private fun registerEquipment() {
        val helper = StatHelper(tierValue, CombatTypes.ranged)

        // The buckler is the only piece registered as a one-handed off-hand weapon, with shield
        // stats from the same ranged helper.
        buckler.weapon(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel,
            ticks = 72L,
            twoHanded = false,
            hand = InteractionHand.OFF_HAND,
            stats = helper.shieldStats)

        boots.equipment(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel, stats = helper.bootStats)
        legs.equipment(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel, stats = helper.legsStats)
        chest.equipment(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel, stats = helper.chestStats)
        cowl.equipment(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel, stats = helper.headStats)
        vambrace.equipment(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel, stats = helper.gloveStats)
        cloak.equipment(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel, stats = helper.capeStats)

        buckler.setCombatType(CombatTypes.ranged)
        boots.setCombatType(CombatTypes.ranged)
        legs.setCombatType(CombatTypes.ranged)
        chest.setCombatType(CombatTypes.ranged)
        cowl.setCombatType(CombatTypes.ranged)
        vambrace.setCombatType(CombatTypes.ranged)
        cloak.setCombatType(CombatTypes.ranged)
    }

    private fun registerGuides() {
        Guides.builtin {
            // Only the chest seeds the guides; this@DragonhideItemKit picks the kit's materialName
            // rather than one from the builtin receiver.
            addItemGuidesFromRequirements(
                chest,
                "guide.armor.notification",
                "guide.armor.description",
                "guide.category.dragonhide.armor",
                "guide.material.dragonhide.${this@DragonhideItemKit.materialName}"
            )
        }
    }
}
