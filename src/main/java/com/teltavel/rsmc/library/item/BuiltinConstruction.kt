/*
 * Registers construction recipes when the plugin sets up, deriving each block's level, experience
 * and power from a tier value. setup runs inside Constructions.builtin and calls private extension
 * helpers. The tier-based helpers work out level, exp and power from the tier, then pass every
 * entry through the raw addBlock. That raw addBlock applies a cost multiplier, drops null blocks
 * and calls addConstruction, so family variants or set slots that are null are skipped without
 * error.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.construction.Constructions
import net.minecraft.data.BlockFamilies
import net.minecraft.data.BlockFamily
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import kotlin.math.ceil

class BuiltinConstruction : BuiltinPlugin {
    override fun setup() {
        Constructions.builtin {
            // Set directly to the values a tier 1.0 main block would get: level 0, exp 10, power
            // 2, prefab.
            addConstruction(ItemLibrary.block_rune_essence.get(), 0, 10.0, CATEGORY_STONE, 2, true)

            // Tier 1.0 gives level 0, exp 10 and power 2 per full block; slabs get exp 5 and power
            // 1.
            arrayOf(
                BlockFamilies.f_175896_,
                BlockFamilies.f_175907_,
                BlockFamilies.f_175909_,
                BlockFamilies.f_175912_,
                BlockFamilies.f_175910_,
                BlockFamilies.f_175911_,
                BlockFamilies.f_175908_,
                BlockFamilies.f_175913_
            ).forEach { addBlockFamily(CATEGORY_WOOD, 1.0, it) }
            // Main is null, so only the slab, stairs and wall slots (the last three blocks, in
            // that order) are registered.
            addBlockSetNoMain(CATEGORY_STONE, 1.0, null, Blocks.f_50409_, Blocks.f_50157_, Blocks.f_50274_)
            addBlockFamily(CATEGORY_STONE, 1.0, BlockFamilies.f_175914_)
            addBlockFamily(CATEGORY_STONE, 1.0, BlockFamilies.f_175878_)
            addBlockFamily(CATEGORY_STONE, 1.0, BlockFamilies.f_175880_)
            addBlockFamily(CATEGORY_STONE, 1.2, BlockFamilies.f_175877_)
            addBlockFamily(CATEGORY_STONE, 1.2, BlockFamilies.f_175897_)
            addBlock(CATEGORY_STONE, Blocks.f_50470_, 1.2, 1.0, true)
            // Half cost at tier 1.2: power is 2.4 times 0.5, which is 1.2, rounded up to 2.
            addBlock(CATEGORY_STONE, Blocks.f_50405_, 1.2, 0.5, false)
            addBlockFamily(CATEGORY_STONE, 1.5, BlockFamilies.f_175915_)
            addBlockFamily(CATEGORY_STONE, 1.5, BlockFamilies.f_175879_)
            addBlockFamily(CATEGORY_STONE, 1.5, BlockFamilies.f_175881_)

            addBlockFamily(CATEGORY_BRICK, 2.0, BlockFamilies.f_175898_)
            addBlockFamily(CATEGORY_BRICK, 2.0, BlockFamilies.f_175921_)

            // Tier 2.0 gives level 15, exp 25 and power 4 for a full block.
            arrayOf(
                BlockFamilies.f_175923_,
                BlockFamilies.f_175925_,
                BlockFamilies.f_175927_,
                BlockFamilies.f_175929_,
                BlockFamilies.f_175931_,
                BlockFamilies.f_175871_,
                BlockFamilies.f_175873_,
                BlockFamilies.f_175875_
            ).forEach { addBlockFamily(CATEGORY_BRICK, 2.0, it) }

            addBlockFamily(CATEGORY_SANDSTONE, 2.0, BlockFamilies.f_175890_)
            addBlockFamily(CATEGORY_SANDSTONE, 2.0, BlockFamilies.f_175891_)
            addBlockFamily(CATEGORY_SANDSTONE, 2.0, BlockFamilies.f_175893_)
            addBlockFamily(CATEGORY_SANDSTONE, 2.0, BlockFamilies.f_175894_)
            addBlockFamily(CATEGORY_SANDSTONE, 2.5, BlockFamilies.f_175892_)
            addBlockFamily(CATEGORY_SANDSTONE, 2.5, BlockFamilies.f_175895_)

            addBlockFamily(CATEGORY_PRISMARINE, 2.5, BlockFamilies.f_175884_)
            // Tier 3.0 gives level 30, exp 45 and power 6.
            addBlockFamily(CATEGORY_BRICK, 3.0, BlockFamilies.f_175919_)
            addBlockFamily(CATEGORY_PRISMARINE, 3.0, BlockFamilies.f_175886_)
            addBlockFamily(CATEGORY_PRISMARINE, 3.0, BlockFamilies.f_175887_)
            // Tier 4.0 gives level 45, exp 70 and power 8.
            addBlockFamily(CATEGORY_NETHER, 4.0, BlockFamilies.f_175888_)
            addBlock(CATEGORY_NETHER, Blocks.f_50283_, 4.0, 1.0, false)
            addBlockFamily(CATEGORY_NETHER, 4.0, BlockFamilies.f_175889_)
            addBlockFamily(CATEGORY_NETHER, 4.0, BlockFamilies.f_175882_)
            addBlockFamily(CATEGORY_NETHER, 4.0, BlockFamilies.f_175883_)
            addBlock(CATEGORY_END, Blocks.f_50259_, 5.0, 1.0, true)
            addBlockFamily(CATEGORY_END, 5.0, BlockFamilies.f_175920_)
            addBlockFamily(CATEGORY_END, 6.0, BlockFamilies.f_175885_)
            addBlock(CATEGORY_END, Blocks.f_50441_, 6.0, 1.0, false)

            // Tier 7.0 gives level 90, exp 175 and power 14.
            addBlockFamily(CATEGORY_STONE, 7.0, BlockFamilies.f_175900_)
            addBlockFamily(CATEGORY_STONE, 7.0, BlockFamilies.f_175901_)
            addBlockFamily(CATEGORY_BRICK, 7.0, BlockFamilies.f_175902_)
            addBlockFamily(CATEGORY_BRICK, 7.0, BlockFamilies.f_175903_)
        }
    }

    /**
     * Uses the same tier formulas as the family helpers, so a single block can take its own
     * multiplier and prefab flag.
     */
    private fun Constructions.addBlock(category: String, main: Block, tierValue: Double, multiplier: Double, prefab: Boolean) {
        // toInt truncates, so tier 1 gives 0, tier 2 gives 15, and tier 1.5 gives 7 rather than
        // 7.5.
        val level = (15 * (tierValue - 1)).toInt()
        // Grows roughly with the square of the tier: tier 1 gives 10, tier 4 gives (15+20)*4*0.5 =
        // 70.
        val exp = (15.0 + 5 * tierValue) * tierValue * 0.5
        val power = 2.0 * tierValue

        addBlock(main, level, category,  exp, power, multiplier, prefab)
    }

    /**
     * Exp is scaled by the multiplier without rounding. Power is scaled and then rounded up, so a
     * tier 1 fence gets 2*4/3 = 2.67, which becomes 3.
     */
    private fun Constructions.addBlock(block: Block?, level: Int, category: String, exp: Double, power: Double, multiplier: Double, prefab: Boolean) {
        if (block != null) {
            addConstruction(block, level,  exp * multiplier, category, ceil(power * multiplier).toInt(), prefab)
        }
    }

    /**
     * A family's base, chiseled and cracked blocks cost full price and count as prefabs. Shaped
     * variants are never prefabs and use fixed multipliers.
     */
    private fun Constructions.addBlockFamily(category: String, tierValue: Double, family: BlockFamily) {
        val level = (15 * (tierValue - 1)).toInt()
        val expPerMain = (15.0 + 5 * tierValue) * tierValue * 0.5
        val powerPerMain = 2.0 * tierValue

        // Any variant the family does not define arrives as null, and addBlock skips it.
        arrayOf(
            family.m_175951_(),
            family.m_175952_(BlockFamily.Variant.CHISELED),
            family.m_175952_(BlockFamily.Variant.CRACKED)
        ).forEach { block ->
            addBlock(block, level, category, expPerMain, powerPerMain, 1.0, true)
        }

        // 50% cost
        addBlock(family.m_175952_(BlockFamily.Variant.SLAB), level, category, expPerMain, powerPerMain, 0.5, false)

        // 150% cost
        addBlock(family.m_175952_(BlockFamily.Variant.STAIRS), level, category, expPerMain, powerPerMain, 1.5, false)

        // A wall costs the same as a full block.
        addBlock(family.m_175952_(BlockFamily.Variant.WALL), level, category, expPerMain, powerPerMain, 1.0, false)

        // A fence costs 4/3, so at tier 2 it gets exp 33.3 and power ceil(5.33) = 6.
        addBlock(family.m_175952_(BlockFamily.Variant.FENCE), level, category, expPerMain, powerPerMain, (4.0 / 3.0), false)

        // 200% cost
        addBlock(family.m_175952_(BlockFamily.Variant.FENCE_GATE), level, category, expPerMain, powerPerMain, 2.0, false)

        // 200% cost
        addBlock(family.m_175952_(BlockFamily.Variant.DOOR), level, category, expPerMain, powerPerMain, 2.0, false)
    }

    /**
     * Covers blocks that are not part of a family. wall defaults to null, so a three-block call
     * registers no wall.
     */
    private fun Constructions.addBlockSetNoMain(category: String, tierValue: Double, main: Block?, slab: Block?, stairs: Block?, wall: Block? = null) {
        val level = (15 * (tierValue - 1)).toInt()
        val exp = (15.0 + 5 * tierValue) * tierValue * 0.5
        val power = 2.0 * tierValue

        addBlock(main, level, category, exp, power, 1.0, true)

        // 50% cost
        addBlock(slab, level, category, exp, power, 0.5, false)

        // 150% cost
        addBlock(stairs, level, category, exp, power, 1.5, false)

        addBlock(wall, level, category, exp, power, 1.0, false)
    }

    /**
     * These strings are passed unchanged to addConstruction as category keys.
     */
    companion object {
        private const val CATEGORY_STONE = "stone"
        private const val CATEGORY_BRICK = "brick"
        private const val CATEGORY_SANDSTONE = "sandstone"
        private const val CATEGORY_PRISMARINE = "prismarine"
        private const val CATEGORY_NETHER = "nether"
        private const val CATEGORY_END = "end"
        private const val CATEGORY_WOOD = "wood"
    }
}
