/*
 * Holds a spell's projectile settings; a definition without isFriendly gives false.
 */
package com.teltavel.rsmc.magic.spell

class SpellProjectileData(val isFriendly: Boolean) {
    class Def(val isFriendly: Boolean?) {
        fun getProjectile() = SpellProjectileData(isFriendly ?: false)
    }
}
