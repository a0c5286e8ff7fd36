package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.plugins.api.script.BaseScript

/**
 * A script attached by name to a mob variant.
 */
interface MobVariantScript : BaseScript
