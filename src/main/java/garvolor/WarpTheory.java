/*
 * Entry point of the mod. The constructor wires everything in order: config, the entity register
 * and content handlers on the mod bus, client renderers only on the client dist, the network
 * channel, then the warp and vanishing-block handlers on the Forge bus. Host builds it once in its
 * static block.
 */
package garvolor;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(WarpTheory.ID)
public class WarpTheory {
    public static final String ID = "warptheory";

    public WarpTheory() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, WarpConfig.SPEC);
        // Attaching the register here comes before the mod-bus events that call FRIEND.get().
        Content.ENTITIES.register(bus);
        bus.register(Content.class);

        if (FMLEnvironment.dist == Dist.CLIENT) {
            bus.register(Content.Client.class);
        }

        WarpNetwork.register();
        // WarpEvents handles player ticks, chat and respawns; VanishingBlock restores blocks on
        // level ticks.
        MinecraftForge.EVENT_BUS.register(WarpEvents.class);
        MinecraftForge.EVENT_BUS.register(VanishingBlock.class);
    }
}
