package com.teltavel.rsmc.plugins.api.script

/**
 * Marker of every script type.
 */
interface BaseScript
