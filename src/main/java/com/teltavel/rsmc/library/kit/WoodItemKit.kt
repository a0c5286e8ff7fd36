/*
 * Defines one wood tier as a bundle of registered content: log blocks, leaves, sapling, planks and
 * the blocks cut from them, a fire, a compost bin, a farming entry, a seed, unstrung and strung
 * bows, and a tree feature, all named after `name`. Every level, experience, durability, burn time
 * and hardness figure is derived from tierValue in the constructor. The private Register is built
 * while the kit is constructed and holds the registry objects, while the public getters resolve
 * them on each read. postInit then reads those resolved objects to set item values, bow stats,
 * construction recipes, break requirements and guides, so it can only run once registration has
 * filled them.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.block.BlockCompostBin
import com.teltavel.rsmc.block.BlockFire
import com.teltavel.rsmc.block.BlockLog
import com.teltavel.rsmc.block.BlockLogGen
import com.teltavel.rsmc.block.BlockPlanks
import com.teltavel.rsmc.block.BlockPrayerAltar
import com.teltavel.rsmc.block.BlockSapling
import com.teltavel.rsmc.block.BlockTreeLeaves
import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.block.behavior.NO_ANIMATE_TICK
import com.teltavel.rsmc.item.ItemDecoratableProjectileLauncher
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.item.getValue
import com.teltavel.rsmc.item.setValue
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.Props
import com.teltavel.rsmc.library.item.getProps
import com.teltavel.rsmc.library.item.colors.FireColor
import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.item.colors.ToolColor
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.renderType
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.BreakRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.setCombatType
import com.teltavel.rsmc.skill.combat.weapon
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.construction.Constructions
import com.teltavel.rsmc.skill.farming.data.WoodTreeData
import com.teltavel.rsmc.skill.guide.plugin.Guides
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.world.BlockGenerator
import com.teltavel.rsmc.world.gen.feature.RSMCTreeFeature

import net.minecraft.client.renderer.RenderType
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.DoorBlock
import net.minecraft.world.level.block.FenceBlock
import net.minecraft.world.level.block.FenceGateBlock
import net.minecraft.world.level.block.SlabBlock
import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.StairBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration
import net.minecraft.world.level.material.Material
import net.minecraftforge.registries.RegistryObject

import kotlin.math.ceil

class WoodItemKit(
	name: String,
	val tierValue: Double,
	light: Int,
	val colors: Pair<Int, Int>,
	compost: RegistryObject<Block>,
	private val featureSupplier: WoodItemKit.() -> RSMCTreeFeature,
	plankParticles: BlockAnimateTick = NO_ANIMATE_TICK,
	logParticles: BlockAnimateTick = NO_ANIMATE_TICK,
	leavesParticles: BlockAnimateTick = NO_ANIMATE_TICK,
	material: Material = ItemLibrary.material_hard_wood,
	maxDamageOverride: Int? = null
) : ItemKit(name, 1f / tierValue.toFloat()), SeedProvider {

	/**
	 * Worked for tierValue 2.0: level 15, experience (10+15)*2 = 50, maxUses (4*2*50) = 400,
	 * usageLevel 7, harvestLevel 1, burnTime 2400, hardness 6. For 1.5, the truncating casts give
	 * level 7, usageLevel 3, maxUses 262 and harvestLevel 0, while experience stays unrounded at
	 * 33.75.
	 */
	val level = ((tierValue - 1) * 15).toInt()
	val experience = ((tierValue * 5) + 15) * tierValue
	/**
	 * A non-null maxDamageOverride replaces the formula outright, and it also feeds every bowProps
	 * call.
	 */
	val maxUses = maxDamageOverride ?: ((tierValue + 2) * tierValue * 50).toInt()
	val usageLevel = ((tierValue - 1) * 7.5).toInt()
	private val harvestLevel = (tierValue - 1).toInt()
	private val burnTime = (tierValue * 1200).toInt()
	private val hardness = (tierValue * 3).toFloat()

	/**
	 * Declared below the derived tier values, so those are already set when Register receives this
	 * half-built kit and its factories read kit.hardness, kit.level and the rest.
	 */
	private val register = Register(
			name,
			this,
			material,
			logParticles,
			leavesParticles,
			plankParticles,
			light,
			compost
	)

	private val bowColor = ToolColor(colors.first)
	/**
	 * A getter, so each bow factory gets a fresh Props object with maxUses passed to m_41503_
	 * rather than sharing one instance.
	 */
	private val bowProps get() = getProps(ItemGroups.rangedWeapons).m_41503_(maxUses)

	/**
	 * Each getter calls get() on its registry object at every access, so none of these can be read
	 * before registration has filled that object.
	 */
	val log_gen get() = register.log_gen.get()
	val log get() = register.log.get()
	val leaves get() = register.leaves.get()
	val sapling get() = register.sapling.get()
	val planks get() = register.planks.get()
	val fire get() = register.fire.get()
	val bin get() = register.bin.get()
	val farming get() = register.farming.get()
	val slab get() = register.slab.get()
	val stairs get() = register.stairs.get()
	val fence get() = register.fence.get()
	val fence_gate get() = register.fence_gate.get()
	val door get() = register.door.get()
	val altar get() = register.altar.get()
	override val seed get() = register.seed.get()

	val unstrung_shortbow get() = register.unstrung_shortbow.get()
	val unstrung_longbow get() = register.unstrung_longbow.get()
	val shortbow get() = register.shortbow.get()
	val longbow get() = register.longbow.get()

	val feature get() = register.feature.get()

	val plantData get() = WoodTreeData(this)

	private fun construction(constructions: Constructions, block: Block, exp: Double, nails: Double, multiplier: Double, prefab: Boolean = false) {
		// The kit's woodcutting-derived level is the requirement for every piece. Experience
		// scales linearly with the multiplier and nails are rounded up, so for tier 2 (4 nails per
		// plank) a fence at 4/3 needs ceil(5.33) = 6 nails.
		constructions.addConstruction(block, level, exp * multiplier, "wood", ceil(nails * multiplier).toInt(), prefab)
	}

	override fun postInit() {
		// Plank value is the log value times 8 divided by 40, so a log worth 100 gives planks
		// worth 20.
		ItemValueMappers.addMapper {
			setValue(planks, getValue(log) * 8 / 40)
		}

		// id is zero for tier 1.0, so the bows start at accuracy 4 (short) and 6 (long). Tier 2
		// gives 15.30 and 19.30, which truncate to 15 and 19.
		val id = tierValue - 1
		weapon(
				shortbow,
				Skills.RANGED,
				usageLevel,
				3 * 20,
				true,
				stats = { stats ->
					stats.put(EquipmentStats.accuracyRanged, ((id * 11.197) + 4.1063).toInt())
				}
		)
		weapon(
				longbow,
				Skills.RANGED,
				usageLevel,
				3 * 20,
				true,
				stats = { stats ->
					stats.put(EquipmentStats.accuracyRanged, ((id * 13.197) + 6.1063).toInt())
				}
		)
		setCombatType(shortbow, CombatTypes.ranged)
		setCombatType(longbow, CombatTypes.ranged)

		// Half of the woodcutting experience and two nails per tier form the per-plank base that
		// each multiplier below scales. Tier 2 gives 25 experience and 4 nails.
		val expPerPlank = experience * 0.5
		val nailPerPlank = tierValue * 2.0

		Constructions.builtin {
			construction(this, planks, expPerPlank, nailPerPlank, 1.0, prefab = true)
			// Multipliers act as plank-equivalents: slab 0.5, stairs 1.5, fence 4/3, gate and door
			// 2. Only planks are marked as a prefab.
			construction(this, slab, expPerPlank, nailPerPlank, 0.5)
			construction(this, stairs, expPerPlank, nailPerPlank, 1.5)
			construction(this, fence, expPerPlank, nailPerPlank, 4.0 / 3)
			construction(this, fence_gate, expPerPlank, nailPerPlank, 2.0)
			construction(this, door, expPerPlank, nailPerPlank, 2.0)
		}

		addGuides()
	}

	private fun addGuides() {
		// The same requirement object gates breaking the generated log and drives the woodcutting
		// guide entry, so the two always show the same level and experience.
		val breakReq = SkillRequirements().require(Skills.WOODCUTTING, level, experience)
		BreakRequirements.builtin {
			set(
				log_gen.m_5456_(),
				breakReq
			)
		}
		Guides.builtin {
			addItemGuidesFromRequirements(getStack(log), breakReq, "woodcutting.logs")
			// Firemaking and cooking guides come from requirements stored on the log and fire
			// blocks themselves, not from breakReq.
			addItemGuidesFromRequirements(getStack(log), log.lightRequirements, "firemaking.logs")
			addItemGuidesFromRequirements(getStack(fire), fire.requirements, "cooking.fires")

			addItemGuidesFromRequirements(shortbow, "wielding", "guide.ranged.category.shortbows")
			addItemGuidesFromRequirements(longbow, "wielding", "guide.ranged.category.longbows")
		}
	}

	/**
	 * Each val is initialised with a registry object whose factory lambda reads kit fields when it
	 * runs. The kit reaches all of them only through the getters above.
	 */
	private class Register(
		name: String,
		kit: WoodItemKit,
		material: Material,
		logParticles: BlockAnimateTick,
		leavesParticles: BlockAnimateTick,
		plankParticles: BlockAnimateTick,
		light: Int,
		compost: RegistryObject<Block>
	) {
		val log_gen = ItemLibrary.block("block_log_${name}_gen", ItemGroups.fletching) {
			// The generated log and the placed log share the same tier-based properties. They
			// differ only in block class and in the log carrying requirements.
			val properties = logProps(material, kit.hardness, kit.harvestLevel)
			BlockLogGen(properties, logParticles, kit)
		}

		val log = ItemLibrary.block("block_log_$name", ItemGroups.fletching) {
			val properties = logProps(material, kit.hardness, kit.harvestLevel)
			// Firemaking uses the woodcutting level but 1.25 times the experience, which is 62.5
			// at tier 2.
			BlockLog(
				properties,
				logParticles,
				SkillRequirements().require(Skills.FIREMAKING, kit.level, kit.experience * 1.25),
				kit
			)
		}

		val leaves = ItemLibrary.block("block_leaves_$name", ItemGroups.fletching) {
			BlockTreeLeaves(LEAVES_PROPERTIES, leavesParticles).tint(kit.colors.second)
		}

		val sapling = ItemLibrary.block("block_sapling_$name", ItemGroups.fletching) {
			// featureSupplier runs with the kit as receiver. Its result must also implement
			// BlockGenerator, or this cast throws ClassCastException when the sapling is created.
			BlockSapling(
				kit.featureSupplier(kit) as BlockGenerator,
				SAPLING_PROPERTIES,
				leavesParticles
			).renderType { RenderType.m_110463_() }
		}

		val planks = ItemLibrary.block("block_planks_$name", ItemGroups.fletching) {
			// Planks always use conProps' fixed hardness rather than the tier hardness, and they
			// take their light value from the constructor argument.
			BlockPlanks(conProps(kit.harvestLevel).m_60953_ { light }, plankParticles).tint(kit.colors.first)
		}

		val fire = ItemLibrary.block("block_fire_$name") {
			BlockFire(
				logProps(Material.f_76320_, kit.hardness, kit.harvestLevel).m_60955_(),
				kit.burnTime,
				SkillRequirements().require(Skills.COOKING, kit.level),
				(kit.tierValue - 1) / 50.0,
				logParticles
			).tint(FireColor)
		}

		val bin = ItemLibrary.block("block_bin_$name", ItemGroups.farming) {
			// compost.get() is resolved inside the factory, so the compost block must already be
			// registered when the bin is created.
			BlockCompostBin(conProps(kit.harvestLevel), plankParticles, compost.get())
				.tint(kit.colors.first)
				.renderType { RenderType.m_110463_() }
		}

		val farming = ItemFactories.farming("block_farming_tree_$name", PlantColor(kit.colors.first, kit.colors.second))
		val slab = ItemLibrary.block("block_slab_$name", ItemGroups.fletching) {
			// Slab, stairs, fence, gate, door and altar copy their properties from planks.get(),
			// so they rely on planks being registered before their factories run.
			SlabBlock(BlockBehaviour.Properties.m_60926_(this.planks.get())).tint(kit.colors.first)
		}
		val stairs = ItemLibrary.block("block_stairs_$name", ItemGroups.fletching) {
			StairBlock(
				{ this.planks.get().m_49966_() },
				BlockBehaviour.Properties.m_60926_(this.planks.get())
			).tint(kit.colors.first)
		}
		val fence = ItemLibrary.block("block_fence_$name", ItemGroups.fletching) {
			FenceBlock(BlockBehaviour.Properties.m_60926_(this.planks.get())).tint(kit.colors.first)
		}
		val fence_gate = ItemLibrary.block("block_fence_gate_$name", ItemGroups.fletching) {
			FenceGateBlock(BlockBehaviour.Properties.m_60926_(this.planks.get())).tint(kit.colors.first)
		}
		val door = ItemLibrary.block("block_door_$name", ItemGroups.fletching) {
			DoorBlock(BlockBehaviour.Properties.m_60926_(this.planks.get()).m_60955_()).tint(kit.colors.first)
		}
		val altar = ItemLibrary.block("block_prayer_altar_$name", ItemGroups.fletching) {
			BlockPrayerAltar(BlockBehaviour.Properties.m_60926_(this.planks.get())).tint(kit.colors.first)
		}

		val seed = ItemLibrary.seed("item_tree_seed_$name", kit.colors.first)

		val unstrung_shortbow = ItemLibrary.item("item_unstrung_shortbow_$name") {
			Item(Props.fletching).tint(kit.bowColor)
		}

		val unstrung_longbow = ItemLibrary.item("item_unstrung_longbow_$name") {
			Item(Props.fletching).tint(kit.bowColor)
		}

		val shortbow = ItemLibrary.item("item_shortbow_$name") {
			// Both bows share ProjectileType.ARROW and kit.bowProps. The shortbow passes 3f and
			// 48, while the longbow passes 4f and 60.
			ItemDecoratableProjectileLauncher(
				kit.bowProps,
				ProjectileType.ARROW,
				3f,
				3 * 16
			).tint(kit.bowColor)
		}

		val longbow = ItemLibrary.item("item_longbow_$name") {
			ItemDecoratableProjectileLauncher(
				kit.bowProps,
				ProjectileType.ARROW,
				4f,
				3 * 20
			).tint(kit.bowColor)
		}

		val feature: RegistryObject<Feature<NoneFeatureConfiguration>> = FeatureLibrary.register(
			"tree_${kit.materialName}"
		) { kit.featureSupplier(kit) }
	}

	companion object {
		private fun woodProps(material: Material): BlockBehaviour.Properties {
			return BlockBehaviour.Properties.m_60939_(material).m_60918_(SoundType.f_56736_).m_60999_()
		}

		/**
		 * Only material and hardness shape the result; the second value passed with hardness is
		 * fixed at 10000f for every tier.
		 */
		internal fun logProps(
			material: Material,
			hardness: Float,
			harvest: Int
		): BlockBehaviour.Properties {
			return woodProps(material).m_60913_(
				hardness,
				10000f
			)
		}

		/**
		 * Fixed material and hardness 4, so every construction block is equally hard whatever the
		 * tier.
		 */
		internal fun conProps(harvest: Int): BlockBehaviour.Properties = logProps(Material.f_76320_, 4f, harvest)

		internal val SAPLING_PROPERTIES: BlockBehaviour.Properties = BlockBehaviour.Properties
			.m_60939_(Material.f_76300_)
			.m_60918_(SoundType.f_56740_)
			.m_60910_() // no collision
			.m_60977_() // random ticks

		/**
		 * Leaves get a fixed hardness of 0.3 with the same 10000f second value as logs, and they
		 * are shared by every wood tier.
		 */
		internal val LEAVES_PROPERTIES: BlockBehaviour.Properties = BlockBehaviour.Properties
			.m_60939_(Material.f_76274_)
			.m_60918_(SoundType.f_56740_)
			.m_60913_(0.3f, 10000f)
			.m_60955_()
	}
}
