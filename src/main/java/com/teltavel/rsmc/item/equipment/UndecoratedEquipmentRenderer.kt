/*
 * Renderer for a texture path and a model; the shorter constructor sets flag to false.
 */
package com.teltavel.rsmc.item.equipment

import net.minecraft.client.model.HumanoidModel

class UndecoratedEquipmentRenderer(val path: String, val flag: Boolean, val model: () -> HumanoidModel<*>) : EquipmentRenderer() {
    constructor(path: String, model: () -> HumanoidModel<*>) : this(path, false, model)
}
