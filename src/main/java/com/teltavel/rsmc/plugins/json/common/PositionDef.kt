/*
 * Holds a position's three coordinates and turns them into a Vec3.
 */
package com.teltavel.rsmc.plugins.json.common

import net.minecraft.world.phys.Vec3

class PositionDef(val x: Double, val y: Double, val z: Double) {
    fun getVec() = Vec3(x, y, z)
}
