/*
 * Defines one gem tier's blocks, items, derived numbers and setup steps. The constructor turns
 * tierValue into a level, experience, durability and equipment requirement. It hands its name to a
 * registration object, which holds the registered items; every item property here only reads
 * through that object. postInit then adds value mappers, a construction entry, magic equipment
 * stats and combat type, and guide entries, and each of these steps reads the registered items.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.ItemSlayerGem
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.setCombatType
import com.teltavel.rsmc.skill.combat.weapon
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.skill.slayer.SlayerGemData
import com.teltavel.rsmc.util.ItemValueMappers

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

import kotlin.math.ceil

/**
 * The second ItemKit argument is the reciprocal of the tier, so tier 2.0 passes 0.5.
 */
class GemItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    val rune: () -> Item,
    maxDamageOverride: Int? = null,
) : ItemKit(name, 1.0f / tierValue.toFloat()), ArmorSetProvider {
    /**
     * For tier 2.0 this is (3*2) - 2 = 4; toInt drops any fraction before the subtraction.
     */
    val level = ((tierValue + 1) * tierValue).toInt() - 2
    /**
     * This uses the same product, so tier 2.0 gives 6*3 + 10 = 28.0; the construction entry uses
     * ten times this value.
     */
    val experience = ((tierValue + 1) * tierValue) * 3.0 + 10
    val slayerGemData = SlayerGemData(tierValue)
    /**
     * A non-null maxDamageOverride wins, even 0; otherwise tier 2.0 gives 4*2*50 = 400.
     */
    internal val maxUses: Int = maxDamageOverride ?: ((tierValue + 2) * tierValue * 50).toInt()
    /**
     * This is the Defence and Magic requirement for every armor piece; tier 2.0 gives 7.5,
     * truncated to 7, and tier 1.0 gives 0.
     */
    private val usageLevel = ((tierValue - 1) * 7.5).toInt()

    /**
     * It is built during construction with this kit, before any item getter below can run.
     */
    private val register = GemItemKitRegistration(name, this)

    /**
     * Each getter reads through the registration's holder on every access; none of them caches the
     * item.
     */
    val storage_block: Block get() = register.storage_block.get()

    val uncut_gem: Item get() = register.uncut_gem.get()

    val gem: Item get() = register.gem.get()

    val gemscale: Item get() = register.gemscale.get()

    val slayer_gem: ItemSlayerGem get() = register.slayer_gem.get()

    val boots: ItemArmor get() = register.boots.get()

    val legs: ItemArmor get() = register.legs.get()

    val chest: ItemArmor get() = register.chest.get()

    val hood: ItemArmor get() = register.hood.get()

    val gloves: ItemArmor get() = register.gloves.get()

    val bulwark: ItemDecoratableMeleeWeapon get() = register.bulwark.get()

    val mantle: ItemCape get() = register.mantle.get()

    /**
     * A new ArmorSet is built on each read, in the same piece order as armorItems.
     */
    override val armorSet: ArmorSet
        get() =
            ArmorSet(
                boots,
                legs,
                chest,
                hood,
                gloves,
                bulwark,
                mantle,
            )

    val armorItems: Array<Item>
        get() = arrayOf(
            boots,
            legs,
            chest,
            hood,
            gloves,
            bulwark,
            mantle,
        )

    override fun postInit() {
        // Prices come from the uncut gem in a fixed order. An uncut value of 100 gives a gem of
        // 90, a gemscale of 90*0.9/4 = 20.25, truncated to 20, and a storage block of 810. The gem
        // is set first because the other two read it.
        ItemValueMappers.addMapper {
            gem.value = (uncut_gem.value * 0.9).toInt()
            gemscale.value = (gem.value * 0.9 / 4).toInt()
            storage_block.value = gem.value * 9
        }
        Constructions.builtin {
            // After the block come the level, the experience times ten, a group key and a count of
            // ceil(tier*4). Tier 2.0 needs 8 and tier 1.5 needs 6.
            addConstruction(
                storage_block,
                level,
                experience * 10.0,
                "gems",
                ceil(tierValue * 4).toInt(),
                true,
            )
        }
        registerEquipment()
        registerGuides()
    }

    private fun registerEquipment() {
        // The stat scale is a tenth of the requirement, so 7 becomes 0.7.
        val armorLevel = usageLevel / 10.0
        val helper = StatHelper(armorLevel, CombatTypes.magic)
        // Only the bulwark is registered as an off-hand weapon; it has the same requirements as
        // the armor.
        this.bulwark.weapon(
            arrayOf(Skills.DEFENCE to usageLevel, Skills.MAGIC to usageLevel),
            72L,
            false,
            InteractionHand.OFF_HAND,
            helper.shieldStats,
        )
        this.boots.equipment(arrayOf(Skills.DEFENCE to usageLevel, Skills.MAGIC to usageLevel), helper.bootStats)
        this.legs.equipment(arrayOf(Skills.DEFENCE to usageLevel, Skills.MAGIC to usageLevel), helper.legsStats)
        this.chest.equipment(arrayOf(Skills.DEFENCE to usageLevel, Skills.MAGIC to usageLevel), helper.chestStats)
        this.hood.equipment(arrayOf(Skills.DEFENCE to usageLevel, Skills.MAGIC to usageLevel), helper.headStats)
        this.gloves.equipment(arrayOf(Skills.DEFENCE to usageLevel, Skills.MAGIC to usageLevel), helper.gloveStats)
        this.mantle.equipment(arrayOf(Skills.DEFENCE to usageLevel, Skills.MAGIC to usageLevel), helper.capeStats)

        // All seven pieces are set to magic, which matches the magic StatHelper used above.
        this.bulwark.setCombatType(CombatTypes.magic)
        this.boots.setCombatType(CombatTypes.magic)
        this.legs.setCombatType(CombatTypes.magic)
        this.chest.setCombatType(CombatTypes.magic)
        this.hood.setCombatType(CombatTypes.magic)
        this.gloves.setCombatType(CombatTypes.magic)
        this.mantle.setCombatType(CombatTypes.magic)
    }

    private fun registerGuides() {
        Guides.builtin {
            // The guide entries are built from the chest piece's requirements.
            addItemGuidesFromRequirements(
                chest,
                "guide.armor.notification",
                "guide.armor.description",
                "guide.category.gemscale.armor",
                "guide.material.gem.$materialName",
            )
        }

        addSlayerGuide(slayer_gem)
    }

    /**
     * The slayer guide uses the kit's level and is filed under the shared slayer gems category.
     */
    private fun addSlayerGuide(item: Item) {
        val stack = item.stack
        val guide =
            ItemGuide(
                level,
                stack,
                TranslatableComponent("guide.slayer.gems.notification", stack.m_41786_()),
                TranslatableComponent("guide.slayer.gems.description", stack.m_41786_()),
            )
        Skills.SLAYER.skillGuide.addGuide(guide, "guide.slayer.gems.category")
    }
}
