/*
 * One renderer for each metal armour piece: boots, two legs pieces, two body pieces and two helms.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.item.equipment.EquipmentRenderer

interface EquipmentRendererSet {
    val boots: EquipmentRenderer
    val platelegs: EquipmentRenderer
    val skirt: EquipmentRenderer
    val platebody: EquipmentRenderer
    val chainmail: EquipmentRenderer
    val helm: EquipmentRenderer
    val full_helm: EquipmentRenderer
}
