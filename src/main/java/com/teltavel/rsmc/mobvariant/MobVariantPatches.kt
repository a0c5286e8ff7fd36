package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.plugins.api.data.EmptyDataManager
import com.teltavel.rsmc.plugins.json.mob.MobVariantPatchDef

/**
 * Changes the scripts of loaded variants; a patch's key names the variant it changes.
 */
object MobVariantPatches : EmptyDataManager<MobVariant>("mobVariantPatches", MobVariantPatchDef::class) {
    override fun getItem(name: String): MobVariant? = MobVariants[name]
}
