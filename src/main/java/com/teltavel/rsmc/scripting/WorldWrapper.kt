package com.teltavel.rsmc.scripting

import net.minecraft.world.level.Level

/**
 * The level as scripts see it.
 */
class WorldWrapper(val world: Level)
