/*
 * Each model is baked on first access and then reused. Every property builds its own instance, so
 * no two pieces or Barrows sets share a model object.
 */
package com.teltavel.rsmc.item.model.armor

import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.builders.CubeDeformation
import net.minecraft.client.model.geom.builders.LayerDefinition
import net.minecraft.world.entity.LivingEntity

/** Armour models baked from their registered layers (PlatelegsModel among them). */
object ArmorModels {
    /**
     * Builds a humanoid mesh inflated by grow, on a 64 by 32 texture.
     */
    private fun humanoid(grow: Float): HumanoidModel<*> =
        HumanoidModel<LivingEntity>(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation(grow), 0F), 64, 32).bakeRoot())
    /**
     * Legs use PlatelegsModel's own layer definition with an inflation of 0.5.
     */
    private fun platelegs(): HumanoidModel<*> = PlatelegsModel(PlatelegsModel.createLayerDefinition(CubeDeformation(0.5F)).bakeRoot())
    /**
     * A Barrows set pairs a humanoid inflated by 1 for the main pieces with a platelegs model for
     * the legs.
     */
    private fun barrows() = BarrowsArmorModels(humanoid(1F), platelegs())

    object Generic {
        val boots: HumanoidModel<*> by lazy { humanoid(1F) }
        val legs: HumanoidModel<*> by lazy { platelegs() }
        val body: HumanoidModel<*> by lazy { humanoid(1F) }
        val head: HumanoidModel<*> by lazy { humanoid(1F) }
        val gloves: HumanoidModel<*> by lazy { humanoid(1F) }
    }

    object Barrows {
        val ahrim: BarrowsArmorModels by lazy { barrows() }
        val dharok: BarrowsArmorModels by lazy { barrows() }
        val guthan: BarrowsArmorModels by lazy { barrows() }
        val karil: BarrowsArmorModels by lazy { barrows() }
        val torag: BarrowsArmorModels by lazy { barrows() }
        val verac: BarrowsArmorModels by lazy { barrows() }
    }
}
