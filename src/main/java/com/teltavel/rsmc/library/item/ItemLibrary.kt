/*
 * Declares the mod's items, blocks, spawn eggs and resource kits as fields of one object; each
 * block or item field queues a supplier on one of two "rsmc" deferred registers, and Forge runs
 * those suppliers later, in queue order, when the registry events fire. An object's initialisers
 * run top to bottom on first access, so a field may use any field above it. That is why the kits
 * that take a rune kit, compost block or fishing tool are declared after it. Suppliers that call
 * get() on another entry, such as the potion chain at the end, need that entry queued, and so
 * built, earlier. postInit runs after registration: it walks every kit, then wires special
 * attacks, values, break requirements and guides.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.FruitColors
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.block.BlockAnvil
import com.teltavel.rsmc.block.BlockBank
import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.block.BlockSmelter
import com.teltavel.rsmc.block.BlockTrap
import com.teltavel.rsmc.block.BlockUtility
import com.teltavel.rsmc.block.tileentity.Tickers
import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import com.teltavel.rsmc.block.tileentity.TileEntityBirdSnare
import com.teltavel.rsmc.block.tileentity.TileEntityCarpenterTable
import com.teltavel.rsmc.block.tileentity.TileEntityCharmingTable
import com.teltavel.rsmc.block.tileentity.TileEntityDeadfall
import com.teltavel.rsmc.block.tileentity.TileEntityPotionCrucible
import com.teltavel.rsmc.data.RSMCEquipmentSlot
import com.teltavel.rsmc.item.ItemArtisan
import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.item.ItemBirdNest
import com.teltavel.rsmc.item.ItemEmptyVial
import com.teltavel.rsmc.item.ItemFishingBase
import com.teltavel.rsmc.item.ItemItemSet
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.ItemPouch
import com.teltavel.rsmc.item.ItemRemains
import com.teltavel.rsmc.item.ItemSandBucket
import com.teltavel.rsmc.item.ItemSpellTablet
import com.teltavel.rsmc.item.model.armor.ArmorModels
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.item.colors.CasketColor
import com.teltavel.rsmc.library.item.colors.ItemSetColor
import com.teltavel.rsmc.library.item.colors.JewelryColor
import com.teltavel.rsmc.library.item.colors.PotionColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.library.kit.BerryItemKit
import com.teltavel.rsmc.library.kit.CropItemKit
import com.teltavel.rsmc.library.kit.DragonhideItemKit
import com.teltavel.rsmc.library.kit.FishItemKit
import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.LeatherItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.library.kit.OreItemKit
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.SeaweedItemKit
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.fishing.FishingBiomeGroup
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.special.PunctureSpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.RampageSpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.SeverSpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.SmashSpecialAttack
import com.teltavel.rsmc.skill.combat.specialAttack
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.world.runecrafting.RuneAltarDimensions
import com.teltavel.rsmc.world.runecrafting.RunecraftingDimensionData
import net.minecraft.client.model.HumanoidModel
import net.minecraft.resources.ResourceKey
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.item.BlockItem
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.biome.Biome
import net.minecraft.world.level.biome.Biomes
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.material.Material
import net.minecraft.world.level.material.MaterialColor
import net.minecraftforge.common.ForgeSpawnEggItem
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

/**
 * Every rsmc item and block, and the kits. Touching this object queues all entries, so it must be
 * touched (by register) before the registry events fire. Tiers, colours and biomes of the kits
 * follow their declaration order.
 */
