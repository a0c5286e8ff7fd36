package com.teltavel.rsmc.entity.mob

import net.minecraft.world.entity.ai.attributes.AttributeSupplier

/** Gives the base attributes of a mob type; implemented by the mob's companion. */
interface AttributeCreator {
    fun createAttributes(): AttributeSupplier.Builder
}
