/*
 * Declares the blocks and items of one metal kit as registry entries, each named by joining a
 * fixed prefix to the constructor's name. Each entry hands ItemLibrary a lambda that builds a
 * factory from the kit, from this registration object, or from both, and then invokes it.
 * Factories that get this registration can read the shared colors and props getters defined here.
 * The color fields are built once per instance, while the props getters build new properties on
 * every read. Tools, melee weapons and armor go through private helpers that fix the factory type
 * and fill in shared arguments.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.HarvestTool
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.equipment.DecoratedEquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquipmentRenderer
import com.teltavel.rsmc.item.model.armor.EquipmentRendererSet
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.item.colors.ArmorColor
import com.teltavel.rsmc.library.item.colors.ToolColor
import com.teltavel.rsmc.library.item.colors.ToolColor3D
import com.teltavel.rsmc.library.item.colors.TwoLayerTrimmedColor
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

import net.minecraft.world.item.Item
import net.minecraft.world.level.material.Material
import net.minecraftforge.registries.RegistryObject

class MetalItemKitRegistration(
    name: String,
    private val kit: MetalItemKit,
    woodColor: Int,
    equipmentRenderers: EquipmentRendererSet,
) {
    /**
     * The storage block comes straight from an ItemFactories helper fed kit.color, not from a kit
     * factory lambda; with name "iron" it registers as "block_iron".
     */
    val storage_block = ItemFactories.solidStorageBlock("block_$name", ItemGroups.smithing, kit.color)
    val burner = ItemLibrary.block("block_burner_$name", ItemGroups.smithing, { MetalBurnerFactory(kit)() })
    val statuette =
        ItemLibrary.block("block_statuette_$name", ItemGroups.smithing, { MetalStatuetteFactory(kit)() })
    /**
     * Unlike the other blocks, the range is placed in the cooking group.
     */
    val range = ItemLibrary.block("block_range_$name", ItemGroups.cooking, { MetalItemKitRange(kit)() })

    val bar = ItemLibrary.item("item_bar_$name", { MetalBarFactory(kit)() })
    val links = ItemLibrary.item("item_links_$name", { MetalLinksFactory(kit)() })
    val nails = ItemLibrary.item("item_nails_$name", { MetalItemKitNails(kit)() })
    val arrowhead = ItemLibrary.item("item_arrowhead_$name", { MetalArrowheadFactory(kit)() })
    val unfinished_bolt = ItemLibrary.item("item_unfinished_bolt_$name", { MetalItemKitUnfinishedBolt(kit)() })
    val dart_tip = ItemLibrary.item("item_dart_tip_$name", { MetalDartTipFactory(kit)() })
    val javelin_head = ItemLibrary.item("item_javelin_head_$name", { MetalJavelinHeadFactory(kit)() })
    val limbs = ItemLibrary.item("item_limbs_$name", { MetalLimbsFactory(kit)() })
    val unstrung_crossbow =
        ItemLibrary.item("item_unstrung_crossbow_$name", { MetalUnstrungCrossbowFactory(kit)() })

    /**
     * Internal so that factories holding this registration can read it; it is also meleeWeapon's
     * default color.
     */
    internal val toolColor = ToolColor(kit.color)
    /**
     * Pairs the wood color with the metal color; only the mace and warhammer use it.
     */
    private val toolColor3D = ToolColor3D(woodColor, kit.color)
    /**
     * Used only by the claw.
     */
    private val indexedColor = TwoLayerTrimmedColor(kit.color)

    /**
     * A getter, so every read builds a fresh props object; tools get kit.maxUses through m_41499_,
     * while meleeArmorProps uses m_41503_.
     */
    internal val toolProps get() = getProps(ItemGroups.tools).m_41499_(kit.maxUses)
    internal val meleeArmorProps get() = getProps(ItemGroups.meleeArmor).m_41503_(kit.maxUses)
    /**
     * Unlike the two getters above, no maxUses is applied here.
     */
    internal val rangedWeaponProps get() = getProps(ItemGroups.rangedWeapons)

    val hammer = ItemLibrary.item("item_hammer_$name", { MetalHammerFactory(this, kit)() })
    /**
     * tool() builds its registry name from kit.materialName, not from the constructor's name, so
     * this registers "item_spade_" followed by the material name.
     */
    val spade = tool("spade", HarvestTool.Type.SHOVEL, Skills.MINING,
        Material.f_76314_,
        Material.f_76317_,
        Material.f_76313_,
        Material.f_76300_,
        Material.f_76280_,
        Material.f_76280_,
    )
    val hatchet = tool("hatchet", HarvestTool.Type.AXE, Skills.WOODCUTTING,
        Material.f_76320_,
        Material.f_76300_,
        ItemLibrary.material_hard_wood,
    )
    val pickaxe = tool("pickaxe", HarvestTool.Type.PICKAXE, Skills.MINING,
        Material.f_76278_,
        Material.f_76279_,
        Material.f_76276_,
        Material.f_76316_,
    )
    val hoe = ItemLibrary.item("item_hoe_$name", { MetalHoeFactory(this, kit)() })

    /**
     * The default color argument is read when this line runs, during construction, so toolColor,
     * toolColor3D and indexedColor must stay declared above these weapon fields; moved below, they
     * would still be null when passed in.
     */
    val dagger = meleeWeapon("item_dagger_$name")
    val claw = meleeWeapon("item_claw_$name", indexedColor)
    val mace = meleeWeapon("item_mace_$name", toolColor3D)
    val sword = meleeWeapon("item_sword_$name")
    val scimitar = meleeWeapon("item_scimitar_$name")
    val battleaxe = meleeWeapon("item_battleaxe_$name")
    val warhammer = meleeWeapon("item_warhammer_$name", toolColor3D)
    val greatsword = meleeWeapon("item_greatsword_$name")

    internal val armorColor = ArmorColor(kit.color)

    val boots = armor("item_boots_$name", RSMCEquipmentSlot.FEET, equipmentRenderers.boots)
    val platelegs = armor("item_platelegs_$name", RSMCEquipmentSlot.LEGS, equipmentRenderers.platelegs)
    val plateskirt = armor("item_plateskirt_$name", RSMCEquipmentSlot.LEGS, equipmentRenderers.skirt)
    val chestplate = armor("item_chestplate_$name", RSMCEquipmentSlot.CHEST, equipmentRenderers.platebody)
    val chainmail = armor("item_chainmail_$name", RSMCEquipmentSlot.CHEST, equipmentRenderers.chainmail)
    val helmet = armor("item_helmet_$name", RSMCEquipmentSlot.HEAD, equipmentRenderers.helm)
    val full_helmet = armor("item_helmet_full_$name", RSMCEquipmentSlot.HEAD, equipmentRenderers.full_helm)
    /**
     * Gauntlets build their own renderer here instead of taking one from equipmentRenderers.
     */
    val gauntlets =
        armor("item_gauntlets_$name", RSMCEquipmentSlot.GLOVES, DecoratedEquipmentRenderer("metal_gloves", { MetalGauntletsFactory() }))

    /**
     * These three factories receive only this registration and not the kit.
     */
    val shield = ItemLibrary.item("item_shield_$name", { MetalItemKitShield(this)() })
    val platecape = ItemLibrary.item("item_platecape_$name", { MetalItemKitPlateCape(this)() })
    val defender = ItemLibrary.item("item_defender_$name", { MetalDefenderFactory(this)() })

    val arrow = ItemLibrary.item("item_arrow_$name", { MetalArrowFactory(this, kit)() })
    val bolt = ItemLibrary.item("item_bolt_$name", { MetalBoltFactory(this, kit)() })
    val dart = ItemLibrary.item("item_dart_$name", { MetalDartFactory(this, kit)() })
    val throwing_knife = ItemLibrary.item("item_throwing_knife_$name", { MetalItemKitThrowingKnife(this, kit)() })
    val javelin = ItemLibrary.item("item_javelin_$name", { MetalJavelinFactory(this, kit)() })

    val crossbow = ItemLibrary.item("item_crossbow_$name", { MetalCrossbowFactory(this, kit)() })

    /**
     * The name parameter shadows the constructor's name, and the vararg materials arrive as an
     * array that is passed on together with toolType and skill.
     */
    private fun tool(
        name: String,
        toolType: HarvestTool.Type,
        skill: SkillBase,
        vararg materials: Material
    ): RegistryObject<Item> = ItemLibrary.item(
        "item_${name}_${kit.materialName}",
        { MetalItemKitTool(kit, this, toolType, skill, materials)() }
    )

    /**
     * Here name is already the full registry name, unlike in tool().
     */
    private fun meleeWeapon(name: String, color: ItemColorDelegate = toolColor) = ItemLibrary.item(name,
        { MetalMeleeWeaponFactory(kit, this, color)() })

    /**
     * Armor factories get this registration, the slot and the renderer, but not the kit directly.
     */
    private fun armor(name: String, slot: RSMCEquipmentSlot, renderer: EquipmentRenderer) = ItemLibrary.item(name,
        { MetalArmorFactory(this, slot, renderer)() })
}
