package com.teltavel.rsmc.item.equipment

/** Client render of an item worn in an RSMC slot. */
abstract class EquipmentRenderer
