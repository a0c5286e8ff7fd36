package com.teltavel.rsmc.trading

import com.teltavel.rsmc.plugins.api.script.BaseScript

/**
 * A script attached by name to a shop.
 */
interface ShopScript : BaseScript
