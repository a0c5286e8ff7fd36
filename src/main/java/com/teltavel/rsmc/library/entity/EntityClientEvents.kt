/*
 * Links entity types from EntityLibrary to the renderers that draw them when Forge fires the
 * client renderer registration event. Projectile types are bound one by one to their own renderer
 * constructors, each entry in EntityLibrary.entityRegisters then registers its own renderer, and
 * all six Barrows types share one renderer class. A final debug line logs the renderers the render
 * dispatcher holds at that moment.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.LOGGER
import com.teltavel.rsmc.entity.mob.barrows.RenderBarrowsWight
import com.teltavel.rsmc.entity.projectile.render.EntityProjectileArrowRenderer
import com.teltavel.rsmc.entity.projectile.render.EntityProjectileBoltRenderer
import com.teltavel.rsmc.entity.projectile.render.EntityProjectileDartRenderer
import com.teltavel.rsmc.entity.projectile.render.EntityProjectileJavelinRenderer
import com.teltavel.rsmc.entity.projectile.render.EntityProjectileKnifeRenderer
import com.teltavel.rsmc.entity.projectile.render.EntityProjectileSpellRenderer
import net.minecraft.client.Minecraft
import net.minecraftforge.client.event.EntityRenderersEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object EntityClientEvents {

    /**
     * The annotation only takes effect once this object is registered on the bus that posts
     * EntityRenderersEvent.
     */
    @SubscribeEvent
    fun registerRenderers(event: EntityRenderersEvent.RegisterRenderers) {
        LOGGER.debug("registering renderers")

        // Constructor references act as renderer factories; Forge calls them with a renderer
        // context when it builds the renderers.
        event.registerEntityRenderer(EntityLibrary.spell, ::EntityProjectileSpellRenderer)
        event.registerEntityRenderer(EntityLibrary.arrow, ::EntityProjectileArrowRenderer)
        event.registerEntityRenderer(EntityLibrary.bolt, ::EntityProjectileBoltRenderer)
        event.registerEntityRenderer(EntityLibrary.dart, ::EntityProjectileDartRenderer)
        event.registerEntityRenderer(EntityLibrary.knife, ::EntityProjectileKnifeRenderer)
        event.registerEntityRenderer(EntityLibrary.javelin, ::EntityProjectileJavelinRenderer)

        // Each register helper adds renderers for its own entity types, so types it owns need no
        // line here.
        EntityLibrary.entityRegisters.forEach {
            it.registerRenderer(event)
        }

        // The same renderer class is given to each of the six types below.
        event.registerEntityRenderer(EntityLibrary.ahrim, ::RenderBarrowsWight)
        event.registerEntityRenderer(EntityLibrary.dharok, ::RenderBarrowsWight)
        event.registerEntityRenderer(EntityLibrary.guthan, ::RenderBarrowsWight)
        event.registerEntityRenderer(EntityLibrary.karil, ::RenderBarrowsWight)
        event.registerEntityRenderer(EntityLibrary.torag, ::RenderBarrowsWight)
        event.registerEntityRenderer(EntityLibrary.verac, ::RenderBarrowsWight)

        LOGGER.debug(Minecraft.getInstance().entityRenderDispatcher.renderers)
    }
}
