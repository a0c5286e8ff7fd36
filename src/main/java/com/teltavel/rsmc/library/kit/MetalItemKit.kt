/*
 * Derives every number for one metal tier from a single tierValue, registers a tool tier with
 * Forge's TierSortingRegistry while the kit is being constructed, and exposes that metal's blocks
 * and items through getters. Each getter calls get() on the matching entry of a
 * MetalItemKitRegistration, so the entries must be resolvable before any getter is read. postInit
 * reads them in a fixed order: it sets the storage block's item value, adds construction entries
 * for the four blocks, attaches combat stats and skill requirements to weapons and armor, and then
 * adds skill guides. The level, experience and usageLevel computed here are the values those later
 * steps pass on.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.BlockBurner
import com.teltavel.rsmc.block.BlockRange
import com.teltavel.rsmc.block.BlockStatuette
import com.teltavel.rsmc.item.ItemAmmo
import com.teltavel.rsmc.item.ItemArmor
import com.teltavel.rsmc.item.ItemCape
import com.teltavel.rsmc.item.ItemDecoratableMeleeWeapon
import com.teltavel.rsmc.item.ItemDecoratableProjectileLauncher
import com.teltavel.rsmc.item.ItemHammer
import com.teltavel.rsmc.item.ItemHoe
import com.teltavel.rsmc.item.ItemNail
import com.teltavel.rsmc.item.ItemThrown
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.item.setValue
import com.teltavel.rsmc.item.model.armor.EquipmentRendererSet
import com.teltavel.rsmc.item.model.armor.GenericArmorModelSet
import com.teltavel.rsmc.library.item.GuideHelper
import com.teltavel.rsmc.library.tier.RSMCTier
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.setCombatType
import com.teltavel.rsmc.skill.combat.weapon
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.guide.ItemGuide
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material
import net.minecraftforge.common.TierSortingRegistry
import kotlin.math.ceil

/**
 * Passes 1 / tierValue to ItemKit as its second argument, so tierValue 2.0 gives 0.5f. A larger
 * tierValue raises every derived stat below. maxDamageOverride replaces only the durability
 * formula and leaves the other stats unchanged.
 */
