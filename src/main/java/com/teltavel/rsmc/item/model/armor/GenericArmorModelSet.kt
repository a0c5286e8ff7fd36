package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.item.equipment.EquipmentRenderer

/** Renderers of the metal armour kits. */
object GenericArmorModelSet : EquipmentRendererSet {
    override val boots: EquipmentRenderer get() = throw NotImplementedError()
    override val platelegs: EquipmentRenderer get() = throw NotImplementedError()
    override val skirt: EquipmentRenderer get() = throw NotImplementedError()
    override val platebody: EquipmentRenderer get() = throw NotImplementedError()
    override val chainmail: EquipmentRenderer get() = throw NotImplementedError()
    override val helm: EquipmentRenderer get() = throw NotImplementedError()
    override val full_helm: EquipmentRenderer get() = throw NotImplementedError()
}