object ItemLibrary {
    // Declared first: every entry below registers through these.
    private val ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "rsmc")
    /**
     * Blocks and items live in separate registers, so block() can give a block and its BlockItem
     * the same name. Two entries in the same register may not share a name, and Forge rejects a
     * duplicate as soon as it is queued.
     */
    private val BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "rsmc")

    /**
     * Calling this is itself an access of ItemLibrary, so every field initialiser below has
     * already run and queued its supplier before either register subscribes. Nothing is built
     * here; the suppliers run when the bus later fires the registry events.
     */
    fun register(bus: IEventBus) {
        ITEMS.register(bus)
        BLOCKS.register(bus)
    }

    /**
     * The supplier is wrapped in a lambda, so factory objects such as ItemAbyssalWhipFactory run
     * only during the item registry event, together with any guide or tint side effects. Until
     * then the returned RegistryObject holds no item, and get() on it has nothing to return.
     */
    fun <T : Item> item(name: String, supplier: () -> T): RegistryObject<T> = ITEMS.register(name) { supplier() }

    /** With a group, the block also gets its BlockItem in that group. */
    fun <T : Block> block(name: String, group: CreativeModeTab? = null, supplier: () -> T): RegistryObject<T> =
        BLOCKS.register(name) { supplier() }.also { block ->
            if (group != null) ITEMS.register(name) { BlockItem(block.get(), group.props) }
        }

    /**
     * ItemSeedFactory is built now with the colour fixed in it, and item() calls it later as the
     * supplier, so each seed registered this way gets its own factory instance.
     */
    fun seed(name: String, color: Int) = item(name, ItemSeedFactory(color))

    /**
     * The egg receives a lambda around type, not the EntityType itself, so the type is looked up
     * only when the egg asks for it and eggs can be queued before their entity types exist.
     * colors.first and colors.second go to the egg in that order, e.g. 0x8B0000 then 0x1A1A1A for
     * the abyssal demon.
     */
    fun spawnEggFor(name: String, colors: Pair<Int, Int>, type: () -> EntityType<out Mob>) =
        item(name) { ForgeSpawnEggItem({ type() }, colors.first, colors.second, ItemGroups.special.props) }

    /** Magic 50 to wear; magic accuracy and defence of 3 per mul. */
    fun <T : Item> ghostlyEquipment(item: T, mul: Int): T =
        item.apply { equipment(Skills.MAGIC, 50, null, GhostlyEquipmentStatsUpdater(mul * 3)) }

    /**
     * Built eagerly at object init rather than inside a supplier, so it already exists when any
     * block supplier that uses it runs.
     */
    val material_hard_wood: Material = Material.Builder(MaterialColor.f_76411_).m_76359_()

    val fishingTools = mutableListOf<ItemFishingBase>()
    val pouches = mutableListOf<ItemPouch>()
    val quarryBlocks = listOf<Block>()
    /**
     * The first six logs are the same blocks, in the same order, that are passed as parents to the
     * first six vanillaGenLog calls below. Index 6 is the parent of warped_stem_gen and index 7
     * the parent of crimson_stem_gen.
     */
    val vanillaLogs = listOf(Blocks.f_49999_, Blocks.f_50000_, Blocks.f_50001_, Blocks.f_50002_, Blocks.f_50003_, Blocks.f_50004_, Blocks.f_50686_, Blocks.f_50695_)
    val vanillaPlanks = listOf(Blocks.f_50705_, Blocks.f_50741_, Blocks.f_50742_, Blocks.f_50743_, Blocks.f_50744_, Blocks.f_50745_, Blocks.f_50655_, Blocks.f_50656_)

    /**
     * A getter, so it is evaluated again on every read, once per BarrowsItemKit call, and
     * m_41487_(1) is applied to whatever ItemGroups.barrowsItems.props returns on that read.
     */
    val barrowsProps: Item.Properties get() = ItemGroups.barrowsItems.props.m_41487_(1)
    /**
     * Exposes the bolt rack's stat writer as a plain function value. Invoking it on a stat map
     * sets only powerRanged, to 55, and leaves every other key as it was.
     */
    val barrowsBoltRackEquipment: (MutableMap<EquipmentStat, Int>) -> Unit = ItemBarrowsBoltRackStats
    /**
     * A lambda, so ArmorModels.Generic.head is read each time a model is asked for, not when
     * ItemLibrary is initialised.
     */
    val blackMaskRenderer: () -> HumanoidModel<*> = { ArmorModels.Generic.head }

    // BLOCKS
    val block_rune_essence = block("block_rune_essence", ItemGroups.runecrafting) {
        // Built inside the supplier, so this Block exists only once the block registry event runs.
        // Because a group was passed, block() also queues a BlockItem under the same name; that
        // item's supplier calls block.get(), so it needs the block registered by then.
        Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60918_(SoundType.f_56742_).m_60913_(1.5f, 6f))
    }
    /**
     * Both ore blocks pass white, 0xFFFFFF, as their colour. They differ only in the integer, the
     * config section, the float (3f here, 4.5f for gem) and the drop table.
     */
    val block_ore_essence = ItemFactories.oreBlock("block_ore_essence", 0, RSMCConfig.Ores.essence, 3f, 0xFFFFFF, BlockOreEssenceDrops)
    val block_ore_gem = ItemFactories.oreBlock("block_ore_gem", 1, RSMCConfig.Ores.gem, 4.5f, 0xFFFFFF, BlockOreGemDrops)
    /**
     * No group is passed, so these three portal blocks get no BlockItem. supplier is given by name
     * because group sits between name and supplier in block()'s parameters.
     */
    val block_portal_rune_essence = block("block_portal_rune_essence", supplier = PortalRuneEssenceBlock)
    val block_return_portal_rune_essence = block("block_return_portal_rune_essence", supplier = ReturnPortalRuneEssenceBlock)
    val block_return_portal_ruins = block("block_return_portal_ruins", supplier = ReturnPortalRuinsBlock)
    /**
     * A getter, so each station block runs a new chain of Properties calls when its supplier runs.
     * All nine blocks below share the same material, sound and the 2f, 6f pair.
     */
    private val stationProps get() = BlockBehaviour.Properties.m_60939_(Material.f_76320_).m_60918_(SoundType.f_56736_).m_60913_(2f, 6f).m_60955_()
    /**
     * With no explicit type argument this is a RegistryObject<BlockBank>. The blocks below pass
     * <Block>, so their RegistryObject is typed Block even though each supplier builds a subclass.
     */
    val block_bank = block("block_bank", ItemGroups.special) { BlockBank(stationProps) }
    /**
     * Each utility table pairs a tile entity constructor, passed as a reference and not called
     * here, with its own ticker from Tickers.
     */
    val block_artisan_table = block<Block>("block_artisan_table", ItemGroups.special) { BlockUtility(stationProps, ::TileEntityArtisanTable, Tickers.artisanTable) }
    val block_carpenter_table = block<Block>("block_carpenter_table", ItemGroups.special) { BlockUtility(stationProps, ::TileEntityCarpenterTable, Tickers.carpenterTable) }
    val block_charming_table = block<Block>("block_charming_table", ItemGroups.special) { BlockUtility(stationProps, ::TileEntityCharmingTable, Tickers.charmingTable) }
    val block_potion_crucible = block<Block>("block_potion_crucible", ItemGroups.special) { BlockUtility(stationProps, ::TileEntityPotionCrucible, Tickers.potionCrucible) }
    val block_smelter = block<Block>("block_smelter", ItemGroups.special) { BlockSmelter(stationProps) }
    val block_smithing_anvil = block<Block>("block_smithing_anvil", ItemGroups.special) { BlockAnvil(stationProps) }
    /**
     * The two traps go in the tools group rather than special, and each takes its tile entity's
     * own ServerTicker instead of a Tickers entry.
     */
    val block_trap_bird_snare = block<Block>("block_trap_bird_snare", ItemGroups.tools) { BlockTrap(stationProps, ::TileEntityBirdSnare, TileEntityBirdSnare.ServerTicker) }
    val block_trap_deadfall = block<Block>("block_trap_deadfall", ItemGroups.tools) { BlockTrap(stationProps, ::TileEntityDeadfall, TileEntityDeadfall.ServerTicker) }
    /**
     * Eight compost tiers, later handed one each to the wood kits in this same order: normal to
     * common, super to oak, and so on down to ultra for shadowbark.
     */
    val block_compost_normal = ItemFactories.compost("block_compost_normal")
    val block_compost_super = ItemFactories.compost("block_compost_super")
    val block_compost_swift = ItemFactories.compost("block_compost_swift")
    val block_compost_potent = ItemFactories.compost("block_compost_potent")
    val block_compost_rapid = ItemFactories.compost("block_compost_rapid")
    val block_compost_immune = ItemFactories.compost("block_compost_immune")
    val block_compost_mega = ItemFactories.compost("block_compost_mega")
    val block_compost_ultra = ItemFactories.compost("block_compost_ultra")

    /**
     * Every generated log is queued with a BlockItem in the fletching group. The sapling argument
     * only has to fit () -> Block?, so the calls below pass method references, property references
     * and invocable objects alike, all handed to VanillaLogGenFactory uncalled.
     */
    private fun vanillaGenLog(name: String, parent: Block, sapling: () -> Block?) = block(name, ItemGroups.fletching, supplier = VanillaLogGenFactory(parent, sapling))
    val oak_log_gen = vanillaGenLog("oak_log_gen", Blocks.f_49999_, OakSaplingProvider::get)
    val spruce_log_gen = vanillaGenLog("spruce_log_gen", Blocks.f_50000_, SpruceSaplingGetter)
    val birch_log_gen = vanillaGenLog("birch_log_gen", Blocks.f_50001_, BirchSaplingGetter::get)
    val jungle_log_gen = vanillaGenLog("jungle_log_gen", Blocks.f_50002_, ::JUNGLE_LOG_GEN_SAPLING)
    val acacia_log_gen = vanillaGenLog("acacia_log_gen", Blocks.f_50003_, AcaciaSaplingGetter::get)
    val dark_oak_log_gen = vanillaGenLog("dark_oak_log_gen", Blocks.f_50004_, DarkOakSaplingGetter::get)
    val crimson_stem_gen = vanillaGenLog("crimson_stem_gen", Blocks.f_50695_, CrimsonFungusGetter::get)
    val warped_stem_gen = vanillaGenLog("warped_stem_gen", Blocks.f_50686_, WarpedFungusGetter)

    // ITEMS
    private fun plain(name: String, tab: CreativeModeTab) = item(name) { Item(tab.props) }
    /**
     * From here on, items are queued in declaration order, which is also the order the item
     * registry event builds them in. A supplier may therefore call get() on any item declared
     * above it, but not on one below it.
     */
    val item_gold_coin = item("item_gold_coin", ItemGoldCoinFactory)
    /**
     * Banknotes are built from fresh Properties rather than from a creative group, and are tinted
     * with BanknoteColor when the supplier runs.
     */
    val item_banknote = item("item_banknote", ItemBanknoteFactory)
    val item_rune_essence = item("item_rune_essence", RuneEssenceItem)
    val item_orb_uncharged = item("item_orb_uncharged", ItemOrbUnchargedFactory)
    val item_spirit_shard = item("item_spirit_shard", SpiritShardItem)
    val item_empty_pouch = item("item_empty_pouch", ItemEmptyPouchFactory)
    val item_charm_blue = item("item_charm_blue", ItemCharmBlueFactory)
    val item_charm_crimson = item("item_charm_crimson", ItemCharmCrimsonFactory)
    val item_charm_gold = item("item_charm_gold", ItemCharmGoldFactory)
    val item_charm_green = item("item_charm_green", ItemCharmGreenFactory)
    val item_arrowshaft = item("item_arrowshaft", ItemArrowshaftFactory)
    val item_javelin_shaft = item("item_javelin_shaft", ItemJavelinShaftFactory)
    val item_feather_blue = item("item_feather_blue", ItemFeatherBlueFactory)
    val item_feather_cyan = item("item_feather_cyan", ItemFeatherCyanFactory)
    val item_feather_green = item("item_feather_green", ItemFeatherGreenFactory)
    val item_feather_orange = item("item_feather_orange", ItemFeatherOrangeFactory)
    val item_feather_red = item("item_feather_red", ItemFeatherRedFactory)
    val item_feather_yellow = item("item_feather_yellow", ItemFeatherYellowFactory)
    val item_hammer_stone = item("item_hammer_stone", ItemHammerStoneFactory)
    /**
     * These six tool entries are passed into the fish kits further down as RegistryObjects, not
     * items, so a kit holds the reference, and any get() on it works only after registration.
     */
    val item_fishing_bait_rod = item("item_fishing_bait_rod", ItemFishingBaitRodFactory)
    val item_fishing_big_net = item("item_fishing_big_net", ItemFishingBigNetFactory)
    val item_fishing_cage = item("item_fishing_cage", ItemFishingCageFactory)
    val item_fishing_harpoon = item("item_fishing_harpoon", ItemFishingHarpoonFactory)
    val item_fishing_lure_rod = item("item_fishing_lure_rod", ItemFishingLureRodFactory)
    val item_fishing_small_net = item("item_fishing_small_net", ItemFishingSmallNetFactory)
    val item_cooked_bird = item("item_cooked_bird", ItemCookedBirdFactory)
    val item_cooked_kebbit = item("item_cooked_kebbit", ItemCookedKebbitFactory)
    /**
     * The raw meats are built inline from Props.cooking, while their cooked forms go through
     * factories.
     */
    val item_raw_bird = item("item_raw_bird") { Item(Props.cooking) }
    val item_raw_kebbit = item("item_raw_kebbit") { Item(Props.cooking) }
    /**
     * Each remains item gets a fallback translation key made from its own registry name under
     * item.rsmc.
     */
    val item_bones_small = item("item_bones_small", ItemRemainsFactory("item.rsmc.item_bones_small.fallback"))
    val item_bones_medium = item("item_bones_medium", ItemRemainsFactory("item.rsmc.item_bones_medium.fallback"))
    val item_bones_large = item("item_bones_large", ItemRemainsFactory("item.rsmc.item_bones_large.fallback"))
    val item_ashes_small = item("item_ashes_small", ItemRemainsFactory("item.rsmc.item_ashes_small.fallback"))
    /**
     * The legacy bones and ashes take 4.5, the same figure common_bones passes to getItem on the
     * small bones.
     */
    val item_bones_legacy = item("item_bones_legacy", LegacyBonesFactory(4.5))
    val item_ashes_legacy = item("item_ashes_legacy", LegacyAshesFactory(4.5))
    val item_ring = item("item_ring", RingItem)
    val item_bracelet = item("item_bracelet", ItemBraceletFactory)
    val item_necklace = item("item_necklace", ItemNecklaceFactory)
    /**
     * The amulet factory builds an equippable neck item and tints it. The unstrung amulet on the
     * next line is a plain ItemJewelry that gets the same JewelryColor tint through the extension
     * form.
     */
    val item_amulet = item("item_amulet", ItemAmuletFactory)
    val item_unstrung_amulet = item("item_unstrung_amulet") { ItemJewelry(ItemGroups.jewelry.props.m_41487_(1)).tint(JewelryColor) }
    val item_staff = item("item_staff", StaffItem)
    val item_elemental_staff = item("item_elemental_staff", ItemElementalStaffFactory)
    val item_ancient_staff = item("item_ancient_staff", AncientStaffItem)
    /**
     * This factory adds the whip's guide while its supplier runs, after the equipment requirement
     * is attached. The bolt rack's guide instead waits for postInit, because it reads the item
     * through get().
     */
    val item_abyssal_whip = item("item_abyssal_whip", ItemAbyssalWhipFactory)
    val item_granite_maul = item("item_granite_maul", ItemGraniteMaulFactory)
    val item_antidragon_shield = item("item_antidragon_shield", ItemAntidragonShieldFactory)
    val item_black_mask = item("item_black_mask", ItemBlackMaskFactory)
    val item_barrows_bolt_rack = item("item_barrows_bolt_rack", ItemBarrowsBoltRackFactory)
    /**
     * Uses barrowsItems' props through plain, so the m_41487_(1) that barrowsProps adds is not
     * applied here.
     */
    val item_bar_ancient = plain("item_bar_ancient", ItemGroups.barrowsItems)
    /**
     * The last argument differs by piece: 2 for the hood, 4 for the top, 3 for the bottom and 1
     * for boots and gloves. Only the robe bottom uses the ghostly_legs texture name.
     */
    val item_ghostly_hood = item("item_ghostly_hood", GhostlyEquipmentItemFactory(RSMCEquipmentSlot.HEAD, "ghostly_main", { ArmorModels.Generic.head }, 2))
    val item_ghostly_robe_top = item("item_ghostly_robe_top", GhostlyEquipmentItemFactory(RSMCEquipmentSlot.CHEST, "ghostly_main", { ArmorModels.Generic.body }, 4))
    val item_ghostly_robe_bottom = item("item_ghostly_robe_bottom", GhostlyEquipmentItemFactory(RSMCEquipmentSlot.LEGS, "ghostly_legs", { ArmorModels.Generic.legs }, 3))
    val item_ghostly_boots = item("item_ghostly_boots", GhostlyEquipmentItemFactory(RSMCEquipmentSlot.FEET, "ghostly_main", { ArmorModels.Generic.boots }, 1))
    val item_ghostly_gloves = item("item_ghostly_gloves", GhostlyEquipmentItemFactory(RSMCEquipmentSlot.GLOVES, "ghostly_main", { ArmorModels.Generic.gloves }, 1))
    /**
     * The cape comes from its own factory rather than from GhostlyEquipmentItemFactory.
     */
    val item_ghostly_cape = item("item_ghostly_cape", ItemMantleGhostlyFactory)
    /**
     * plain() gives a bare Item carrying the tab's props, with no factory and no further settings.
     */
    val item_bowstring = plain("item_bowstring", ItemGroups.fletching)
    val item_crossbow_stock = plain("item_crossbow_stock", ItemGroups.fletching)
    val item_wool_ball = plain("item_wool_ball", ItemGroups.crafting)
    val item_molten_glass = plain("item_molten_glass", ItemGroups.crafting)
    val item_soda_ash = plain("item_soda_ash", ItemGroups.crafting)
    val item_mould_amulet = plain("item_mould_amulet", ItemGroups.jewelry)
    val item_mould_bracelet = plain("item_mould_bracelet", ItemGroups.jewelry)
    val item_mould_necklace = plain("item_mould_necklace", ItemGroups.jewelry)
    val item_mould_ring = plain("item_mould_ring", ItemGroups.jewelry)
    // The knife and chisel wear one point a use (ItemArtisan), so they have a durability: the stone hammer's 250.
    val item_knife = item("item_knife") { ItemArtisan(ItemGroups.tools.props.m_41487_(1).m_41503_(250)) }
    val item_chisel = item("item_chisel") { ItemArtisan(ItemGroups.tools.props.m_41487_(1).m_41503_(250)) }
    /**
     * Tinting inside the supplier records the tint only when the item registry event runs, so the
     * client's registerTints has to run after it to pick up the casket and item set colours.
     */
    val item_casket = item("item_casket") { Item(ItemGroups.special.props).tint(CasketColor) }
    val item_item_set = item("item_item_set") { ItemItemSet(ItemGroups.special.props).tint(ItemSetColor) }
    val item_construction_prefab = plain("item_construction_prefab", ItemGroups.crafting)
    val item_empty_nest = plain("item_empty_nest", ItemGroups.farming)
    /**
     * The seed nest is an ItemBirdNest, while the empty nest above it is a plain item; both are in
     * the farming group.
     */
    val item_seed_nest = item("item_seed_nest") { ItemBirdNest(ItemGroups.farming.props) }
    /**
     * Queued before the potions, because ItemPotion1Factory calls item_empty_vial.get() inside its
     * supplier.
     */
    val item_empty_vial = item("item_empty_vial") { ItemEmptyVial(ItemGroups.herblore.props) }
    val item_liquid_water = plain("item_liquid_water", ItemGroups.herblore)
    /**
     * The four potions form a chain in which each supplier calls get() on the next lower dose, so
     * they must stay queued 1, 2, 3, 4. Moving item_potion_2 above item_potion_1 would run its
     * supplier before potion 1 exists.
     */
    val item_potion_1 = item("item_potion_1", ItemPotion1Factory)
    val item_potion_2 = item("item_potion_2", ItemPotion2Factory)
    val item_potion_3 = item("item_potion_3", ItemPotion3Factory)
    val item_potion_4 = item("item_potion_4", ItemPotion4Factory)
    val item_sand_bucket = item("item_sand_bucket") { ItemSandBucket(ItemGroups.tools.props) }
    val item_spell_tablet = item("item_spell_tablet") { ItemSpellTablet(ItemGroups.magic.props) }

    /** Needs level 15 in each skill; tinted with the first skill's colours. */
    private fun pouch(name: String, check: (ItemStack) -> Boolean, vararg skills: SkillBase) =
        item("item_pouch_$name", ItemPouchFactory(arrayOf(*skills), ItemGroups.tools, 9, check, skills[0].colors))
    /**
     * pouch() builds the registry name as item_pouch_ plus the name, e.g. construction gives
     * item_pouch_construction. Every pouch here goes in the tools group with 9 as the third
     * factory argument, and each check wraps the same PouchChecks. Calling pouch with no skills
     * would throw at skills[0] during object init.
     */
    val item_pouch_construction = pouch("construction", PouchConstructionCheck(PouchChecks), Skills.CONSTRUCTION)
    val item_pouch_crafting = pouch("crafting", PouchCraftingCheck(PouchChecks), Skills.CRAFTING)
    val item_pouch_farming = pouch("farming", PouchFarmingCheck(PouchChecks), Skills.FARMING)
    val item_pouch_fishing = pouch("fishing", PouchFishingCheck(PouchChecks), Skills.FISHING)
    val item_pouch_fletching = pouch("fletching", PouchFletchingCheck(PouchChecks), Skills.FLETCHING)
    val item_pouch_food = pouch("food", PouchFoodCheck(PouchChecks), Skills.COOKING)
    val item_pouch_herblore = pouch("herblore", PouchHerbloreCheck(PouchChecks), Skills.HERBLORE)
    val item_pouch_magic = pouch("magic", PouchMagicCheck(PouchChecks), Skills.MAGIC)
    /**
     * The only pouch with several skills takes Attack, Strength and Defence, and gets its tint
     * from Attack because it is listed first.
     */
    val item_pouch_melee = pouch("melee", PouchMeleeCheck(PouchChecks), Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE)
    val item_pouch_mining = pouch("mining", PouchMiningCheck(PouchChecks), Skills.MINING)
    val item_pouch_ranged = pouch("ranged", PouchRangedCheck(PouchChecks), Skills.RANGED)
    val item_pouch_runecrafting = pouch("runecrafting", PouchRunecraftingCheck(PouchChecks), Skills.RUNECRAFTING)
    val item_pouch_smithing = pouch("smithing", PouchSmithingCheck(PouchChecks), Skills.SMITHING)
    val item_pouch_woodcutting = pouch("woodcutting", PouchWoodcuttingCheck(PouchChecks), Skills.WOODCUTTING)

    /**
     * associateWith queues one cape for each skill in Skills at object init, named item_cape_ plus
     * the skill's name, and keeps them in a map keyed by skill.
     */
    private val skillCapes = Skills.associateWith { item("item_cape_${it.name}", ItemSkillCapeFactory(ItemGroups.special, it.name, it)) }
    /**
     * Returns null for a skill that was not in Skills when the map was built. For one that was,
     * get() needs the capes to be registered already.
     */
    fun getSkillCape(skill: SkillBase): Item? = skillCapes[skill]?.get()

    /**
     * A getter, so every read builds a new ItemStack from the registered small bones with 4.5; it
     * must not be read before item registration.
     */
    val common_bones: ItemStack get() = item_bones_small.get().getItem(4.5)
    /**
     * Reads the abyssal demon's entity type through get() on every access, so both the small ashes
     * and that entity type must be registered first. 62.5 and dark grey are passed along with it.
     */
    val infernal_ashes: ItemStack get() = item_ashes_small.get().getItem(62.5, EntityLibrary.abyssal_demon.entityType.get(), Colors.COLOR_DARK_GRAY)

    // SPAWN EGGS
    val spawn_abyssal_demon = spawnEggFor("abyssal_demon", 0x8B0000 to 0x1A1A1A, AbyssalDemonEntityTypeGetter(EntityLibrary.abyssal_demon.entityType))
    /**
     * These getter objects wrap the entity library's references and are invoked only through
     * spawnEggFor's lambda, not while ItemLibrary initialises.
     */
    val spawn_bloodveld = spawnEggFor("bloodveld", 0xB03030 to 0x602020, BloodveldEntityTypeGetter(EntityLibrary.bloodveld.entityType))
    val spawn_crawling_hand = spawnEggFor("crawling_hand", 0xC8B89A to 0x6E6250, CrawlingHandEntityTypeGetter(EntityLibrary.crawling_hand.entityType))
    val spawn_gargoyle = spawnEggFor("gargoyle", 0x707070 to 0x303030, GargoyleEntityTypeGetter(EntityLibrary.gargoyle.entityType))
    /**
     * map runs at object init and queues one egg for each entry in EntityLibrary.MetalDragons.all,
     * named from that entity type's id via m_135815_(). Every one of them shares the 0x404040 and
     * 0xA0A0A0 pair.
     */
    private val metalDragonEggs = EntityLibrary.MetalDragons.all.map { spawnEggFor(it.entityType.id.m_135815_(), 0x404040 to 0xA0A0A0, DragonEntityTypeGetter(it.entityType)) }
    /**
     * Same pattern for each barrows entry, named from it.id, with 0x2F2F2F and 0x8F8F8F for every
     * wight.
     */
    private val wightEggs = EntityLibrary.barrows.map { spawnEggFor(it.id.m_135815_(), 0x2F2F2F to 0x8F8F8F, WightEntityTypeGetter(it)) }

    // KITS: tiers follow the declaration order of each kind.
    val kit_bronze = MetalItemKit("bronze", 1.0, 0x8C5A2B)
    /**
     * Metal tiers rise by 1.0 per kit, from bronze at 1.0 to dragon at 11.0. Only steel takes its
     * colour from Colors.Metal rather than from a literal.
     */
    val kit_iron = MetalItemKit("iron", 2.0, 0x6E6E6E)
    val kit_steel = MetalItemKit("steel", 3.0, Colors.Metal.steel)
    val kit_black = MetalItemKit("black", 4.0, 0x2A2A2A)
    val kit_white = MetalItemKit("white", 5.0, 0xE8E8E8)
    val kit_silver = MetalItemKit("silver", 6.0, 0xC0C0C0)
    val kit_gold = MetalItemKit("gold", 7.0, 0xFFD700)
    val kit_mithril = MetalItemKit("mithril", 8.0, 0x3A3A8C)
    val kit_adamant = MetalItemKit("adamant", 9.0, 0x2E6B3A)
    val kit_rune = MetalItemKit("rune", 10.0, 0x3FA7B5)
    val kit_dragon = MetalItemKit("dragon", 11.0, 0xB01E1E)
    /**
     * KitSystem gets the eleven metal kits in the same ascending tier order, which is also the
     * order postInit walks them in.
     */
    val metalKits = KitSystem(kit_bronze, kit_iron, kit_steel, kit_black, kit_white, kit_silver, kit_gold, kit_mithril, kit_adamant, kit_rune, kit_dragon)

    /**
     * Every ore kit passes 8, 64 and 8 unchanged, and the seventh argument is tier times 200:
     * copper and tin at 1.0 give 200, silver and coal at 3.0 give 600, and rune at 7.0 gives 1400.
     */
    private fun ore(name: String, tier: Double, color: Int, config: RSMCConfig.Ores.Config) = OreItemKit(name, tier, color, 8, 64, 8, (tier * 200).toInt(), config)
    val kit_ore_copper = ore("copper", 1.0, 0xC87533, RSMCConfig.Ores.copper)
    val kit_ore_tin = ore("tin", 1.0, 0xB0B0B0, RSMCConfig.Ores.tin)
    val kit_ore_iron = ore("iron", 2.0, 0x8E6B56, RSMCConfig.Ores.iron)
    val kit_ore_silver = ore("silver", 3.0, 0xC0C0C0, RSMCConfig.Ores.silver)
    val kit_ore_coal = ore("coal", 3.0, 0x2A2A2A, RSMCConfig.Ores.coal)
    val kit_ore_gold = ore("gold", 4.0, 0xFFD700, RSMCConfig.Ores.gold)
    val kit_ore_mithril = ore("mithril", 5.0, 0x3A3A8C, RSMCConfig.Ores.mithril)
    val kit_ore_adamant = ore("adamant", 6.0, 0x2E6B3A, RSMCConfig.Ores.adamant)
    val kit_ore_rune = ore("rune", 7.0, 0x3FA7B5, RSMCConfig.Ores.rune)
    val oreKits = KitSystem(kit_ore_copper, kit_ore_tin, kit_ore_iron, kit_ore_silver, kit_ore_coal, kit_ore_gold, kit_ore_mithril, kit_ore_adamant, kit_ore_rune)

    /**
     * The biome varargs are copied into an array, and every rune kit gets 0.1f. Air and fire pass
     * two biomes; the rest pass one each.
     */
    private fun rune(name: String, tier: Double, color: Int, dimension: RunecraftingDimensionData, vararg biomes: ResourceKey<Biome>) =
        RuneItemKit(name, tier, color, arrayOf(*biomes), dimension, 0.1f)
    val kit_air = rune("air", 1.0, 0xE0E0E0, RuneAltarDimensions.air, Biomes.f_48202_, Biomes.f_48176_)
    val kit_mind = rune("mind", 2.0, 0xE07020, RuneAltarDimensions.mind, Biomes.f_48149_)
    val kit_water = rune("water", 3.0, 0x3050E0, RuneAltarDimensions.water, Biomes.f_48207_)
    val kit_earth = rune("earth", 4.0, 0x7A5230, RuneAltarDimensions.earth, Biomes.f_48205_)
    val kit_fire = rune("fire", 5.0, 0xE02020, RuneAltarDimensions.fire, Biomes.f_48203_, Biomes.f_48194_)
    val kit_body = rune("body", 6.0, 0x2040A0, RuneAltarDimensions.body, Biomes.f_48179_)
    val kit_cosmic = rune("cosmic", 7.0, 0xE0E020, RuneAltarDimensions.cosmic, Biomes.f_186762_)
    val kit_chaos = rune("chaos", 8.0, 0xE0A020, RuneAltarDimensions.chaos, Biomes.f_48151_)
    val kit_astral = rune("astral", 9.0, 0xD0A0E0, RuneAltarDimensions.astral, Biomes.f_186763_)
    val kit_nature = rune("nature", 10.0, 0x20A020, RuneAltarDimensions.nature, Biomes.f_48217_)
    val kit_law = rune("law", 11.0, 0x2020C0, RuneAltarDimensions.law, Biomes.f_48152_)
    val kit_death = rune("death", 12.0, 0x505050, RuneAltarDimensions.death, Biomes.f_48206_)
    val kit_blood = rune("blood", 13.0, 0xA00000, RuneAltarDimensions.blood, Biomes.f_48222_)
    val kit_soul = rune("soul", 14.0, 0x8080A0, RuneAltarDimensions.soul, Biomes.f_186764_)
    val kit_infinity = rune("infinity", 15.0, 0xFFFFFF, RuneAltarDimensions.infinity, Biomes.f_48215_)
    val runeKits = KitSystem(kit_air, kit_mind, kit_water, kit_earth, kit_fire, kit_body, kit_cosmic, kit_chaos, kit_astral, kit_nature, kit_law, kit_death, kit_blood, kit_soul, kit_infinity)

    /**
     * Each gem takes a reference built from a rune kit above it, from opal with air through to
     * onyx with soul, so the gem kits must be declared after the rune kits. A rune kit declared
     * below would still read as null here during object init.
     */
    val kit_opal = GemItemKit("opal", 1.0, 0xE8E0D0, opalRuneReference(kit_air))
    val kit_jade = GemItemKit("jade", 2.0, 0x40A060, jadeRune(kit_water))
    val kit_topaz = GemItemKit("topaz", 3.0, 0xE08040, topazRuneReference(kit_earth))
    val kit_sapphire = GemItemKit("sapphire", 4.0, 0x2040E0, sapphireRuneReference(kit_fire))
    val kit_emerald = GemItemKit("emerald", 5.0, 0x20C040, emeraldRune(kit_mind))
    val kit_ruby = GemItemKit("ruby", 6.0, 0xD01030, rubyRuneReference(kit_chaos))
    val kit_diamond = GemItemKit("diamond", 7.0, 0xE0F0FF, diamondRune(kit_death))
    val kit_dragonstone = GemItemKit("dragonstone", 8.0, 0xA040C0, dragonstoneRune(kit_blood))
    val kit_onyx = GemItemKit("onyx", 9.0, 0x202020, onyxRuneReference(kit_soul))
    val gemKits = KitSystem(kit_opal, kit_jade, kit_topaz, kit_sapphire, kit_emerald, kit_ruby, kit_diamond, kit_dragonstone, kit_onyx)

    /**
     * Every wood kit passes 0 as its third argument and takes the compost block that sits at the
     * same position in the compost list above.
     */
    val kit_wood_common = WoodItemKit("common", 1.0, 0, Colors.Wood.common, block_compost_normal, CommonTreeFeatureFactory)
    val kit_wood_oak = WoodItemKit("oak", 2.0, 0, Colors.Wood.oak, block_compost_super, OakTreeFeatureFactory)
    val kit_wood_willow = WoodItemKit("willow", 3.0, 0, Colors.Wood.willow, block_compost_swift, WillowTreeFeatureFactory)
    val kit_wood_maple = WoodItemKit("maple", 4.0, 0, Colors.Wood.maple, block_compost_potent, MapleTreeFeatureFactory)
    val kit_wood_yew = WoodItemKit("yew", 5.0, 0, Colors.Wood.yew, block_compost_rapid, YewTreeFeatureFactory)
    val kit_wood_magic = WoodItemKit("magic", 6.0, 0, Colors.Wood.magic, block_compost_immune, MagicTreeFeatureFactory)
    val kit_wood_elder = WoodItemKit("elder", 7.0, 0, Colors.Wood.elder, block_compost_mega, ElderTreeFeatureFactory)
    val kit_wood_shadowbark = WoodItemKit("shadowbark", 8.0, 0, Colors.Wood.shadowbark, block_compost_ultra, ShadowbarkTreeFeatureFactory)
    val woodKits = KitSystem(kit_wood_common, kit_wood_oak, kit_wood_willow, kit_wood_maple, kit_wood_yew, kit_wood_magic, kit_wood_elder, kit_wood_shadowbark)

    // Order matters: BuiltinPotionsSetup zips these lists with effect names.
    val kit_apple = FruitItemKit("apple", 1.0, AppleTreeFactory, FruitColors(0xD02020, 0x4A8A2A, 0xD02020))
    /**
     * In every fruit kit the first and third FruitColors values are equal, e.g. 0xF0E040,
     * 0x3A9A3A, 0xF0E040 for banana.
     */
    val kit_banana = FruitItemKit("banana", 2.0, BananaTreeFactory, FruitColors(0xF0E040, 0x3A9A3A, 0xF0E040))
    val kit_orange = FruitItemKit("orange", 3.0, OrangeTreeFeatureConstructor, FruitColors(0xF09020, 0x2A7A2A, 0xF09020))
    val kit_cherry = FruitItemKit("cherry", 4.0, CherryTreeFactory, FruitColors(0xA01030, 0x4A8A2A, 0xA01030))
    val kit_curry = FruitItemKit("curry", 5.0, CurryTreeFactory, FruitColors(0x8A9A2A, 0x3A6A2A, 0x8A9A2A))
    val kit_pineapple = FruitItemKit("pineapple", 6.0, PineappleTreeFeatureConstructor, FruitColors(0xE0C030, 0x4A7A3A, 0xE0C030))
    val kit_papaya = FruitItemKit("papaya", 7.0, PapayaTreeFeatureConstructor, FruitColors(0xF0A040, 0x3A8A3A, 0xF0A040))
    val kit_coconut = FruitItemKit("coconut", 8.0, CoconutTreeFactory, FruitColors(0x7A5A3A, 0x3A8A3A, 0x7A5A3A))
    val fruitKits = KitSystem(kit_apple, kit_banana, kit_orange, kit_cherry, kit_curry, kit_pineapple, kit_papaya, kit_coconut)

    /**
     * All nine berry kits pass 4 and step their tier by 1.0.
     */
    val kit_redberry = BerryItemKit("redberry", 1.0, 4, 0xC02020)
    val kit_cadavaberry = BerryItemKit("cadavaberry", 2.0, 4, 0x6A2A8A)
    val kit_dwellberry = BerryItemKit("dwellberry", 3.0, 4, 0x2A4AC0)
    val kit_jangerberry = BerryItemKit("jangerberry", 4.0, 4, 0x4AA02A)
    val kit_whiteberry = BerryItemKit("whiteberry", 5.0, 4, 0xF0F0F0)
    val kit_poisonivy = BerryItemKit("poisonivy", 6.0, 4, 0x2A6A2A)
    val kit_raspberry = BerryItemKit("raspberry", 7.0, 4, 0xE03060)
    val kit_blueberry = BerryItemKit("blueberry", 8.0, 4, 0x3040A0)
    val kit_blackberry = BerryItemKit("blackberry", 9.0, 4, 0x201020)
    val berryKits = KitSystem(kit_redberry, kit_cadavaberry, kit_dwellberry, kit_jangerberry, kit_whiteberry, kit_poisonivy, kit_raspberry, kit_blueberry, kit_blackberry)

    /**
     * Crop kits follow the same shape as berries, with 4 for every kit.
     */
    val kit_onion = CropItemKit("onion", 1.0, 4, 0xE0D0A0)
    val kit_flax = CropItemKit("flax", 2.0, 4, 0x6080E0)
    val kit_cabbage = CropItemKit("cabbage", 3.0, 4, 0x60C040)
    val kit_tomato = CropItemKit("tomato", 4.0, 4, 0xE02020)
    val kit_sweetcorn = CropItemKit("sweetcorn", 5.0, 4, 0xF0E040)
    val kit_limpwurt = CropItemKit("limpwurt", 6.0, 4, 0xC0A030)
    val kit_strawberry = CropItemKit("strawberry", 7.0, 4, 0xE03040)
    val kit_snapegrass = CropItemKit("snapegrass", 8.0, 4, 0x40E040)
    val cropKits = KitSystem(kit_onion, kit_flax, kit_cabbage, kit_tomato, kit_sweetcorn, kit_limpwurt, kit_strawberry, kit_snapegrass)

    /**
     * Only four herb tiers are declared, so herbKits ends at kwuarm's 4.0.
     */
    val kit_guam = HerbItemKit("guam", 1.0, 0x60A030)
    val kit_marrentill = HerbItemKit("marrentill", 2.0, 0x40A060)
    val kit_tarromin = HerbItemKit("tarromin", 3.0, 0x80A040)
    val kit_kwuarm = HerbItemKit("kwuarm", 4.0, 0x408040)
    val herbKits = KitSystem(kit_guam, kit_marrentill, kit_tarromin, kit_kwuarm)

    /**
     * A single kit with no KitSystem of its own. allKits wraps it in listOf so that postInit still
     * reaches it.
     */
    val seaweed = SeaweedItemKit("seaweed", 1.0, 0x2A6A3A)

    /**
     * One water block shared by all twelve fish kits.
     */
    private val water = Blocks.f_49990_
    /**
     * Each fish kit holds its tool's RegistryObject. Trout, salmon and crayfish use the river
     * group and the other nine use the ocean group; tools are paired, e.g. the small net for
     * shrimp and anchovies and the harpoon for swordfish and shark.
     */
    val kit_shrimp = FishItemKit("shrimp", 1.0, item_fishing_small_net, water, FishingBiomeGroup.availableInOceans)
    val kit_anchovies = FishItemKit("anchovies", 2.0, item_fishing_small_net, water, FishingBiomeGroup.availableInOceans)
    val kit_sardine = FishItemKit("sardine", 3.0, item_fishing_bait_rod, water, FishingBiomeGroup.availableInOceans)
    val kit_herring = FishItemKit("herring", 4.0, item_fishing_bait_rod, water, FishingBiomeGroup.availableInOceans)
    val kit_trout = FishItemKit("trout", 5.0, item_fishing_lure_rod, water, FishingBiomeGroup.availableInRivers)
    val kit_salmon = FishItemKit("salmon", 6.0, item_fishing_lure_rod, water, FishingBiomeGroup.availableInRivers)
    val kit_cod = FishItemKit("cod", 7.0, item_fishing_big_net, water, FishingBiomeGroup.availableInOceans)
    val kit_crayfish = FishItemKit("crayfish", 8.0, item_fishing_cage, water, FishingBiomeGroup.availableInRivers)
    val kit_lobster = FishItemKit("lobster", 9.0, item_fishing_cage, water, FishingBiomeGroup.availableInOceans)
    val kit_bass = FishItemKit("bass", 10.0, item_fishing_big_net, water, FishingBiomeGroup.availableInOceans)
    val kit_swordfish = FishItemKit("swordfish", 11.0, item_fishing_harpoon, water, FishingBiomeGroup.availableInOceans)
    val kit_shark = FishItemKit("shark", 12.0, item_fishing_harpoon, water, FishingBiomeGroup.availableInOceans)
    val fishKits = KitSystem(kit_shrimp, kit_anchovies, kit_sardine, kit_herring, kit_trout, kit_salmon, kit_cod, kit_crayfish, kit_lobster, kit_bass, kit_swordfish, kit_shark)

    /**
     * Leather kits take explicit biome arrays. Common's four biomes are the same ones passed to
     * the air, earth and body rune kits, and spiky's first two are fire's.
     */
    val kit_common = LeatherItemKit("common", 1.0, 0x8B5A2B, arrayOf(Biomes.f_48202_, Biomes.f_48176_, Biomes.f_48205_, Biomes.f_48179_))
    val kit_polar = LeatherItemKit("polar", 2.0, Colors.Leather.polar, arrayOf(Biomes.f_186761_, Biomes.f_48148_, Biomes.f_48152_, Biomes.f_186756_))
    val kit_spiky = LeatherItemKit("spiky", 3.0, 0x6A4A2A, arrayOf(Biomes.f_48203_, Biomes.f_48194_, Biomes.f_48159_))
    val leatherKits = KitSystem(kit_common, kit_polar, kit_spiky)

    /**
     * Dragonhide tiers start at 4.0 rather than 1.0, and each kit is paired with its dragon from
     * EntityLibrary.ChromaticDragons.
     */
    val green_dragonhide = DragonhideItemKit("green", 4.0, 0x20A020, EntityLibrary.ChromaticDragons.green)
    val blue_dragonhide = DragonhideItemKit("blue", 5.0, 0x2040C0, EntityLibrary.ChromaticDragons.blue)
    val red_dragonhide = DragonhideItemKit("red", 6.0, 0xC02020, EntityLibrary.ChromaticDragons.red)
    val black_dragonhide = DragonhideItemKit("black", 7.0, 0x202020, EntityLibrary.ChromaticDragons.black)
    val dragonhideKits = KitSystem(green_dragonhide, blue_dragonhide, red_dragonhide, black_dragonhide)

    /**
     * Every barrows kit reads barrowsProps afresh. Ahrim and dharok pass their weapon and model
     * arguments as callable references, while the other four pass plain values.
     */
    val kit_ahrim = BarrowsItemKit(barrowsProps, "ahrim", ::KitAhrimStaff, ::KitAhrimArmorModels, KitAhrimBonuses)
    val kit_dharok = BarrowsItemKit(barrowsProps, "dharok", ::KitDharokWeapon, ::KitDharokArmorModels, DharokKitStats)
    val kit_guthan = BarrowsItemKit(barrowsProps, "guthan", GuthanWeapon, GuthanArmorModels, GuthanKitStats)
    val kit_karil = BarrowsItemKit(barrowsProps, "karil", KarilLauncher, KarilArmorModels, KarilKitBuilder)
    val kit_torag = BarrowsItemKit(barrowsProps, "torag", ToragWeaponFactory, ToragArmorModelsFactory, ToragKitBuilder)
    val kit_verac = BarrowsItemKit(barrowsProps, "verac", VeracWeaponFactory, VeracArmorModelsFactory, VeracKitSetup)
    val barrowsKits = KitSystem(kit_ahrim, kit_dharok, kit_guthan, kit_karil, kit_torag, kit_verac)

    /**
     * The order of this list is the order postInit runs the kits in, metals first and barrows
     * last. Seaweed is wrapped so that it iterates like the KitSystems do.
     */
    private val allKits = listOf(metalKits, oreKits, runeKits, gemKits, woodKits, fruitKits, berryKits, cropKits, herbKits, listOf(seaweed), fishKits, leatherKits, dragonhideKits, barrowsKits)

    /** After the registries are filled: every kit's setup, the dragon weapons' special attacks, values, mining and log rules and guides. */
    fun postInit() {
        // Every kit's own postInit runs first, one kind after another and each kind in tier order,
        // before any of the steps below.
        allKits.forEach { kits -> kits.forEach { it.postInit() } }
        // Set only here, after kit_dragon's postInit has run; the other metal kits' weapons get no
        // special attack from this method.
        kit_dragon.scimitar.specialAttack = SeverSpecialAttack
        kit_dragon.dagger.specialAttack = PunctureSpecialAttack
        kit_dragon.warhammer.specialAttack = SmashSpecialAttack
        kit_dragon.battleaxe.specialAttack = RampageSpecialAttack
        // FeatherValuePostInit and WaterVialValueSetter are objects invoked once each, after all
        // kits are set up.
        FeatherValuePostInit()
        WaterVialValueSetter()
        // Mining and log rules come after the kits, and registerGuides comes last.
        initMining()
        initVanillaLogGen()
        registerGuides()
    }

    private fun initMining() {
        // Each of the four requirement objects is passed to both MiningBreakRequirements and
        // MiningGuides, so the break rules and the guides share the same figures: essence 0 and
        // 5.0, gem 40 and 65.0, quartz 30 and 40.0, quarry 0 and 1.0.
        val essence = SkillRequirements().require(Skills.MINING, 0, 5.0)
        val gem = SkillRequirements().require(Skills.MINING, 40, 65.0)
        val quartz = SkillRequirements().require(Skills.MINING, 30, 40.0)
        val quarry = SkillRequirements().require(Skills.MINING, 0, 1.0)
        BreakRequirements.builtin(MiningBreakRequirements(essence, gem, quartz, quarry))
        Guides.builtin(MiningGuides(essence, gem, quartz, quarry))
    }

    private fun initVanillaLogGen() {
        // One log requirement, 0 and 25.0, shared by the break rule and the guide for the
        // generated vanilla logs.
        val log = SkillRequirements().require(Skills.WOODCUTTING, 0, 25.0)
        BreakRequirements.builtin(VanillaLogGenBreakRequirements(log))
        Guides.builtin(VanillaLogGuides(log))
    }

    /**
     * BarrowsBoltRackGuides calls item_barrows_bolt_rack.get(), so it is added here, during
     * postInit, once the item exists.
     */
    private fun registerGuides() = Guides.builtin(BarrowsBoltRackGuides)
}

