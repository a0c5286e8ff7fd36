package com.teltavel.rsmc.statuseffects

/**
 * One application of an effect to an entity; scripts read and may change it.
 */
class StatusEffectInstance(val effect: StatusEffect, var duration: Long, var potency: Double)
