// Stand-in for the game's class net.minecraft.client.model.PlayerModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    /** slim: the arms are three pixels wide instead of four, as the layer baked into root has them. */
    public PlayerModel(ModelPart root, boolean slim) {
        // slim is ignored in this stub, and no sleeves, ears or cloak are picked out, unlike the
        // game's PlayerModel.
        super(root);
    }

    /** createMesh: the player's boxes on a 64 by 64 skin, each with its outer layer grown by 0.25 more. */
    public static MeshDefinition m_170825_(CubeDeformation deformation, boolean slim) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        float grow = deformation.grow;
        // Slim arms keep a pivot height of 2 in this stub, where the game uses 2.5. No ears or
        // cloak are added either.
        float arm = slim ? 3.0F : 4.0F;
        box(root, "head", 0, 0, -4, -8, -4, 8, 8, 8, grow, 0, 0);
        box(root, "hat", 32, 0, -4, -8, -4, 8, 8, 8, grow + 0.5F, 0, 0);
        box(root, "body", 16, 16, -4, 0, -2, 8, 12, 4, grow, 0, 0);
        box(root, "jacket", 16, 32, -4, 0, -2, 8, 12, 4, grow + 0.25F, 0, 0);
        box(root, "right_arm", 40, 16, 1 - arm, -2, -2, arm, 12, 4, grow, -5, 2);
        box(root, "right_sleeve", 40, 32, 1 - arm, -2, -2, arm, 12, 4, grow + 0.25F, -5, 2);
        box(root, "left_arm", 32, 48, -1, -2, -2, arm, 12, 4, grow, 5, 2);
        box(root, "left_sleeve", 48, 48, -1, -2, -2, arm, 12, 4, grow + 0.25F, 5, 2);
        box(root, "right_leg", 0, 16, -2, 0, -2, 4, 12, 4, grow, -1.9F, 12);
        box(root, "right_pants", 0, 32, -2, 0, -2, 4, 12, 4, grow + 0.25F, -1.9F, 12);
        box(root, "left_leg", 16, 48, -2, 0, -2, 4, 12, 4, grow, 1.9F, 12);
        box(root, "left_pants", 0, 48, -2, 0, -2, 4, 12, 4, grow + 0.25F, 1.9F, 12);
        return mesh;
    }

    private static void box(PartDefinition root, String name, int u, int v, float x, float y, float z, float w, float h, float d, float grow, float px, float py) {
        root.m_171599_(name, CubeListBuilder.m_171558_().m_171514_(u, v).m_171488_(x, y, z, w, h, d, new CubeDeformation(grow)),
                PartPose.m_171423_(px, py, 0.0F, 0.0F, 0.0F, 0.0F));
    }
}
