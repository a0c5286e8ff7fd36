/*
 * Builds a fishing catch from a single tier value. It derives level, experience, burn threshold
 * and healing, and registers raw and cooked items when the kit is constructed. In postInit it ties
 * the cooked item's value to the raw one.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.item.ItemFishingBase
import com.teltavel.rsmc.item.healing
import com.teltavel.rsmc.item.value
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.Props
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.recipe.fishing.FishingBiomeGroup
import com.teltavel.rsmc.util.ItemValueMappers
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.minecraftforge.registries.RegistryObject

class FishItemKit(
    name: String,
    val tierValue: Double,
    val tool: RegistryObject<ItemFishingBase>,
    val source: Block,
    val biomeGroup: FishingBiomeGroup
) : ItemKit(name, 1f / tierValue.toFloat()) {
    /**
     * Tier 3 gives level (3-1)*5 = 10 and experience 30.
     */
    val level = ((tierValue - 1) * 5).toInt()
    val experience = tierValue * 10.0
    /**
     * With level 10, noBurn is (10*1.2).toInt() + 35 = 12 + 35 = 47.
     */
    val noBurn = (level * 1.2).toInt() + 35

    /**
     * Tier 3 heals 3*10 + 20 = 50, and the cooked item's supplier reads this.
     */
    private val healAmount = tierValue.toFloat() * 10f + 20f

    private val register = Registration(name, this)

    val raw: Item
        get() = register.raw.get()
    val cooked: Item
        get() = register.cooked.get()

    private class Registration(name: String, kit: FishItemKit) {
        val raw = ItemLibrary.item("item_raw_$name") { Item(Props.cooking) }
        val cooked = ItemLibrary.item("item_cooked_$name") {
            Item(Props.cooking).also {
                it.healing = kit.healAmount
            }.tint(Colors.FOOD_COOKED)
        }
    }

    override fun postInit() {
        ItemValueMappers.addMapper {
            // Cooked is worth nine tenths of raw, so raw 100 gives cooked 90.
            cooked.value = (raw.value * 9) / 10
        }
    }
}
