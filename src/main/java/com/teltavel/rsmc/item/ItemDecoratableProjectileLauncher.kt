/*
 * Projectile launcher subclass that adds nothing; every argument passes straight to
 * ItemProjectileLauncher.
 */
package com.teltavel.rsmc.item

class ItemDecoratableProjectileLauncher(properties: Properties, type: ProjectileType, velocity: Float, ticks: Long) :
    ItemProjectileLauncher(properties, type, velocity, ticks)
