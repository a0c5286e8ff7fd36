package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.plugins.api.BuiltinPlugin

/** Reading each property of BuiltinPickpockets adds its builtin blocks. */
class BuiltinPickpocketsPlugin : BuiltinPlugin {
    override fun setup() {
        listOf(BuiltinPickpockets.armorer, BuiltinPickpockets.fisherman, BuiltinPickpockets.general, BuiltinPickpockets.librarian, BuiltinPickpockets.toolsmith)
    }
}
