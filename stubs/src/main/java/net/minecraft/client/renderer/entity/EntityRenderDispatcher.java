// Stand-in of Minecraft (not the real game): the entity renderers by type, built when resources load (never, here: nothing is drawn).
package net.minecraft.client.renderer.entity;

import java.util.Map;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
}
