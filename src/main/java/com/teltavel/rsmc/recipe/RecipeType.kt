/*
 * Lists the four recipe kinds: artisan, anvil, smelter and crucible.
 */
package com.teltavel.rsmc.recipe

enum class RecipeType { ARTISAN, ANVIL, SMELTER, CRUCIBLE }
