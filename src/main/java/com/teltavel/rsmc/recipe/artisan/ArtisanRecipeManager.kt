/*
 * Builds, once on first access to the object, the full list of artisan-table recipes and registers
 * guide entries for them in the skills' recipe guides. The init block calls the add… helpers in a
 * fixed order; every helper funnels into addShapedRecipe or addShapelessRecipe, which append to
 * recipes and, when a category is given, add a guide entry. Some recipes, such as the skill-cape
 * trims and the item-set recipes, are added to recipes directly. At crafting time
 * findMatchingRecipe scans recipes in that insertion order and returns the first one the player
 * can use. Recipes built with mapValues = false are also kept in valueMap for the item value
 * mapper registered at the end of init.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.item.ItemItemSet
import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.item.plugin.sets.ItemSets
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ExplicitRecipeGuide
import com.teltavel.rsmc.skill.guide.RecipeGuide
import com.teltavel.rsmc.util.ItemValueMappers

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks

@Suppress("unused")
object ArtisanRecipeManager {

	/**
	 * Insertion order matters: findMatchingRecipe returns the first hit, so when two recipes match
	 * the same grid, the one registered earlier in init wins.
	 */
	internal val recipes = arrayListOf<ArtisanRecipe>()
	/**
	 * A set, so adding the same recipe object twice keeps one entry; in this object only the
	 * storage-block recipes are added here.
	 */
	internal val valueMap = hashSetOf<ArtisanRecipe>()

	private const val CATEGORY_MISC = "guide.category.misc"
	private const val CATEGORY_ITEM_SETS = "guide.crafting.category.item_set"
	private const val CATEGORY_GLASS = "guide.crafting.category.glass"
	private const val CATEGORY_UTILITY = "guide.crafting.category.utility"
	private const val CATEGORY_TOOLS = "guide.crafting.category.tools"
	private const val CATEGORY_SPINNING = "guide.crafting.category.spinning"

	/**
	 * Every recipe and guide entry is created in this block, so nothing is registered until the
	 * object is first touched.
	 */
	init {
		addUtilityBlockRecipes()
		addMouldRecipes()
		addSpinningRecipes()
		addToolRecipes()
		addGemRecipes()
		addLeatherRecipes()
		addDragonhideRecipes()
		addFletchingRecipes()
		addConstructionRecipes()
		addSkillCapeRecipes()
		addGlassRecipes()
		addPouchRecipes()

		recipes.add(ArtisanRecipeItemSetAssemble)
		recipes.add(ArtisanRecipeItemSetDismantle)

		// A shapeless single-ingredient recipe with level 0 and no experience, registered under
		// the misc guide category.
		val input1 = arrayOf(ItemLibrary.kit_ore_copper.item.stack)
		val output1 = arrayOf(Items.f_42451_.stack)

		addShapelessRecipe(CATEGORY_MISC, input1, output1, SkillData(Skills.CRAFTING, 0, 0.0))

		// Storage recipes are added after every other group, so a grid that also fits an earlier
		// recipe resolves to that earlier one.
		addStorageBlockRecipes()

		// The mapping runs each time the mapper is invoked, not here, so it sees whatever
		// recipes and valueMap hold at that moment.
		ItemValueMappers.addMapper(ArtisanRecipeMapping)
	}

	private fun addItemSetRecipes() {
		for(itemSet in ItemSets.allItems) {
			val input1 = itemSet.items
			val output1 = arrayOf((ItemLibrary.item_item_set.get() as ItemItemSet).getItemSet(itemSet))
			addShapelessRecipe(CATEGORY_ITEM_SETS, input1, output1, SkillData(Skills.CRAFTING, 0, 0.0))
			addShapelessRecipe(null, output1, input1, SkillData(Skills.CRAFTING, 0, 0.0))
		}
	}

	/**
	 * The three recipes share one ingredient map and differ only in layout, level, experience and
	 * craft time (40, 200 and 140 instead of the default 80).
	 */
	private fun addGlassRecipes() {
		val map1 = mapOf('g' to ItemLibrary.item_molten_glass.get().stack)
		val shape1 = arrayOf("gg", "gg")
		addShapedRecipe(CATEGORY_GLASS, shape1, map1, Blocks.f_50058_.stack, SkillData(Skills.CRAFTING, 0, 5.0), 40)
		val shape2 = arrayOf(" g ", "g g", "ggg")
		// The second argument of stack sets the output count, so this recipe yields six vials from
		// seven molten glass.
		addShapedRecipe(CATEGORY_GLASS, shape2, map1, ItemLibrary.item_empty_vial.get().stack(6), SkillData(Skills.CRAFTING, 0, 30.0), 200)
		val shape3 = arrayOf(" g ", "g g", " g ")
		addShapedRecipe(CATEGORY_GLASS, shape3, map1, ItemLibrary.item_orb_uncharged.get().stack(4), SkillData(Skills.CRAFTING, 15, 75.0), 140)
	}

	/**
	 * All recipes here share expSkill (level 0, 15 experience) except the charming table, which
	 * needs Crafting 15 and gives 150 experience.
	 */
	private fun addUtilityBlockRecipes() {
		val expSkill = SkillData(Skills.CRAFTING, 0, 15.0)
		// One carpenter-table recipe per vanilla log, each with a null category, so they can be
		// crafted but add no guide entry; the guide shows only the common-planks version added
		// just after.
		for(log in ItemLibrary.vanillaLogs) {
			val shape = arrayOf("ppp", "ptp", "ppp")
			val map = mapOf('p' to log.stack, 't' to ItemLibrary.block_artisan_table.get().stack)
			addShapedRecipe(null, shape, map, ItemLibrary.block_carpenter_table.get().stack, expSkill)
		}
		val shape = arrayOf("ppp", "ptp", "ppp")
		val map = mapOf('p' to ItemLibrary.kit_wood_common.planks.stack, 't' to ItemLibrary.block_artisan_table.get().stack)
		addShapedRecipe(CATEGORY_UTILITY, shape, map, ItemLibrary.block_carpenter_table.get().stack, expSkill)
		val shape2 = arrayOf("ccc", "cfc", "ccc")
		val map2 = mapOf('c' to Blocks.f_50652_.stack, 'f' to Blocks.f_50094_.stack)
		addShapedRecipe(CATEGORY_UTILITY, shape2, map2, ItemLibrary.block_smelter.get().stack, expSkill)
		val shape3 = arrayOf("iii", " i ", "lll")
		val map3 = mapOf('i' to ItemLibrary.kit_bronze.bar.stack, 'l' to Blocks.f_49999_.stack)
		addShapedRecipe(CATEGORY_UTILITY, shape3, map3, ItemLibrary.block_smithing_anvil.get().stack, expSkill)
		val otherAnvilBlocks = arrayOf(
			Blocks.f_50003_,
			Blocks.f_50000_,
			Blocks.f_50001_,
			Blocks.f_50002_,
			Blocks.f_50004_,
			Blocks.f_50686_,
			Blocks.f_50695_
		)
		for(block3 in otherAnvilBlocks) {
			val shape4 = arrayOf("iii", " i ", "lll")
			val map4 = mapOf('i' to ItemLibrary.kit_bronze.bar.stack, 'l' to block3.stack)
			addShapedRecipe(null, shape4, map4, ItemLibrary.block_smithing_anvil.get().stack, expSkill)
		}
		val shape5 = arrayOf("i i", "i i", "isi")
		val map5 = mapOf('i' to ItemLibrary.kit_bronze.bar.stack, 's' to Blocks.f_50069_.stack)
		addShapedRecipe(CATEGORY_UTILITY, shape5, map5, ItemLibrary.block_potion_crucible.get().stack, expSkill)
		val shape6 = arrayOf("ccc", "isi", "iii")
		val map6 = mapOf('c' to ItemLibrary.kit_cosmic.rune.stack, 'i' to ItemLibrary.kit_iron.bar.stack,'s' to ItemLibrary.kit_sapphire.gem.stack)
		addShapedRecipe(CATEGORY_UTILITY, shape6, map6, ItemLibrary.block_charming_table.get().stack, SkillData(Skills.CRAFTING, 15, 150.0))
	}

	/**
	 * The four mould recipes use one ingredient in different layouts, so the grid pattern alone
	 * decides which mould is made; all need level 0 and give no experience.
	 */
	private fun addMouldRecipes() {
		val map = mapOf('c' to Items.f_42461_.stack)
		val shape1 = arrayOf("ccc", "ccc", "ccc")
		addShapedRecipe(CATEGORY_TOOLS, shape1, map, ItemLibrary.item_mould_amulet.get().stack, SkillData(Skills.CRAFTING, 0, 0.0))
		val shape2 = arrayOf("ccc", "ccc")
		addShapedRecipe(CATEGORY_TOOLS, shape2, map, ItemLibrary.item_mould_bracelet.get().stack, SkillData(Skills.CRAFTING, 0, 0.0))
		val shape3 = arrayOf("cc", "cc", "cc")
		addShapedRecipe(CATEGORY_TOOLS, shape3, map, ItemLibrary.item_mould_necklace.get().stack, SkillData(Skills.CRAFTING, 0, 0.0))
		val shape4 = arrayOf("ccc", "c c", "ccc")
		addShapedRecipe(CATEGORY_TOOLS, shape4, map, ItemLibrary.item_mould_ring.get().stack, SkillData(Skills.CRAFTING, 0, 0.0))
	}

	/**
	 * Every tool recipe here needs Crafting 0 and gives 10 experience; they differ only in
	 * ingredients, layout and output.
	 */
	private fun addToolRecipes() {
		val map1 = mapOf('c' to Blocks.f_50652_.stack, 's' to Items.f_42398_.stack)
		val shape1 = arrayOf(" c ", "csc", " s ")
		addShapedRecipe(CATEGORY_TOOLS, shape1, map1, ItemLibrary.item_hammer_stone.get().stack, SkillData(Skills.CRAFTING, 0, 10.0))
		val shape2 = arrayOf("c ", " s")
		addShapedRecipe(CATEGORY_TOOLS, shape2, map1, ItemLibrary.item_knife.get().stack, SkillData(Skills.CRAFTING, 0, 10.0))
		val shape3 = arrayOf("c", "s")
		addShapedRecipe(CATEGORY_TOOLS, shape3, map1, ItemLibrary.item_chisel.get().stack, SkillData(Skills.CRAFTING, 0, 10.0))
		val input1 = arrayOf(Items.f_42484_.stack, ItemLibrary.kit_bronze.bar.stack)
		val output1 = arrayOf(Items.f_42409_.stack)
		// A shapeless recipe: the two input stacks may sit in any slots.
		addShapelessRecipe(CATEGORY_TOOLS, input1, output1, SkillData(Skills.CRAFTING, 0, 10.0))
		val shape4 = arrayOf("ss", "ss")
		val map4 = mapOf('s' to ItemLibrary.item_bowstring.get().stack)
		addShapedRecipe(CATEGORY_TOOLS, shape4, map4, ItemLibrary.item_fishing_small_net.get().stack, SkillData(Skills.CRAFTING, 0, 10.0))
		for(plank in ItemLibrary.vanillaPlanks) {
			val shape5 = arrayOf("pp", "bb", "pp")
			val map5 = mapOf('p' to plank.stack, 'b' to ItemLibrary.kit_bronze.bar.stack)
			addShapedRecipe(null, shape5, map5, ItemLibrary.item_fishing_cage.get().stack, SkillData(Skills.CRAFTING, 0, 10.0))
		}
		val shape5 = arrayOf("pp", "bb", "pp")
		val map5 = mapOf('p' to ItemLibrary.kit_wood_common.planks.stack, 'b' to ItemLibrary.kit_bronze.bar.stack)
		addShapedRecipe(CATEGORY_TOOLS, shape5, map5, ItemLibrary.item_fishing_cage.get().stack, SkillData(Skills.CRAFTING, 0, 10.0))
		val shape6 = arrayOf("  s", " sb", "s b")
		val map6 = mapOf('s' to Items.f_42398_.stack, 'b' to ItemLibrary.item_bowstring.get().stack)
		addShapedRecipe(CATEGORY_TOOLS, shape6, map6, ItemLibrary.item_fishing_bait_rod.get().stack, SkillData(Skills.CRAFTING, 0, 10.0))
		val shape7 = arrayOf("  s", " sb", "s f")
		val map7 = mapOf('s' to Items.f_42398_.stack, 'b' to ItemLibrary.item_bowstring.get().stack, 'f' to Items.f_42402_.stack)
		addShapedRecipe(CATEGORY_TOOLS, shape7, map7, ItemLibrary.item_fishing_lure_rod.get().stack, SkillData(Skills.CRAFTING, 0, 10.0))
		val shape8 = arrayOf("sss", "sss", "sss")
		val map8 = mapOf('s' to ItemLibrary.item_bowstring.get().stack)
		addShapedRecipe(CATEGORY_TOOLS, shape8, map8, ItemLibrary.item_fishing_big_net.get().stack, SkillData(Skills.CRAFTING, 0, 10.0))
		val shape9 = arrayOf("i", "s", "b")
		val map9 = mapOf('i' to ItemLibrary.kit_bronze.bar.stack, 's' to Items.f_42398_.stack, 'b' to ItemLibrary.item_bowstring.get().stack)
		addShapedRecipe(CATEGORY_TOOLS, shape9, map9, ItemLibrary.item_fishing_harpoon.get().stack, SkillData(Skills.CRAFTING, 0, 10.0))
	}

	@Suppress("Deprecation")
	private fun addSpinningRecipes() {
		// The sixteen blocks are turned into stacks once, and the resulting array serves both as
		// the single inputs and as the alternative list in the guide entry below.
		val blocks = arrayOf(
			Blocks.f_50109_,
			Blocks.f_50041_,
			Blocks.f_50105_,
			Blocks.f_50106_,
			Blocks.f_50103_,
			Blocks.f_50101_,
			Blocks.f_50107_,
			Blocks.f_50097_,
			Blocks.f_50102_,
			Blocks.f_50099_,
			Blocks.f_50096_,
			Blocks.f_50042_,
			Blocks.f_50100_,
			Blocks.f_50104_,
			Blocks.f_50108_,
			Blocks.f_50098_
		).map { it.stack }.toTypedArray()
		val output1 = arrayOf(ItemLibrary.item_wool_ball.get().stack)
		val data = SkillData(Skills.CRAFTING, 0, 2.5)
		// Each block gets its own unguided shapeless recipe giving one wool ball for 2.5
		// experience.
		for(block in blocks)
			addShapelessRecipe(null, arrayOf(block), output1, data)
		// One ExplicitRecipeGuide is added by hand rather than through addShapelessRecipe, so the
		// sixteen block recipes appear as a single guide entry with all blocks passed in one inner
		// array.
		Skills.CRAFTING.skillGuide.addGuide(ExplicitRecipeGuide(0, output1[0].m_41786_(), output1[0], arrayOf(blocks), 1, 1, TranslatableComponent("guide.recipe.notification",output1[0].m_41786_()), arrayOf(TranslatableComponent("guide.recipe.artisan.shapeless"))), CATEGORY_SPINNING)
		val input2 = arrayOf(ItemLibrary.kit_flax.harvest.stack)
		val output3 = arrayOf(ItemLibrary.item_bowstring.get().stack)
		// Unlike the wool recipes, this one needs Crafting 5 and adds its own guide entry through
		// the category.
		addShapelessRecipe(CATEGORY_SPINNING, input2, output3, SkillData(Skills.CRAFTING, 5, 15.0))
	}

	/**
	 * Each gem kit gets seven armour recipes made from its gemscale, with level offsets +1, +4,
	 * +7, +10, +13, +16, +19 and experience multipliers 2, 4, 5, 5, 6, 7, 8. For a kit with level
	 * 10 and experience 20, gloves need 11 and give 40, and the chest needs 29 and gives 160.
	 */
	private fun addGemRecipes() {
		for(gem in ItemLibrary.gemKits) {
			val lvl = gem.level
			val exp = gem.experience
			// The guide category is built from the kit's materialName, so each material gets its
			// own guide section.
			val guideCategory = "guide.material.gem.${gem.materialName}"
			val map1 = mapOf('g' to gem.gemscale.stack)
			val shape1 = arrayOf("g g")
			addShapedRecipe(guideCategory, shape1, map1, gem.gloves.stack, SkillData(Skills.CRAFTING, lvl+1, exp*2))
			val shape2 = arrayOf("g g", "g g")
			addShapedRecipe(guideCategory, shape2, map1, gem.boots.stack, SkillData(Skills.CRAFTING, lvl+4, exp*4))
			val shape3 = arrayOf("ggg", "g g")
			addShapedRecipe(guideCategory, shape3, map1, gem.hood.stack, SkillData(Skills.CRAFTING, lvl+7, exp*5))
			val shape4 = arrayOf("gg", "gg", "g ")
			addShapedRecipe(guideCategory, shape4, map1, gem.bulwark.stack, SkillData(Skills.CRAFTING, lvl+10, exp*5))
			val shape5 = arrayOf("gg", "gg", "gg")
			addShapedRecipe(guideCategory, shape5, map1, gem.mantle.stack, SkillData(Skills.CRAFTING, lvl+13, exp*6))
			val shape6 = arrayOf("ggg", "g g", "g g")
			addShapedRecipe(guideCategory, shape6, map1, gem.legs.stack, SkillData(Skills.CRAFTING, lvl+16, exp*7))
			val shape7 = arrayOf("g g", "ggg", "ggg")
			addShapedRecipe(guideCategory, shape7, map1, gem.chest.stack, SkillData(Skills.CRAFTING,lvl+19, exp*8))
		}
	}

	/**
	 * Uses the same offsets and multipliers as the gem recipes, but on experience scaled by 0.8
	 * first: a kit with experience 10 gives exp 8, so the vambrace gives 16 and the chest 64.
	 */
	private fun addLeatherRecipes() {
		for(leather in ItemLibrary.leatherKits) {
			val lvl = leather.level
			val exp = leather.experience * 0.8
			val kebbitLeather = leather.kebbit_leather.stack
			val guideCategory = "guide.material.leather.${leather.materialName}"
			val map1 = mapOf('g' to kebbitLeather)
			val shape1 = arrayOf("g g")
			addShapedRecipe(guideCategory, shape1, map1, leather.vambrace.stack, SkillData(Skills.CRAFTING, lvl+1, exp*2))
			val shape2 = arrayOf("g g", "g g")
			addShapedRecipe(guideCategory, shape2, map1, leather.boots.stack, SkillData(Skills.CRAFTING, lvl+4, exp*4))
			val shape3 = arrayOf("ggg", "g g")
			addShapedRecipe(guideCategory, shape3, map1, leather.cowl.stack, SkillData(Skills.CRAFTING, lvl+7, exp*5))
			val shape4 = arrayOf("gg", "gg", "g ")
			addShapedRecipe(guideCategory, shape4, map1, leather.buckler.stack, SkillData(Skills.CRAFTING, lvl+10, exp*5))
			val shape5 = arrayOf("gg", "gg", "gg")
			addShapedRecipe(guideCategory, shape5, map1, leather.cloak.stack, SkillData(Skills.CRAFTING, lvl+13, exp*6))
			val shape6 = arrayOf("ggg", "g g", "g g")
			addShapedRecipe(guideCategory, shape6, map1, leather.legs.stack, SkillData(Skills.CRAFTING, lvl+16, exp*7))
			val shape7 = arrayOf("g g", "ggg", "ggg")
			addShapedRecipe(guideCategory, shape7, map1, leather.chest.stack, SkillData(Skills.CRAFTING,lvl+19, exp*8))
		}
	}

	/**
	 * Follows the leather scheme (experience times 0.8, the same level offsets and multipliers),
	 * with the kit's leather as the only ingredient.
	 */
	private fun addDragonhideRecipes() {
		for(kit in ItemLibrary.dragonhideKits) {
			val lvl = kit.level
			val exp = kit.experience * 0.8
			val guideCategory = "guide.material.dragonhide.${kit.materialName}"
			val map1 = mapOf('g' to kit.leather.stack)
			val shape1 = arrayOf("g g")
			addShapedRecipe(guideCategory, shape1, map1, kit.vambrace.stack, SkillData(Skills.CRAFTING, lvl+1, exp*2))
			val shape2 = arrayOf("g g", "g g")
			addShapedRecipe(guideCategory, shape2, map1, kit.boots.stack, SkillData(Skills.CRAFTING, lvl+4, exp*4))
			val shape3 = arrayOf("ggg", "g g")
			addShapedRecipe(guideCategory, shape3, map1, kit.cowl.stack, SkillData(Skills.CRAFTING, lvl+7, exp*5))
			val shape4 = arrayOf("gg", "gg", "g ")
			addShapedRecipe(guideCategory, shape4, map1, kit.buckler.stack, SkillData(Skills.CRAFTING, lvl+10, exp*5))
			val shape5 = arrayOf("gg", "gg", "gg")
			addShapedRecipe(guideCategory, shape5, map1, kit.cloak.stack, SkillData(Skills.CRAFTING, lvl+13, exp*6))
			val shape6 = arrayOf("ggg", "g g", "g g")
			addShapedRecipe(guideCategory, shape6, map1, kit.legs.stack, SkillData(Skills.CRAFTING, lvl+16, exp*7))
			val shape7 = arrayOf("g g", "ggg", "ggg")
			addShapedRecipe(guideCategory, shape7, map1, kit.chest.stack, SkillData(Skills.CRAFTING,lvl+19, exp*8))
		}
	}

	/**
	 * All pouches share one layout, level 15 and 100 experience; only the centre ingredient 'c'
	 * changes, and it shows which pouch is made.
	 */
	private fun addPouchRecipes() {
		val exp = SkillData(Skills.CRAFTING, 15, 100.0)
		val shape = arrayOf("lsl", "lcl", "lll")
		// A mutable HashMap, because addPouchRecipe overwrites 'c' on each call; 'l' and 's' stay
		// fixed.
		val map = hashMapOf('l' to ItemLibrary.kit_common.kebbit_leather.stack, 's' to ItemLibrary.item_bowstring.get().stack)
		addPouchRecipe(map, shape, exp, ItemLibrary.item_pouch_mining.get(), ItemLibrary.kit_ore_copper.item)
		addPouchRecipe(map, shape, exp, ItemLibrary.item_pouch_smithing.get(), ItemLibrary.kit_bronze.bar)
		addPouchRecipe(map, shape, exp, ItemLibrary.item_pouch_woodcutting.get(), ItemLibrary.kit_wood_common.log)
		addPouchRecipe(map, shape, exp, ItemLibrary.item_pouch_fletching.get(), ItemLibrary.item_bowstring.get())
		addPouchRecipe(map, shape, exp, ItemLibrary.item_pouch_construction.get(), ItemLibrary.kit_wood_common.planks)
		addPouchRecipe(map, shape, exp, ItemLibrary.item_pouch_crafting.get(), ItemLibrary.kit_opal.gem)
		addPouchRecipe(map, shape, exp, ItemLibrary.item_pouch_runecrafting.get(), ItemLibrary.item_rune_essence.get())
		addPouchRecipe(map, shape, exp, ItemLibrary.item_pouch_farming.get(), ItemLibrary.block_compost_normal.get())
		addPouchRecipe(map, shape, exp, ItemLibrary.item_pouch_herblore.get(), ItemLibrary.item_empty_vial.get())
		addPouchRecipe(map, shape, exp, ItemLibrary.item_pouch_fishing.get(), ItemLibrary.kit_shrimp.raw)
		addPouchRecipe(map, shape, exp, ItemLibrary.item_pouch_food.get(), ItemLibrary.kit_shrimp.cooked)
		addPouchRecipe(map, shape, exp, ItemLibrary.item_pouch_melee.get(), ItemLibrary.kit_bronze.sword)
		addPouchRecipe(map, shape, exp, ItemLibrary.item_pouch_ranged.get(), ItemLibrary.kit_wood_common.shortbow)
		addPouchRecipe(map, shape, exp, ItemLibrary.item_pouch_magic.get(), ItemLibrary.kit_air.rune)
		// Extra woodcutting and construction pouch recipes for each vanilla log and plank, passed
		// a null category so they add no guide entry.
		for(log in ItemLibrary.vanillaLogs) {
			addPouchRecipe(map, shape, exp, ItemLibrary.item_pouch_woodcutting.get(), log, null)
		}
		for(plank in ItemLibrary.vanillaPlanks) {
			addPouchRecipe(map, shape, exp, ItemLibrary.item_pouch_construction.get(), plank, null)
		}
	}

	/**
	 * The map is shared between calls, which is safe because addShapedRecipe copies the looked-up
	 * stacks into its own slot array before this method returns; the next call's change to 'c'
	 * does not touch recipes built earlier.
	 */
	private fun addPouchRecipe(map: HashMap<Char,ItemStack>, shape: Array<String>, exp: SkillData, out: Item, item: ItemLike, category: String? = "guide.crafting.category.pouches") {
		map['c'] = item.stack
		addShapedRecipe(category, shape, map, out.stack, exp)
	}

	/**
	 * The nine shapes are built once and reused for every wood: each vanilla log is crafted as
	 * common wood with no guide entry, and each wood kit uses its own log and its materialName
	 * guide category.
	 */
	private fun addFletchingRecipes() {
		val shapeLongbow = arrayOf(" l", "l ", "l ")
		val shapeShortbow = arrayOf(" l", "l ", " l")
		val shapeStaff = arrayOf("l", "l", "l")
		val shapeDeadfall = arrayOf("l", "l")
		val shapeStock = arrayOf(" l", "l ")
		val shapeJavelin = arrayOf("l  ", " l ", "  l")
		val shapeBirdSnare = arrayOf("ll", " l", " l")
		val shapeBin = arrayOf("l l", "l l", "lll")
		val shapeAltar = arrayOf("lll")
		for(log in ItemLibrary.vanillaLogs) {
			addWoodFletchingRecipes(shapeDeadfall, shapeStock, shapeShortbow, shapeJavelin, shapeAltar, shapeStaff, shapeLongbow, shapeBirdSnare, shapeBin, ItemLibrary.kit_wood_common, log, null)
		}
		for(kit in ItemLibrary.woodKits) {
			addWoodFletchingRecipes(shapeDeadfall, shapeStock, shapeShortbow, shapeJavelin, shapeAltar, shapeStaff, shapeLongbow, shapeBirdSnare, shapeBin,  kit)
		}
	}

	/**
	 * Nine fletching recipes per wood, all using the single 'l' ingredient. Levels run from lvl+1
	 * to lvl+14, and experience starts from half the kit's experience: a kit with level 30 and
	 * experience 40 gives exp 20, so the bin needs 44 and gives 140.
	 */
	private fun addWoodFletchingRecipes(shapeDeadfall: Array<String>, shapeStock: Array<String>, shapeShortbow: Array<String>, shapeJavelin: Array<String>, shapeAltar: Array<String>, shapeStaff: Array<String>, shapeLongbow: Array<String>, shapeBirdSnare: Array<String>, shapeBin: Array<String>, wood: WoodItemKit, block: Block = wood.log, category: String? = "guide.material.wood.${wood.materialName}") {
		val materialIngredient = mapOf('l' to block.stack)
		val lvl = wood.level
		// Halving uses 2.0, so the value stays a Double even when experience is odd.
		val exp = wood.experience / 2.0
		// Integer division scales output counts with wood level, e.g. level 0 gives 1, level 15
		// gives 2, level 30 gives 3. So deadfall yields 2, 4 or 6 and javelin shafts yield 12, 24 or 36.
		val div = (lvl / 15) + 1
		addShapedFletchingRecipe(category, shapeDeadfall, materialIngredient, ItemLibrary.block_trap_deadfall.get().stack(div*2), SkillData(Skills.FLETCHING, lvl + 1, exp*2))
		addShapedFletchingRecipe(category, shapeStock, materialIngredient, ItemLibrary.item_crossbow_stock.get().stack(div*2), SkillData(Skills.FLETCHING, lvl + 3, exp*2))
		addShapedFletchingRecipe(category, shapeShortbow, materialIngredient, wood.unstrung_shortbow.stack, SkillData(Skills.FLETCHING, lvl + 5, exp*3))
		addShapedFletchingRecipe(category, shapeJavelin, materialIngredient, ItemLibrary.item_javelin_shaft.get().stack(div * 4 * 3), SkillData(Skills.FLETCHING, lvl + 6, exp*3))
		addShapedFletchingRecipe(category, shapeAltar, materialIngredient, wood.altar.stack, SkillData(Skills.FLETCHING, lvl + 8, exp*3))
		// The staff output comes from ItemStaff.getItem for this wood, not from a field of the
		// kit, so the cast fails if item_staff is not an ItemStaff.
		addShapedFletchingRecipe(category, shapeStaff, materialIngredient, (ItemLibrary.item_staff.get() as ItemStaff).getItem(wood), SkillData(Skills.FLETCHING, lvl + 9, exp*3))
		addShapedFletchingRecipe(category, shapeLongbow, materialIngredient, wood.unstrung_longbow.stack, SkillData(Skills.FLETCHING, lvl + 10, exp*3))
		addShapedFletchingRecipe(category, shapeBirdSnare, materialIngredient, ItemLibrary.block_trap_bird_snare.get().stack(div*4), SkillData(Skills.FLETCHING, lvl + 12, exp*4))
		addShapedFletchingRecipe(category, shapeBin, materialIngredient, wood.bin.stack, SkillData(Skills.FLETCHING, lvl + 14, exp*7))
	}

	/**
	 * Fletching recipes differ from plain artisan ones only by the auxiliary item (the knife) and
	 * the guide text key type "fletching".
	 */
	private fun addShapedFletchingRecipe(category: String?, shape: Array<String>, map: Map<Char,ItemStack>, output: ItemStack, guideSkill: SkillData, craftTime: Int = 80, mapValues: Boolean = true) {
		addShapedRecipe(category, shape, map, output, guideSkill, craftTime, mapValues, ItemLibrary.item_knife.get(), "fletching")
	}

	/**
	 * Turns a text grid into a flat slot array and registers the recipe. width comes from the
	 * first row and height from the row count, and the joined, transformed rows are read one
	 * character per slot for width × height slots. A space gives ItemStack.f_41583_, and any other
	 * character must be a key in map, otherwise an IllegalArgumentException names that character.
	 * The guide entry is added to the guide of the skill in guideSkill, keyed
	 * "guide.recipe.<type>.shaped", and shows guideSkill.level and the output.
	 */
	private fun addShapedRecipe(category: String?, shape: Array<String>, map: Map<Char,ItemStack>, output: ItemStack, guideSkill: SkillData, craftTime: Int = 80, mapValues: Boolean = true, auxItem: Item = Items.f_41852_, type: String = "artisan") {
		val width = shape[0].length
		val height = shape.size
		val s = shape.joinToString("", transform = ArtisanShapedLineTransform)
		val listIn = Array(width * height) {
			val ch = s[it]
			if(ch == ' ')
				ItemStack.f_41583_
			else
				map[ch] ?: throw IllegalArgumentException("no ItemStack mapping for $ch")
		}
		val listOut = arrayOf(output)
		// The same SkillData serves as the crafting requirement and as the guide's level, so the
		// guide always shows the level the recipe checks.
		val recipe = ArtisanShapedRecipe(SkillRequirements().require(guideSkill), width, height, listIn, listOut, craftTime, auxItem)
		recipes += recipe
		// A null category still registers a craftable recipe; it just adds no guide entry.
		if(category != null)
			guideSkill.skillBase.skillGuide.addGuide(RecipeGuide(recipe, "guide.recipe.$type.shaped", guideSkill.level, output), category)
		// recipes created with mapValues = false are collected in valueMap
		if(!mapValues) valueMap += recipe
	}

	/**
	 * A shapeless counterpart that uses the knife as the auxiliary item and the "fletching" guide
	 * key.
	 */
	private fun addShapelessFletchingRecipe(category: String?, input: Array<ItemStack>, output: Array<ItemStack>, guideSkill: SkillData, craftTime: Int = 80, mapValues: Boolean = true) {
		addShapelessRecipe(category, input, output, guideSkill, craftTime, mapValues, ItemLibrary.item_knife.get(), "fletching")
	}

	/**
	 * The inputs are passed through unchanged to ArtisanShapelessRecipe, and the guide entry shows
	 * only the first output stack; output.first() throws on an empty array when a category is
	 * given.
	 */
	private fun addShapelessRecipe(category: String?, input: Array<ItemStack>, output: Array<ItemStack>, guideSkill: SkillData, craftTime: Int = 80, mapValues: Boolean = true, auxItem: Item = Items.f_41852_, type: String = "artisan") {
		val recipe = ArtisanShapelessRecipe(SkillRequirements().require(guideSkill), input, output, craftTime, auxItem)
		recipes += recipe
		if(category != null)
			guideSkill.skillBase.skillGuide.addGuide(RecipeGuide(recipe, "guide.recipe.$type.shapeless", guideSkill.level, output.first()), category)
		if(!mapValues) valueMap += recipe
	}

	/**
	 * Checks run in order and stop at the first false: player access, then whether the recipe's
	 * auxiliaryItem equals the item taken from inv at index 9, then the grid match. Returns null
	 * when no recipe passes. Because of the auxiliary check, fletching recipes match only when
	 * that item is the knife, and plain artisan ones only when it is Items.f_41852_.
	 */
	fun findMatchingRecipe(player: Player, inv: Container) = recipes.firstOrNull { it.canPlayerAccess(player) && it.auxiliaryItem == inv.m_8020_(9).m_41720_() && it.matches(inv) }

	/**
	 * Rune essence plus every metal bar and every gem get a pair of compress and decompress
	 * recipes.
	 */
	private fun addStorageBlockRecipes() {
		addStorageRecipes(ItemLibrary.item_rune_essence.get(), ItemLibrary.block_rune_essence.get())
		for(metal in ItemLibrary.metalKits)
			addStorageRecipes(metal.bar, metal.storage_block)
		for(gem in ItemLibrary.gemKits)
			addStorageRecipes(gem.gem, gem.storage_block)
	}

	/**
	 * Creates a round trip: nine base items in a full 3×3 grid make one storage block, and the
	 * block alone, as a shapeless recipe, gives back nine base items. Both need level 0, give no
	 * experience, take 10 ticks instead of 80 and are built with mapValues = false, so both also
	 * land in valueMap. outSingle is the input of the shapeless recipe and inSingle its output.
	 */
	private fun addStorageRecipes(base: Item, storage: Block) {
		val blockStack = storage.stack
		val outSingle = arrayOf(blockStack)
		val inSingle = arrayOf(base.stack(9))
		val shapeSingle = arrayOf("iii", "iii", "iii")
		val mapSingle = mapOf('i' to base.stack)
		val expSingle = SkillData(Skills.CRAFTING, 0, 0.0)
		addShapedRecipe(CATEGORY_MISC, shapeSingle, mapSingle, blockStack, expSingle, 10, false)
		addShapelessRecipe(CATEGORY_MISC, outSingle, inSingle, expSingle, 10, false)
	}

	/**
	 * Pairs each crop or fruit harvest with a skill cape; the harvest becomes the centre of that
	 * cape's recipe.
	 */
	private fun addSkillCapeRecipes() {
		addSkillCapeRecipe(ItemLibrary.kit_redberry.harvest,        Skills.CONSTITUTION)
		addSkillCapeRecipe(ItemLibrary.kit_cadavaberry.harvest,     Skills.MINING)
		addSkillCapeRecipe(ItemLibrary.kit_raspberry.harvest,       Skills.SUMMONING)
		addSkillCapeRecipe(ItemLibrary.kit_dwellberry.harvest,      Skills.CONSTRUCTION)
		addSkillCapeRecipe(ItemLibrary.kit_blueberry.harvest,       Skills.MAGIC)
		addSkillCapeRecipe(ItemLibrary.kit_jangerberry.harvest,     Skills.RUNECRAFTING)
		addSkillCapeRecipe(ItemLibrary.kit_blackberry.harvest,      Skills.THIEVING)
		addSkillCapeRecipe(ItemLibrary.kit_whiteberry.harvest,      Skills.DEFENCE)
		addSkillCapeRecipe(ItemLibrary.kit_poisonivy.harvest,       Skills.HUNTER)
		addSkillCapeRecipe(ItemLibrary.kit_onion.harvest,           Skills.HERBLORE)
		addSkillCapeRecipe(ItemLibrary.kit_flax.harvest,            Skills.CRAFTING)
		addSkillCapeRecipe(ItemLibrary.kit_cabbage.harvest,         Skills.WOODCUTTING)
		addSkillCapeRecipe(ItemLibrary.kit_tomato.harvest,          Skills.SMITHING)
		addSkillCapeRecipe(ItemLibrary.kit_sweetcorn.harvest,       Skills.FIREMAKING)
		addSkillCapeRecipe(ItemLibrary.kit_limpwurt.harvest,        Skills.STRENGTH)
		addSkillCapeRecipe(ItemLibrary.kit_snapegrass.harvest,      Skills.PRAYER)
		addSkillCapeRecipe(ItemLibrary.kit_apple.harvest,           Skills.COOKING)
		addSkillCapeRecipe(ItemLibrary.kit_cherry.harvest,          Skills.ATTACK)
		addSkillCapeRecipe(ItemLibrary.kit_banana.harvest,          Skills.RANGED)
		addSkillCapeRecipe(ItemLibrary.kit_orange.harvest,          Skills.FLETCHING)
		addSkillCapeRecipe(ItemLibrary.kit_curry.harvest,           Skills.FARMING)
		addSkillCapeRecipe(ItemLibrary.kit_pineapple.harvest,       Skills.FISHING)
		addSkillCapeRecipe(ItemLibrary.kit_papaya.harvest,          Skills.AGILITY)
		addSkillCapeRecipe(ItemLibrary.kit_coconut.harvest,         Skills.SLAYER)

	}

	/**
	 * Needs level 100 in the cape's own skill and gives no experience. If ItemLibrary has no cape
	 * for the skill, nothing is added for it, neither the craft nor the trim.
	 */
	private fun addSkillCapeRecipe(input: Item, skill: SkillBase) {
		val cape: Item = ItemLibrary.getSkillCape(skill) ?: return
		val untrimmed = cape.stack
		val requirement = SkillData(skill, 100, 0.0)
		val shape = arrayOf("www", "wiw", "www")
		val map = mapOf('w' to ItemLibrary.item_wool_ball.get().stack, 'i' to input.stack)
		// Guided under a general category shared by all skills and slower than the default, taking
		// 200 ticks.
		addShapedRecipe("guide.all.category.general", shape, map, untrimmed, requirement, 200)
		// trimmed is built from untrimmed with a "trimmed" flag set to true, and
		// ArtisanRecipeSkillCapeTrim pairs the two under the same level-100 requirement. It is
		// added directly, so it gets no guide entry.
		val trimmed = untrimmed.m_41777_().apply { m_41784_().m_128379_("trimmed", true) }
		recipes.add(ArtisanRecipeSkillCapeTrim(untrimmed, trimmed, requirement))
	}

	/**
	 * One shared map: 's' is set once, and 'b' is replaced by each wood kit's planks before that
	 * kit's five recipes are built. This is safe because each recipe copies its stacks when it is
	 * created.
	 */
	private fun addConstructionRecipes() {
		val map = HashMap<Char, ItemStack>()
		map['s'] = Items.f_42398_.stack
		val shapeSlab = arrayOf("bbb")
		val shapeStair = arrayOf("b  ", "bb ", "bbb")
		val shapeFence = arrayOf("bsb", "bsb")
		val shapeGate = arrayOf("sbs", "sbs")
		val shapeDoor = arrayOf("bb", "bb", "bb")
		for(item in ItemLibrary.woodKits) {
			map['b'] = item.planks.stack
			// Every construction recipe of a kit needs exactly the kit's level; only experience
			// and output count vary. For experience 20, reqXp is 10, so slabs give 30, stairs 60,
			// fences 40, the gate 20 and doors 60.
			val reqLvl = item.level
			val reqXp = item.experience * 0.5
			val category = "guide.construction.category.recipes"
			addShapedRecipe(category, shapeSlab, map, item.slab.stack(6), SkillData(Skills.CONSTRUCTION, reqLvl, reqXp*3))
			addShapedRecipe(category, shapeStair, map, item.stairs.stack(4), SkillData(Skills.CONSTRUCTION, reqLvl, reqXp*6))
			addShapedRecipe(category, shapeFence, map, item.fence.stack(3), SkillData(Skills.CONSTRUCTION, reqLvl, reqXp*4))
			addShapedRecipe(category, shapeGate, map, item.fence_gate.stack, SkillData(Skills.CONSTRUCTION, reqLvl, reqXp*2))
			addShapedRecipe(category, shapeDoor, map, item.door.stack(3), SkillData(Skills.CONSTRUCTION, reqLvl, reqXp*6))
		}
	}
}
