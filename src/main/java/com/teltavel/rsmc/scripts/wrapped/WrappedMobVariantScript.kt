/*
 * Wraps a dynamic script as a MobVariantScript and exposes it through the public script property.
 */
package com.teltavel.rsmc.scripts.wrapped

import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.scripts.MobVariantScript

class WrappedMobVariantScript(val script: InvocableScript) : MobVariantScript
