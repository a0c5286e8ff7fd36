package com.teltavel.rsmc.magic.spell

import net.minecraft.resources.ResourceLocation
import net.minecraft.sounds.SoundEvent
import net.minecraftforge.registries.ForgeRegistries

class SpellSoundData(val sound: SoundEvent) {
    /** A name that is not a registered sound gives no sound. */
    class Def(val name: String?) {
        val sound: SpellSoundData? get() = name?.let { ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation(it)) }?.let { SpellSoundData(it) }
    }
}
