/*
 * Builds Karil's ranged launcher on the shared Barrows properties with the bolt-rack projectile
 * type, then sets its passive and combat type before returning it.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemProjectileLauncher
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.skill.combat.setCombatType
import com.teltavel.rsmc.skill.combat.setPassiveEffect
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import com.teltavel.rsmc.skill.combat.equipment.passive.barrows.TaintedShot
import net.minecraft.world.item.Item

internal object KarilLauncher : () -> Item {
  /**
   * The values 2.5f and 48L are passed straight to ItemProjectileLauncher, and a new item is
   * created on each call.
   */
  override fun invoke(): Item = ItemProjectileLauncher(
    ItemLibrary.barrowsProps, ProjectileType.BOLT_RACK, 2.5f, 48L
  ).also {
    // Both the passive and the ranged combat type are set inside also, so the returned item
    // already carries them.
    it.setPassiveEffect(TaintedShot)
    it.setCombatType(CombatTypes.ranged)
  }
}
