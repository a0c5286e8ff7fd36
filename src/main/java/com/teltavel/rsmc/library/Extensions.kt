package com.teltavel.rsmc.library

import com.teltavel.rsmc.library.item.colors.PlantColor
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.item.colors.delegated.ItemColorDelegate
import net.minecraft.client.color.block.BlockColors
import net.minecraft.client.color.item.ItemColors
import net.minecraft.client.renderer.ItemBlockRenderTypes
import net.minecraft.client.renderer.RenderType
import net.minecraft.world.item.Item
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.block.Block

/** Red, green and blue of a 0xRRGGBB colour. */
operator fun Int.component1() = this shr 16 and 0xFF
operator fun Int.component2() = this shr 8 and 0xFF
operator fun Int.component3() = this and 0xFF

fun colorFromRGB(r: Int, g: Int, b: Int) = (r shl 16) or (g shl 8) or b

// Recorded while items and blocks are built; the client applies them in registerTints/registerRenderTypes.
private val tints = arrayListOf<Pair<ItemLike, ItemColorDelegate>>()
private val renderTypes = arrayListOf<Pair<Block, () -> RenderType>>()

/** Tints layer i of an Item or Block with colors[i]. */
fun <T : ItemLike> T.tint(vararg colors: Int): T = tint(PlantColor(*colors))

@JvmName("tintArray")
fun <T : Item> T.tint(colors: IntArray): T = tint(PlantColor(*colors))

fun <T : ItemLike> T.tint(delegate: ItemColorDelegate): T = apply { tints += this to delegate }

@JvmName("tintTarget")
fun <T : ItemLike> tint(target: T, delegate: ItemColorDelegate): T = target.tint(delegate)

fun <T : Block> T.renderType(type: () -> RenderType): T = apply { renderTypes += this to type }

@JvmName("renderTypeOf")
fun <T : Block> renderType(block: T, type: () -> RenderType): T = block.renderType(type)

/** Client: registers every recorded tint; a tinted block tints its item form as well. */
fun registerTints(items: ItemColors, blocks: BlockColors) = tints.forEach { (target, delegate) ->
    if (target is Block && delegate is BlockColorDelegate) {
        blocks.m_92589_({ state, world, pos, layer -> delegate.getColor(state, world, pos, layer) }, target)
    }
    items.m_92689_({ stack, layer -> delegate.getColor(stack, layer) }, target)
}

/** Client setup: applies every recorded render layer. */
fun registerRenderTypes() = renderTypes.forEach { (block, type) -> ItemBlockRenderTypes.setRenderLayer(block, type()) }
