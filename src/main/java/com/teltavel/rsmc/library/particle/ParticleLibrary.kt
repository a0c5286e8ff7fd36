/*
 * Declares the mod's particle types in a deferred register under the rsmc namespace; splat becomes
 * available only after register has attached that register to the event bus.
 */
package com.teltavel.rsmc.library.particle

import com.mojang.serialization.Codec
import com.teltavel.rsmc.particle.ParticleSplatOption
import net.minecraft.core.particles.ParticleType
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

object ParticleLibrary {
    private val PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "rsmc")

    val splat: RegistryObject<ParticleType<*>> = PARTICLES.register("splat") {
        // The anonymous subclass supplies the splat option's codec alongside its deserializer.
        object : ParticleType<ParticleSplatOption>(false, ParticleSplatOption.deserializer) {
            override fun codec(): Codec<ParticleSplatOption> = ParticleSplatOption.codec
        }
    }

    fun register(bus: IEventBus) = PARTICLES.register(bus)
}
