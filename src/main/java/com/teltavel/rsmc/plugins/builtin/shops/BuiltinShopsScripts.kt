package com.teltavel.rsmc.plugins.builtin.shops

import com.teltavel.rsmc.trading.ShopScript

/** Scripts of the builtin farmer, general and magic shops. */
internal object BuiltinShopsFarmingScript : ShopScript

internal object BuiltinShopsGeneralScript : ShopScript

internal object BuiltinShopsMagicScript : ShopScript
