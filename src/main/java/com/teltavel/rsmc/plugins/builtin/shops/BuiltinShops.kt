/*
 * Setup adds three builtin blocks to EntityShops in turn: the farming, general and magic shops.
 */
package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.trading.EntityShops

class BuiltinShops : BuiltinPlugin {
    override fun setup() {
        EntityShops.builtin(BuiltinShopsFarming)
        EntityShops.builtin(BuiltinShopsGeneral)
        EntityShops.builtin(BuiltinShopsMagic)
    }
}
