package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

/** Magic weapon. */
open class ItemStaffBasic(properties: Properties) : Item(properties)
