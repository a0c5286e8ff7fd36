/*
 * Builds the layer for a leg-armour model. It starts from a HumanoidModel mesh made with the given
 * deformation, then defines "right_leg" and "left_leg". Each leg gets a knee piece added through
 * the part returned for that leg. The mesh is passed with 64 and 64 to LayerDefinition.
 */
package com.teltavel.rsmc.item.model.armor

import net.minecraft.client.model.HumanoidModel
import net.minecraft.client.model.geom.ModelPart
import net.minecraft.client.model.geom.PartPose
import net.minecraft.client.model.geom.builders.CubeDeformation
import net.minecraft.client.model.geom.builders.CubeListBuilder
import net.minecraft.client.model.geom.builders.LayerDefinition
import net.minecraft.client.model.geom.builders.MeshDefinition

class PlatelegsModel(root: ModelPart) : BaseCustomArmorModel(root) {
    companion object {
        fun createLayerDefinition(deform: CubeDeformation): LayerDefinition {
            val mesh: MeshDefinition = HumanoidModel.m_170681_(deform, 0F)
            val part = mesh.m_171576_()

            // The legs differ only in the m_171514_ arguments (32,16 against 48,16) and in the
            // sign of the first pose coordinate, which keeps the pair mirrored about x = 0.
            val rightLeg = part.m_171599_(
                "right_leg",
                CubeListBuilder.m_171558_().m_171514_(32, 16).m_171488_(-2F, 0F, -2F, 4F, 12F, 4F, deform),
                PartPose.m_171419_(-2F, 12F, 0F)
            )

            rightLeg.m_171599_(
                "right_knee",
                CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(-2.1F, -0.5F, -0.5F, 4F, 1F, 1F, deform),
                PartPose.m_171423_(0F, 4.5F, -2F, 0.7854F, 0F, 0F)
            )

            val leftLeg =
                part.m_171599_(
                    "left_leg",
                    CubeListBuilder.m_171558_().m_171514_(48, 16).m_171488_(-2F, 0F, -2F, 4F, 12F, 4F, deform),
                    PartPose.m_171419_(2F, 12F, 0F)
                )

            // Both knees share the m_171514_ arguments 24,46. This knee's cube starts at x 2.1 and
            // its pose at x -4, against the right knee's -2.1 and 0, so change the two together.
            leftLeg.m_171599_(
                "left_knee",
                CubeListBuilder.m_171558_().m_171514_(24, 46).m_171488_(2.1F, -0.5F, -0.5F, 4F, 1F, 1F, deform),
                PartPose.m_171423_(-4F, 4.5F, -2F, 0.7854F, 0F, 0F)
            )

            return LayerDefinition.m_171565_(mesh, 64, 64)
        }
    }
}
