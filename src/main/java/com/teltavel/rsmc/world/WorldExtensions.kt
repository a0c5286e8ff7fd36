/*
 * Destructures a Vec3 into its three fields, turns a block position into a Vec3 of its integer
 * coordinates, and reads a level's spawn as a block position.
 */
package com.teltavel.rsmc.world

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

operator fun Vec3.component1() = f_82479_
operator fun Vec3.component2() = f_82480_
operator fun Vec3.component3() = f_82481_

/** The corner of the block, not its centre. */
fun BlockPos.getDouble() = Vec3(m_123341_().toDouble(), m_123342_().toDouble(), m_123343_().toDouble())

val BlockPos.double: Vec3 @JvmName("double") get() = getDouble()

fun Level.getSpawn() = levelData.let { BlockPos(it.xSpawn, it.ySpawn, it.zSpawn) }
