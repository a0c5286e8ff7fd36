/*
 * Client-side particle that shows an integer amount as floating text, tinted red when negative,
 * green when positive and blue at zero. Factory builds a ParticleSplat from a received
 * ParticleSplatOption, taking its amount. The particle engine then calls tick each game tick and
 * render each frame. tick saves the previous position, so render can interpolate toward the
 * current one by the partial-tick value.
 */
package com.teltavel.rsmc.particle

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.component1
import com.teltavel.rsmc.library.component2
import com.teltavel.rsmc.library.component3
import com.teltavel.rsmc.world.component1
import com.teltavel.rsmc.world.component2
import com.teltavel.rsmc.world.component3
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import com.mojang.blaze3d.vertex.VertexConsumer
import com.mojang.math.Vector3f
import net.minecraft.client.Camera
import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.particle.Particle
import net.minecraft.client.particle.ParticleProvider
import net.minecraft.client.particle.ParticleRenderType
import net.minecraft.client.particle.TextureSheetParticle
import net.minecraft.client.renderer.GameRenderer
import net.minecraft.util.Mth
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

@OnlyIn(Dist.CLIENT)
class ParticleSplat private constructor(world: ClientLevel,  posX: Double, posY: Double, posZ: Double, moX: Double, moY: Double, moZ: Double, val amount: Int) : TextureSheetParticle(world, posX, posY, posZ, moX, moY, moZ) {
   /**
    * Chosen once from the sign of amount, so -5 gives red; it tints both the particle and the
    * drawn text.
    */
   private val color = if(amount < 0) Colors.COLOR_RED else if(amount > 0) Colors.COLOR_GREEN else Colors.COLOR_BLUE

   init {
      this.gravity = 0.0f
      this.setSize(3f,3f)
      this.lifetime = 12
      val (r, g, b) = color
      // Each channel comes from the imported component functions and is divided by 255 into the
      // 0–1 range that setColor takes.
      this.setColor(r / 255f, g / 255f, b / 255f)
   }

   override fun render(consumer: VertexConsumer, camera: Camera, partials: Float) {
      val renderX = Mth.lerp(partials.toDouble(), this.xo, this.x)
      val renderY = Mth.lerp(partials.toDouble(), this.yo, this.y)
      val (cameraX, cameraY, cameraZ) = camera.position

      // A fresh stack, so the transform starts from identity and is not shared with other
      // renderers.
      val stack = PoseStack().also {
         it.pushPose()
      }

      // Each axis is interpolated between the last tick and this one, then made relative to the
      // camera.
      stack.translate((renderX - cameraX), (renderY - cameraY), (Mth.lerp(partials.toDouble(), this.zo, this.z) - cameraZ))
      stack.mulPose(Vector3f.YP.rotationDegrees(-camera.yRot))
      stack.mulPose(Vector3f.XP.rotationDegrees(camera.xRot))
      // Shrinks each font pixel to 0.05 blocks; the negative factors mirror all three axes.
      stack.scale(-0.05f,-0.05f,-0.05f)


      RenderSystem.setShader{
         GameRenderer.getPositionColorShader()
      }
      RenderSystem.enableDepthTest()
      RenderSystem.enableBlend()
      RenderSystem.blendFuncSeparate(770, 771, 1, 0)
      val font = Minecraft.getInstance().font
      val width = font.width(amount.toString())
      // Starting at minus half the width centres the number, so a text 12 pixels wide starts at x
      // = -6.
      font.draw(stack, amount.toString(), -(width / 2f), 0f, color)
      RenderSystem.disableBlend()


      stack.popPose()
   }

   override fun tick() {
      this.xo = this.x
      this.yo = this.y
      this.zo = this.z
      // The post-increment tests age before counting this tick, so a lifetime of 12 gives 13 ticks
      // before removal.
      if (this.age++ >= this.lifetime) {
         this.remove()
      }
      this.oRoll = this.roll
      this.roll += 1.2566371f
      // On the ground, roll and its previous value are both zeroed, so no spin is interpolated.
      if (this.onGround) {
         this.roll = 0.0f
         this.oRoll = this.roll
      }
   }

   override fun getRenderType(): ParticleRenderType {
      return ParticleRenderType.CUSTOM
   }


   @OnlyIn(Dist.CLIENT)
   object Factory : ParticleProvider<ParticleSplatOption> {

      override fun createParticle(
         type: ParticleSplatOption,
         level: ClientLevel,
         x: Double,
         y: Double,
         z: Double,
         xSpeed: Double,
         ySpeed: Double,
         zSpeed: Double
      ): Particle {
         return ParticleSplat(level, x, y, z, xSpeed, ySpeed, zSpeed, type.amount)
      }
   }


}
