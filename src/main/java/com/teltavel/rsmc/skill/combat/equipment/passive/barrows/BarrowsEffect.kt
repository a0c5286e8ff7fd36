package com.teltavel.rsmc.skill.combat.equipment.passive.barrows

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import net.minecraft.world.entity.LivingEntity

/** A barrows passive works only with the kit's full armour set worn. */
fun LivingEntity.doBarrowsEffect(kit: BarrowsItemKit) = kit.hasFullSet(this)
