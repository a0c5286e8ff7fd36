package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.RuneItemKit
import net.minecraft.world.item.Item

class ItemTalisman(properties: Properties, val kit: RuneItemKit) : Item(properties)
