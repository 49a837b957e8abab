/*
 * Registers the friend entity type through a deferred register. On the mod bus it gives the type
 * the creeper's attributes and, on the client only, the creeper renderer. Both handlers call
 * FRIEND.get(), so ENTITIES has to be attached to the mod bus before these events, as WarpTheory's
 * constructor does.
 */
package garvolor;

import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Content {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, WarpTheory.ID);
    /**
     * A hitbox 0.6 wide and 1.7 tall, built under the id "warptheory:friend".
     */
    public static final RegistryObject<EntityType<Friend>> FRIEND = ENTITIES.register("friend",
        () -> EntityType.Builder.m_20704_(Friend::new, MobCategory.CREATURE).m_20699_(0.6F, 1.7F).m_20712_(WarpTheory.ID + ":friend"));

    @SubscribeEvent
    public static void attributes(EntityAttributeCreationEvent e) {
        // Reuses the attribute set that Creeper.m_32318_ builds, so a friend has the same stats as
        // a creeper.
        e.put(FRIEND.get(), Creeper.m_32318_().m_22265_());
    }

    /**
     * Kept apart so that WarpTheory can register it only when the dist is the client.
     */
    public static class Client {
        @SubscribeEvent
        public static void renderers(EntityRenderersEvent.RegisterRenderers e) {
            e.registerEntityRenderer(FRIEND.get(), CreeperRenderer::new);
        }
    }
}
