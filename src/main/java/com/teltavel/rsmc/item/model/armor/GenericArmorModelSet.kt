/*
 * Maps each metal armour piece to a texture path and one of the Generic models. The skirt uses the
 * legs model like the platelegs, the chainmail uses the body model, and both helms use the head
 * model.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.item.equipment.DecoratedEquipmentRenderer
import com.teltavel.rsmc.item.equipment.EquipmentRenderer

/** Renderers of the metal armour kits; each takes its model only when it draws. */
object GenericArmorModelSet : EquipmentRendererSet {
    /**
     * The lambda defers reading the lazy model, so building this set bakes no model.
     */
    override val boots: EquipmentRenderer = DecoratedEquipmentRenderer("metal_boots") { ArmorModels.Generic.boots }
    override val platelegs: EquipmentRenderer = DecoratedEquipmentRenderer("metal_platelegs") { ArmorModels.Generic.legs }
    override val skirt: EquipmentRenderer = DecoratedEquipmentRenderer("metal_skirt") { ArmorModels.Generic.legs }
    override val platebody: EquipmentRenderer = DecoratedEquipmentRenderer("metal_platebody") { ArmorModels.Generic.body }
    override val chainmail: EquipmentRenderer = DecoratedEquipmentRenderer("metal_chainmail") { ArmorModels.Generic.body }
    override val helm: EquipmentRenderer = DecoratedEquipmentRenderer("metal_helm") { ArmorModels.Generic.head }
    override val full_helm: EquipmentRenderer = DecoratedEquipmentRenderer("metal_full_helm") { ArmorModels.Generic.head }
}
