package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.plugins.api.script.BaseScript

/**
 * A script attached to a magic spell.
 */
interface SpellScript : BaseScript
