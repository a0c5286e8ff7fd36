package com.teltavel.rsmc.item

import com.teltavel.rsmc.item.equipment.layer.TextureLayer

/** Texture layers of a worn cape, drawn in order. */
interface CapeProvider {
    fun getLayers(): List<TextureLayer>
}
