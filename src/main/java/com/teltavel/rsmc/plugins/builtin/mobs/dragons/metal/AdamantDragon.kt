/*
 * Setup adds AdamantDragonDropTables to DropTables as a builtin block through the builtin
 * extension.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.dragons.metal

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin

class AdamantDragon : BuiltinPlugin {
    override fun setup() {
        DropTables.builtin(AdamantDragonDropTables)
    }
}
