/*
 * Patches the script map of an existing MobVariant, and does nothing when there is no parent. Each
 * entry resolves its ScriptDef and stores the result under its key. When resolution gives null,
 * that key is removed instead, so a definition can delete inherited scripts.
 */
package com.teltavel.rsmc.plugins.json.mob

import com.teltavel.rsmc.mobvariant.MobVariant
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.json.PluginDef
import com.teltavel.rsmc.plugins.api.json.ScriptDef
import com.teltavel.rsmc.scripts.MobVariantScript
import com.teltavel.rsmc.scripts.wrapped.WrappedMobVariantScript

class MobVariantPatchDef(
    val scripts: Map<String, ScriptDef>
) : PluginDef<MobVariant> {

    override fun process(name: String, parent: MobVariant?, manager: PluginManager) {
        parent?.let { patchScripts(it, manager) }
    }

    private fun patchScripts(variant: MobVariant, manager: PluginManager) {
        val target = variant.scripts
        // Holding the map's lock across every entry means other code synchronizing on it sees the
        // patch applied as a whole.
        synchronized(target) {
            for ((name, def) in scripts) {
                val script = manager.resolve<MobVariantScript>(def) { WrappedMobVariantScript(it) }
                if (script != null) target[name] = script
                else target.remove(name)
            }
        }
    }

}
