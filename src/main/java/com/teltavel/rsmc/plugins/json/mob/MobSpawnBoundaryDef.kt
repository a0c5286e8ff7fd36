/*
 * Holds a box between min and max, rebuilt on each read, and the cap that SearchBoundary compares
 * counts against.
 */
package com.teltavel.rsmc.plugins.json.mob

import com.teltavel.rsmc.plugins.json.common.PositionDef
import net.minecraft.world.phys.AABB

class MobSpawnBoundaryDef(
    val count: Int,
    val min: PositionDef,
    val max: PositionDef
)  {

    val aabb: AABB
        get() = AABB(min.getVec(), max.getVec())

}
