/*
 * Bundles one leather tier's hide, leather, six armor pieces and buckler, deriving levels,
 * experience, durability and the equip level from tierValue. LeatherItemKitRegister holds the
 * registry entries, and each getter resolves one, so they can be used only once registration has
 * run. postInit adds a value mapper that prices leather from hide, gives every piece Defence and
 * Ranged requirements and ranged stats, and adds the armor guide.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.setCombatType
import com.teltavel.rsmc.skill.combat.weapon
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.resources.ResourceKey
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.Item
import net.minecraft.world.level.biome.Biome

class LeatherItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    val biomes: Array<ResourceKey<Biome>>,
    maxDamageOverride: Int? = null
) : ItemKit(name, 1f / tierValue.toFloat()), ArmorSetProvider {
    /**
     * Tier 2.0 gives level 10 and experience 2 * 2 * 5 + 20 = 40; tier 1.0 gives level 0 and
     * experience 25.
     */
    val level = ((tierValue - 1) * 10).toInt()
    val experience = tierValue * tierValue * 5 + 20

    /**
     * A non-null override wins; otherwise tier 2.0 gives (2 + 2) * 2 * 50 = 400 uses and tier 1.0
     * gives 150.
     */
    internal val maxUses = maxDamageOverride ?: ((tierValue + 2) * tierValue * 50).toInt()

    /**
     * The level needed to equip the items, truncated: tier 2.0 gives 20 / 3 = 6.67, so 6.
     */
    private val usageLevel = ((tierValue - 1) * 20 / 3).toInt()

    private val register = LeatherItemKitRegister(name, this)

    val kebbit_hide: Item get() = register.kebbit_hide.get()
    val kebbit_leather: Item get() = register.kebbit_leather.get()

    val boots: ItemArmor get() = register.boots.get()
    val legs: ItemArmor get() = register.legs.get()
    val chest: ItemArmor get() = register.chest.get()
    val cowl: ItemArmor get() = register.cowl.get()
    val vambrace: ItemArmor get() = register.vambrace.get()
    val buckler: ItemDecoratableMeleeWeapon get() = register.buckler.get()
    val cloak: ItemCape get() = register.cloak.get()

    /**
     * Both this set and armorItems are rebuilt on each access in the same piece order.
     */
    override val armorSet get() = ArmorSet(boots, legs, chest, cowl, vambrace, buckler, cloak)

    val armorItems get() = arrayOf<Item>(boots, legs, chest, cowl, vambrace, buckler, cloak)

    override fun postInit() {
        ItemValueMappers.addMapper {
            // The leather is worth 90% of the hide, truncated toward zero, so a hide worth 15
            // gives leather worth 13.
            kebbit_leather.value = (kebbit_hide.value * 0.90).toInt()
        }

        registerEquipment()
        registerGuides()
    }

    private fun registerEquipment() {
        // The stat scale is usageLevel / 10.0, so usageLevel 6 gives 0.6.
        val helper = StatHelper(usageLevel / 10.0, CombatTypes.ranged)
        // The buckler is registered as a one-handed off-hand weapon with 72 ticks, needing the
        // same Defence and Ranged level as the armor.
        weapon(
            buckler,
            Skills.DEFENCE to usageLevel,
            Skills.RANGED to usageLevel,
            ticks = 72,
            twoHanded = false,
            hand = InteractionHand.OFF_HAND,
            stats = helper.shieldStats
        )

        boots.equipment(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel, stats = helper.bootStats)
        legs.equipment(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel, stats = helper.legsStats)
        chest.equipment(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel, stats = helper.chestStats)
        cowl.equipment(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel, stats = helper.headStats)
        vambrace.equipment(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel, stats = helper.gloveStats)
        cloak.equipment(Skills.DEFENCE to usageLevel, Skills.RANGED to usageLevel, stats = helper.capeStats)

        // Every piece, including the buckler, gets the ranged combat type.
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
            // Only the chest is passed, so one guide entry covers the whole set.
            addItemGuidesFromRequirements(
                chest,
                "guide.armor.notification",
                "guide.armor.description",
                "guide.category.leather.armor",
                "guide.material.leather.${materialName}"
            )
        }
    }
}