class MetalItemKit(
    name: String,
    val tierValue: Double,
    val color: Int,
    woodColor: Int = Colors.Wood.oak.first,
    equipmentRenderers: EquipmentRendererSet = GenericArmorModelSet,
    maxDamageOverride: Int? = null
) :
    ItemKit(name, 1f / tierValue.toFloat()), ArmorSetProvider {

    /**
     * Truncates toward zero, so tierValue 1.0 gives 0, 3.0 gives 30 and 2.5 gives 22 (22.5
     * truncated).
     */
    val level = ((tierValue - 1) * 15).toInt()
    /**
     * Linear in tierValue: 1.0 gives 10.0 and 3.0 gives 40.0. postInit multiplies it by 10 for
     * construction entries.
     */
    val experience = tierValue * 15 - 5
    /**
     * Any non-null override wins, including 0. Otherwise the formula grows quadratically:
     * tierValue 1.0 gives 3 * 2 * 50 = 300 and 3.0 gives 5 * 4 * 50 = 1000.
     */
    val maxUses = maxDamageOverride ?: ((tierValue + 2) * (tierValue + 1) * 50).toInt()
    /**
     * Truncates before adding one, so tierValue 2.5 and 2.0 both give 3.
     */
    internal val harvestLevel = tierValue.toInt() + 1
    /**
     * tierValue 1.0 gives 5.0f and 3.0 gives 8.0f.
     */
    private val efficiency = tierValue.toFloat() * 1.5f + 3.5f

    /**
     * The single level requirement that registerEquipment puts on every weapon and armor piece and
     * that addGuide uses by default. tierValue 1.0 gives 0 and 3.0 gives 20.
     */
    internal val usageLevel = ((tierValue - 1) * 10).toInt()

    /**
     * Built from the three values above, so it must be declared after them; Kotlin runs property
     * initializers in textual order.
     */
    internal val tier = RSMCTier(
        harvestLevel, maxUses, efficiency
    )

    init {
        // Runs when the kit is constructed, before the register property below is initialized. The
        // two empty lists declare no ordering against other tiers.
        TierSortingRegistry.registerTier(
            tier, ResourceLocation("rsmc", this.materialName), listOf(), listOf()
        )
    }

    companion object {
        /**
         * Turns a type into a pair of translation keys, for example "usage" into
         * "guide.usage.notification" and "guide.usage.description".
         */
        private class GuideData(type: String) {
            val notification = "guide.$type.notification"
            val description = "guide.$type.description"
        }

        /**
         * Lives in the companion, so it is built once and every kit that reads it gets the same
         * properties object.
         */
        internal val METAL_PROPERTIES: BlockBehaviour.Properties =
            BlockBehaviour.Properties.m_60939_(Material.f_76279_)
                .m_60918_(SoundType.f_56743_)
                .m_60913_(4F, 10000F)
                .m_60999_()

        /**
         * Supplies the notification and description keys that the four-argument addGuide uses for
         * every tool guide.
         */
        private val USAGE = GuideData("usage")
    }

    /**
     * Initialized after the init block, so the tier is already registered when the registration
     * object receives this kit.
     */
    private val register = MetalItemKitRegistration(name, this, woodColor, equipmentRenderers)

    //BLOCK
    val storage_block: Block get() = register.storage_block.get()
    /**
     * Like every getter below, this resolves the entry on each access instead of caching it.
     */
    val burner: BlockBurner get() = register.burner.get()
    val statuette: BlockStatuette get() = register.statuette.get()
    val range: BlockRange get() = register.range.get()
    /**
     * Builds a fresh array on each call, resolving all four blocks in this order.
     */
    val blocks get() = arrayOf<Block>(storage_block, burner, statuette, range)

    //SMITHING
    val bar: Item get() = register.bar.get()
    val links: Item get() = register.links.get()
    val nails: ItemNail get() = register.nails.get()
    /**
     * Holds only the smithing parts. Finished gear appears in the other groups.
     */
    val smithingItems get() = arrayOf<Item>(bar, links, nails)

    //FLETCHING
    val arrowhead: Item get() = register.arrowhead.get()
    val unfinished_bolt: Item get() = register.unfinished_bolt.get()
    val dart_tip: Item get() = register.dart_tip.get()
    val javelin_head: Item get() = register.javelin_head.get()
    val limbs: Item get() = register.limbs.get()
    val unstrung_crossbow: Item get() = register.unstrung_crossbow.get()
    /**
     * Each call resolves all six entries into a new array.
     */
    val fletchingItems
        get() = arrayOf<Item>(arrowhead, unfinished_bolt, dart_tip, javelin_head, limbs, unstrung_crossbow)

    //TOOL
    val hammer: ItemHammer get() = register.hammer.get()
    val spade: Item get() = register.spade.get()
    val hatchet: Item get() = register.hatchet.get()
    val pickaxe: Item get() = register.pickaxe.get()
    val hoe: ItemHoe get() = register.hoe.get()
    /**
     * The hammer, spade and hoe get guides in registerGuides but no combat registration in
     * registerEquipment.
     */
    val tools get() = arrayOf<Item>(hammer, spade, hatchet, pickaxe, hoe)

    //WEAPON
    val dagger: ItemDecoratableMeleeWeapon get() = register.dagger.get()
    val claw: ItemDecoratableMeleeWeapon get() = register.claw.get()
    val mace: ItemDecoratableMeleeWeapon get() = register.mace.get()
    val sword: ItemDecoratableMeleeWeapon get() = register.sword.get()
    val scimitar: ItemDecoratableMeleeWeapon get() = register.scimitar.get()
    val battleaxe: ItemDecoratableMeleeWeapon get() = register.battleaxe.get()
    val warhammer: ItemDecoratableMeleeWeapon get() = register.warhammer.get()
    val greatsword: ItemDecoratableMeleeWeapon get() = register.greatsword.get()
    /**
     * Without an explicit type argument this infers Array<ItemDecoratableMeleeWeapon>, unlike the
     * Array<Item> groups.
     */
    val weapons get() = arrayOf(dagger, claw, mace, sword, scimitar, battleaxe, warhammer, greatsword)

    //ARMOR
    val boots: ItemArmor get() = register.boots.get()
    val platelegs: ItemArmor get() = register.platelegs.get()
    val plateskirt: ItemArmor get() = register.plateskirt.get()
    val chestplate: ItemArmor get() = register.chestplate.get()
    val chainmail: ItemArmor get() = register.chainmail.get()
    val helmet: ItemArmor get() = register.helmet.get()
    val full_helmet: ItemArmor get() = register.full_helmet.get()
    val gauntlets: ItemArmor get() = register.gauntlets.get()
    val shield: ItemDecoratableMeleeWeapon get() = register.shield.get()
    val platecape: ItemCape get() = register.platecape.get()

    /**
     * Declared apart from the armor pieces but listed in armorItems, and registered as an off-hand
     * Defence weapon.
     */
    val defender: ItemDecoratableMeleeWeapon get() = register.defender.get()

    /**
     * Includes the shield and defender even though their types are melee weapons.
     */
    val armorItems
        get() = arrayOf<Item>(
            boots, platelegs, plateskirt, chestplate, chainmail, helmet, full_helmet, gauntlets, shield, platecape, defender
        )

    //RANGED
    val arrow: ItemAmmo get() = register.arrow.get()
    val bolt: ItemAmmo get() = register.bolt.get()
    val dart: ItemThrown get() = register.dart.get()
    val throwing_knife: ItemThrown get() = register.throwing_knife.get()
    val javelin: ItemThrown get() = register.javelin.get()
    val crossbow: ItemDecoratableProjectileLauncher get() = register.crossbow.get()
    /**
     * Mixes ammunition, thrown items and the crossbow. registerEquipment gives all of them Ranged
     * requirements.
     */
    val rangedItems
        get() = arrayOf<Item>(arrow, bolt, dart, throwing_knife, javelin, crossbow)

    /**
     * Steps run in this order: value mapper, construction entries, equipment, then guides.
     */
    override fun postInit() {

        // The lambda defers reading the bar's value until the mapper runs, so the bar only needs
        // its value by then. A bar worth 20 makes the block worth 180.
        ItemValueMappers.addMapper { storage_block.setValue(bar.getValue() * 9) }


        // Inside builtin the receiver is the construction target, so kit properties are qualified
        // with this@MetalItemKit. All four blocks share the same level, experience and count; for
        // example tierValue 1.0 gives experience 100.0 and ceil(4.0) = 4, while tierValue 1.3
        // gives ceil(5.2) = 6.
        builtin(Constructions) {

            // Only the storage block passes the extra true argument; the other three rely on that
            // parameter's default.
            this.addConstruction(
                storage_block,
                this@MetalItemKit.level,
                this@MetalItemKit.experience * 10,
                "metals",
                ceil(this@MetalItemKit.tierValue * 4).toInt(),
                true
            )
            this.addConstruction(
                burner,
                this@MetalItemKit.level,
                this@MetalItemKit.experience * 10,
                "metals",
                ceil(this@MetalItemKit.tierValue * 4).toInt()
            )
            this.addConstruction(
                statuette,
                this@MetalItemKit.level,
                this@MetalItemKit.experience * 10,
                "metals",
                ceil(this@MetalItemKit.tierValue * 4).toInt()
            )
            this.addConstruction(
                range,
                this@MetalItemKit.level,
                this@MetalItemKit.experience * 10,
                "metals",
                ceil(this@MetalItemKit.tierValue * 4).toInt()
            )
        }

        // Guides are added after equipment so that the requirements registered here can be read by
        // the requirement-based guide calls.
        registerEquipment()
        registerGuides()
    }

    /**
     * Attaches a skill, usageLevel and a stats object to each combat item, then marks the melee
     * items and armor as melee. The third argument of weapon() ranges from 36 for the dagger to 84
     * for the greatsword.
     */
    private fun registerEquipment() {


        // Shifts tierValue so that a tier of 1.0 becomes 0; every stats class and the StatHelper
        // receive this offset.
        val id = tierValue - 1

        // One helper supplies the shield stats and all armor stats, so those pieces scale together
        // from the same id.
        val helper = StatHelper(id, CombatTypes.melee)

        // Ammunition goes through equipment() rather than weapon(), so it takes no third numeric
        // argument.
        arrow.equipment(
            Skills.RANGED,
            this.usageLevel,
            null,
            MetalArrowStats(id)
        )

        bolt.equipment(
            Skills.RANGED,
            this.usageLevel,
            null,
            MetalBoltStats(id)
        )

        // The crossbow and the three thrown items all use Ranged with 48.
        crossbow.weapon(
            Skills.RANGED,
            this.usageLevel,
            48,
            false,
            null,
            MetalCrossbowStats(id)
        )

        dart.weapon(
            Skills.RANGED,
            this.usageLevel,
            48,
            false,
            null,
            MetalDartStats(id)
        )

        throwing_knife.weapon(
            Skills.RANGED,
            this.usageLevel,
            48,
            false,
            null,
            MetalThrowingKnifeStats(id)
        )

        javelin.weapon(
            Skills.RANGED,
            this.usageLevel,
            48,
            false,
            null,
            MetalJavelinStats(id)
        )

        // The hatchet and pickaxe are registered as Attack weapons here even though they also get
        // tool guides.
        hatchet.weapon(
            Skills.ATTACK,
            this.usageLevel,
            60,
            false,
            null,
            MetalHatchetStats(id)
        )

        pickaxe.weapon(
            Skills.ATTACK,
            this.usageLevel,
            72,
            false,
            null,
            MetalPickaxeStats(id)
        )

        dagger.weapon(
            Skills.ATTACK,
            this.usageLevel,
            36,
            false,
            null,
            MetalDaggerStats(id)
        )

        mace.weapon(
            Skills.ATTACK,
            this.usageLevel,
            48,
            false,
            null,
            MetalMaceStats(id)
        )

        sword.weapon(
            Skills.ATTACK,
            this.usageLevel,
            60,
            false,
            null,
            MetalSwordStats(id)
        )

        scimitar.weapon(
            Skills.ATTACK,
            this.usageLevel,
            48,
            false,
            null,
            MetalScimitarStats(id)
        )

        claw.weapon(
            Skills.ATTACK,
            this.usageLevel,
            48,
            false,
            null,
            MetalClawStats(id)
        )

        battleaxe.weapon(
            Skills.ATTACK,
            this.usageLevel,
            72,
            false,
            null,
            MetalBattleaxeStats(id)
        )
        // The only item whose requirement uses Strength.
        warhammer.weapon(
            Skills.STRENGTH,
            this.usageLevel,
            72,
            false,
            null,
            MetalWarhammerStats(id)
        )

        // The only call that passes true as the fourth argument.
        greatsword.weapon(
            Skills.ATTACK,
            this.usageLevel,
            84,
            true,
            null,
            MetalGreatswordStats(id)
        )

        // The defender and shield are the only items bound to the off hand, and both use Defence.
        defender.weapon(
            Skills.DEFENCE,
            this.usageLevel,
            48,
            false,
            InteractionHand.OFF_HAND,
            MetalDefenderStats(id)
        )

        shield.weapon(
            Skills.DEFENCE,
            this.usageLevel,
            72,
            false,
            InteractionHand.OFF_HAND,
            helper.shieldStats
        )

        // Every armor piece below uses Defence at usageLevel and no specific hand.
        boots.equipment(Skills.DEFENCE, this.usageLevel, null, helper.bootStats)
        // platelegs and plateskirt share the same stats
        val legStats = helper.legsStats
        platelegs.equipment(
            Skills.DEFENCE,
            this.usageLevel,
            null,
            legStats
        )
        plateskirt.equipment(
            Skills.DEFENCE,
            this.usageLevel,
            null,
            legStats
        )
        chestplate.equipment(
            Skills.DEFENCE,
            this.usageLevel,
            null,
            helper.chestStats
        )
        helmet.equipment(
            Skills.DEFENCE,
            this.usageLevel,
            null,
            helper.headStats
        )
        gauntlets.equipment(
            Skills.DEFENCE,
            this.usageLevel,
            null,
            helper.gloveStats
        )
        platecape.equipment(
            Skills.DEFENCE,
            this.usageLevel,
            null,
             helper.capeStats
        )

        // Chainmail and the full helmet use their own helper stats instead of the chest and head
        // stats.
        chainmail.equipment(
            Skills.DEFENCE,
            this.usageLevel,
            null,
             helper.lightBodyStats
        )
        full_helmet.equipment(
            Skills.DEFENCE,
            this.usageLevel,
            null,
             helper.fullHelmStats
        )

        // Only melee weapons, the shield and armor are tagged. The hatchet, pickaxe and all ranged
        // items get no combat type here.
        dagger.setCombatType(CombatTypes.melee)
        mace.setCombatType(CombatTypes.melee)
        sword.setCombatType(CombatTypes.melee)
        scimitar.setCombatType(CombatTypes.melee)
        claw.setCombatType(CombatTypes.melee)
        battleaxe.setCombatType(CombatTypes.melee)
        warhammer.setCombatType(CombatTypes.melee)
        greatsword.setCombatType(CombatTypes.melee)
        defender.setCombatType(CombatTypes.melee)
        shield.setCombatType(CombatTypes.melee)

        boots.setCombatType(CombatTypes.melee)
        platelegs.setCombatType(CombatTypes.melee)
        plateskirt.setCombatType(CombatTypes.melee)
        chestplate.setCombatType(CombatTypes.melee)
        helmet.setCombatType(CombatTypes.melee)
        gauntlets.setCombatType(CombatTypes.melee)
        platecape.setCombatType(CombatTypes.melee)
        chainmail.setCombatType(CombatTypes.melee)
        full_helmet.setCombatType(CombatTypes.melee)
    }

    /**
     * Tool guides pass usageLevel for the given skill. The burner and range guides come from those
     * blocks' own requirement lists, and the weapon, armor and ranged guides are built from the
     * requirements registered in registerEquipment.
     */
    private fun registerGuides() {
        //TOOLS
        addToolGuide("smithing.category.hammers", hammer, Skills.SMITHING)
        // The category string becomes a "guide."-prefixed key in the four-argument addGuide.
        addToolGuide("mining.category.spades", spade, Skills.MINING)
        addToolGuide("mining.category.pickaxes", pickaxe, Skills.MINING)
        addToolGuide("woodcutting.category.hatchets", hatchet, Skills.WOODCUTTING)
        addToolGuide("farming.category.hoes", hoe, Skills.FARMING)

        // Inside apply, getStack() is called on the burner block, and its lightRequirements feed
        // the firemaking guide.
        burner.apply {
                GuideHelper.addItemGuidesFromRequirements(
                    getStack(),
                    this.lightRequirements,
                    "firemaking.burners"
                )
            }

        // Same pattern as the burner, but it reads the range's requirements and files them under
        // cooking.
        range.apply {
            GuideHelper.addItemGuidesFromRequirements(
                getStack(),
                this.requirements,
                "cooking.ranges"
            )
        }

        // Only the sword and chestplate get a material key built from materialName; the warhammer
        // uses the same wielding keys without one.
        builtin(Guides) {
            addItemGuidesFromRequirements(
                sword,
                "guide.wielding.notification",
                "guide.wielding.description",
                "guide.category.metal.weapons",
                "guide.material.metal.${this@MetalItemKit.materialName}"
            )
            addItemGuidesFromRequirements(
                chestplate,
                "guide.armor.notification",
                "guide.armor.description",
                "guide.category.metal.armor",
                "guide.material.metal.${this@MetalItemKit.materialName}"
            )

            addItemGuidesFromRequirements(
                warhammer,
                "guide.wielding.notification",
                "guide.wielding.description",
                "guide.category.metal.weapons"
            )
            //RANGED

            addItemGuidesFromRequirements(
                crossbow,
                "wielding",
                "guide.ranged.category.crossbows",
            )

            // The ranged calls pass only a short type and a category, so they use a different
            // overload from the melee and armor calls above.
            addItemGuidesFromRequirements(
                arrow,
                "wielding",
                "guide.ranged.category.ammunition",
            )
            addItemGuidesFromRequirements(
                bolt,
                "wielding",
                "guide.ranged.category.ammunition",
            )

            addItemGuidesFromRequirements(
                dart,
                "wielding",
                "guide.ranged.category.thrown",
            )

            addItemGuidesFromRequirements(
                throwing_knife,
                "wielding",
                "guide.ranged.category.thrown",
            )
            addItemGuidesFromRequirements(
                javelin,
                "wielding",
                "guide.ranged.category.thrown",
            )


        }

    }

    /**
     * Only forwards to addGuide, so every tool guide uses usageLevel.
     */
    private fun addToolGuide(
        category: String,
        item: Item,
        skill: SkillBase
    ) {

        addGuide(category, item, skill)
    }



    /**
     * Fills in usageLevel as the level.
     */
    private fun addGuide(
        category: String,
        item: Item,
        skill: SkillBase,
    ) {
        addGuide(category, item, skill, usageLevel)
    }


    /**
     * Prefixes the category, so "mining.category.pickaxes" becomes
     * "guide.mining.category.pickaxes", and uses the shared USAGE keys.
     */
    private fun addGuide(
        category: String,
        item: Item,
        skill: SkillBase,
        level: Int,
    ) {

        addGuide(
            "guide.${category}",
            USAGE.notification,
            USAGE.description,
            item, skill, level
        )
    }

    /**
     * Builds one ItemGuide at the given level and adds it to the skill's guide under the given
     * category.
     */
    private fun addGuide(
        category: String,
        notification: String,
        description: String,
        item: Item,
        skill: SkillBase,
        level: Int,
    ) {
        // The stack is built once and reused for the guide and both translation components.
        val stack = item.getStack()
        // Both components take the same value from the stack as their single argument, so the
        // notification and description share one parameter.
        val guide = ItemGuide(
            level,
            stack,
            TranslatableComponent(notification, stack.m_41786_()),
            TranslatableComponent(description, stack.m_41786_())
        )

        // Only adds the guide; it does not check for an existing guide with the same item or
        // category.
        skill.skillGuide.addGuide(guide, category)
    }

    /**
     * Builds a new set on each access, using the platelegs, chestplate, helmet and shield rather
     * than the plateskirt, chainmail, full helmet or defender.
     */
    override val armorSet: ArmorSet get() {
        return ArmorSet(
            this.boots,
            this.platelegs,
            this.chestplate,
            helmet,
            gauntlets,
            shield,
            platecape
        )
    }
}
