package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

open class ItemMeleeWeapon(properties: Properties) : Item(properties)