/**
 * Uses Props.empty, dose 1 and an explicit false as the fourth argument; the other three doses
 * leave that parameter at its default.
 */
internal object ItemPotion1Factory : () -> ItemPotion {
    override fun invoke(): ItemPotion {
        // The last step of the chain leads to item_empty_vial, and only this step passes false.
        return ItemPotion(
            Props.empty,
            1,
            ItemLibrary.item_empty_vial.get(),
            false
        ).tint(PotionColor)
    }
}

/**
 * Leaves the fourth parameter at its default and, like doses 1 and 3, uses Props.empty rather than
 * a group's props.
 */
internal object ItemPotion2Factory : () -> ItemPotion {
    override fun invoke(): ItemPotion {
        // Leads to item_potion_1 via get() at build time, so that potion has to exist first.
        return ItemPotion(
            Props.empty,
            2,
            ItemLibrary.item_potion_1.get()
        ).tint(PotionColor)
    }
}

/**
 * Same shape as dose 2, one step higher. The tint call records PotionColor for this item when its
 * supplier runs.
 */
internal object ItemPotion3Factory : () -> ItemPotion {
    override fun invoke(): ItemPotion {
        // Leads to item_potion_2 via get() at build time, so that potion has to exist first.
        return ItemPotion(
            Props.empty,
            3,
            ItemLibrary.item_potion_2.get()
        ).tint(PotionColor)
    }
}

/**
 * As in every potion factory, the tint call adds this item to the shared tint list with
 * PotionColor once the supplier runs.
 */
internal object ItemPotion4Factory : () -> ItemPotion {
    override fun invoke(): ItemPotion {
        // Only this top step of the 4→3→2→1 chain goes in the herblore group, and it needs
        // item_potion_3 built first.
        return ItemPotion(
            ItemGroups.herblore.props,
            4,
            ItemLibrary.item_potion_3.get()
        ).tint(PotionColor)
    }
}
