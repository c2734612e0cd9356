/*
 * Runs only on the client, registering the same renderer for both entity types when the renderer
 * registration event fires.
 */
package net.mcreator.entityfromthevoid.client;

import net.mcreator.entityfromthevoid.HorrorPlatform;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "entityfromthevoid", value = Dist.CLIENT)
public final class LoaderClient {
    @SubscribeEvent
    public static void renderers(final EntityRenderersEvent.RegisterRenderers event) {
        // The entity types are already registered by the time this event fires, so get() returns
        // them.
        event.registerEntityRenderer(HorrorPlatform.THE_VOID.get(), EncounterRenderer::new);
        event.registerEntityRenderer(HorrorPlatform.SCREAMER.get(), EncounterRenderer::new);
    }
}
