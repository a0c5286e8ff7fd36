/*
 * A script type for generating drops; it adds no members to BaseScript.
 */
package com.teltavel.rsmc.scripts

import com.teltavel.rsmc.plugins.api.script.BaseScript

interface DropGeneratorScript : BaseScript
