package com.teltavel.rsmc.item

/** Launchers fire ammo of their own type. */
enum class ProjectileType { ARROW, BOLT, BOLT_RACK }
