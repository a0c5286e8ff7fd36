/*
 * Bundles what one GeckoLib mob needs at startup: a model pointing at its rsmc geo, texture and
 * animation files, plus a renderer and an attribute registration. registerRenderer belongs to the
 * client renderer event and registerAttributes to the attribute creation event. Both call
 * entityType.get(), so they must run after the registry object has been filled.
 */
package com.teltavel.rsmc.client

import com.mojang.blaze3d.vertex.PoseStack
import com.teltavel.rsmc.entity.mob.AttributeCreator
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraftforge.client.event.EntityRenderersEvent
import net.minecraftforge.event.entity.EntityAttributeCreationEvent
import net.minecraftforge.registries.RegistryObject
import software.bernie.geckolib3.core.IAnimatable
import software.bernie.geckolib3.model.AnimatedGeoModel
import software.bernie.geckolib3.renderers.geo.GeoEntityRenderer

/** A GeckoLib mob type with its model, animation and texture names, attributes and model scale. */
class MobRegisterData<T>(
    private val modelName: String,
    private val animationName: String,
    private val textureName: String,
    private val attributes: AttributeCreator,
    val entityType: RegistryObject<out EntityType<T>>,
    private val modelScale: Float
) where T : Mob, T : IAnimatable {

    /**
     * One model object serves every renderer made here. The paths ignore the entity, so all
     * instances look alike; for example, modelName "x" resolves to rsmc:geo/x.geo.json.
     */
    private val model = object : AnimatedGeoModel<T>() {
        override fun getModelLocation(obj: T) = ResourceLocation("rsmc", "geo/$modelName.geo.json")
        override fun getTextureLocation(obj: T) = ResourceLocation("rsmc", "textures/entity/$textureName.png")
        override fun getAnimationFileLocation(animatable: T) = ResourceLocation("rsmc", "animations/$animationName.animation.json")
    }

    fun registerRenderer(event: EntityRenderersEvent.RegisterRenderers) {
        event.registerEntityRenderer(entityType.get()) { ctx ->
            object : GeoEntityRenderer<T>(ctx, model) {
                override fun render(entity: T, yaw: Float, partialTicks: Float, pose: PoseStack, buffers: MultiBufferSource, light: Int) {
                    // The scale goes on its own pose entry and is popped afterwards, so it applies
                    // only to this entity. A modelScale of 2 doubles the mob on all three axes.
                    pose.pushPose()
                    pose.scale(modelScale, modelScale, modelScale)
                    super.render(entity, yaw, partialTicks, pose, buffers, light)
                    pose.popPose()
                }
            }
        }
    }

    fun registerAttributes(event: EntityAttributeCreationEvent) {
        // The attribute set comes from this mob's AttributeCreator and is registered against its
        // entity type.
        event.put(entityType.get(), attributes.createAttributes().m_22265_())
    }
}
