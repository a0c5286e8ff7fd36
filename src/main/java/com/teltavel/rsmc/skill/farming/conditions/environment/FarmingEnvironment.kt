package com.teltavel.rsmc.skill.farming.conditions.environment

/** The surroundings a plant needs to grow. */
interface FarmingEnvironment

object TropicalEnvironment : FarmingEnvironment

object UnderwaterEnvironment : FarmingEnvironment
