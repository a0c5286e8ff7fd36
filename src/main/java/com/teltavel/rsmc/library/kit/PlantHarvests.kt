/*
 * Supplies the items harvested from berry and crop kits, which are plain farming-group items in
 * the kit's colour, and a world feature that places one of a berry kit's full leaves blocks.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.item.props
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.world.gen.feature.crop.SingleBlockFeature
import net.minecraft.world.item.Item
import net.minecraft.world.level.levelgen.feature.Feature
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration

internal fun berryHarvest(kit: BerryItemKit): Item = Item(ItemGroups.farming.props).tint(kit.color)

/**
 * Works like berryHarvest but reads the crop kit's colour.
 */
internal fun cropHarvest(kit: CropItemKit): Item = Item(ItemGroups.farming.props).tint(kit.color)

/** A bush of full leaves, placed as one block. */
internal fun BerryItemKit.berryFeature(): Feature<NoneFeatureConfiguration> = SingleBlockFeature(plants.full.get().m_49966_())
