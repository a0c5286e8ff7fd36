/*
 * Wraps a dynamic script as a SpellScript and exposes it through the public script property.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.scripts.SpellScript

class WrappedSpellScript(val script: InvocableScript) : SpellScript
