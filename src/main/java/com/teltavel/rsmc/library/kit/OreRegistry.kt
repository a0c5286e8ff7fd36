/*
 * Creates the ore block and ore item under block_ore_ and item_ore_ names. The block gets the
 * kit's harvest level and hardness, plus a drop function that always yields one ore item and
 * sometimes an uncut gem.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.RegistryObject

class OreRegistry internal constructor(
    name: String,
    kit: OreItemKit,
    config: RSMCConfig.Ores.Config,
    color: Int,
) {

    /**
     * The drop lambda reads item, which is declared below. This is fine because the lambda runs
     * only when drops are computed.
     */
    val block: RegistryObject<Block> = ItemFactories.oreBlock(
        "block_ore_$name",
        kit.harvest,
        config,
        kit.hardness,
        color,
        { random ->

            val out = mutableListOf(item.get().getStack())

            // 1 in 50 chance to also drop a random uncut gem
            if (random.nextInt(50) == 0) {
                // If getWeightedRandom returns null, kit_opal is used, so a gem is still added.
                val gem = ItemLibrary.gemKits.getWeightedRandom(random) ?: ItemLibrary.kit_opal
                out.add(gem.uncut_gem.getStack())
            }

            out
        }
    )

    val item: RegistryObject<Item> = ItemLibrary.item(
        "item_ore_$name",
        OreItemSupplier(color)
    )
}
