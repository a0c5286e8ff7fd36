/*
 * Carries the one integer shown by a splat particle and turns it to and from three forms: command
 * text, a network buffer and a codec. Each form holds only the amount.
 */
package com.teltavel.rsmc.particle

import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.mojang.brigadier.StringReader
import com.mojang.serialization.Codec
import net.minecraft.core.particles.ParticleOptions
import net.minecraft.core.particles.ParticleType
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.registries.ForgeRegistries

class ParticleSplatOption(val amount: Int) : ParticleOptions {
   companion object {
      @SuppressWarnings("deprecation") val deserializer = object: ParticleOptions.Deserializer<ParticleSplatOption> {
         override fun fromCommand(type: ParticleType<ParticleSplatOption>, reader: StringReader): ParticleSplatOption {
            // Command text is the type id, a space, then the amount, which is the same shape
            // writeToString builds.
            reader.expect(' ')
            return ParticleSplatOption(
               reader.readInt()
            )
         }
         override fun fromNetwork(type: ParticleType<ParticleSplatOption>, buffer: FriendlyByteBuf): ParticleSplatOption {
            // Reads the single int that writeToNetwork writes, so both sides must keep this
            // layout.
            return ParticleSplatOption(
               buffer.readInt()
            )
         }
      }
      /**
       * Maps a bare integer both ways, so the encoded form is just the amount.
       */
      @SuppressWarnings("deprecation") val codec: Codec<ParticleSplatOption> = Codec.INT.xmap({ ParticleSplatOption(it) }, {it.amount})
   }



   override fun writeToNetwork(buffer: FriendlyByteBuf) {
      buffer.writeInt(amount)
   }

   override fun writeToString(): String {
      return ForgeRegistries.PARTICLE_TYPES.getKey(this.type).toString() + " " + this.amount
   }

   override fun getType(): ParticleType<ParticleSplatOption> {
      return ParticleLibrary.splat.get() as ParticleType<ParticleSplatOption>
   }
}
