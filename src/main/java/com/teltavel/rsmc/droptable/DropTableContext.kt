/*
 * Everything one drop roll reads: target, optional attacker, random source and luck.
 */
package com.teltavel.rsmc.droptable

import net.minecraft.world.entity.LivingEntity
import java.util.Random

class DropTableContext(val target: LivingEntity, val attacker: LivingEntity?, val random: Random, val luck: Float)
