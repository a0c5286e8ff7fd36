/*
 * A humanoid model for living entities, built from a given root part.
 */
package com.teltavel.rsmc.item.model.armor

import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.ModelPart
import net.minecraft.world.entity.LivingEntity

open class BaseCustomArmorModel(root: ModelPart) : HumanoidModel<LivingEntity>(root)
