package com.teltavel.rsmc.plugins.builtin

/** Tag keys of containers holding loot (caskets). */
object ContainerLoot {
    /** The name of the casket whose drops the container gives. */
    const val LOOTTABLE = "LootTable"
}
