// Stand-in.
package tc4revival.content;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class TCEffects {
    private static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "tc4revival");
    public static final RegistryObject<MobEffect> WARP_WARD = EFFECTS.register("warp_ward", () -> new MobEffect("warp_ward"));
    static {
        EFFECTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
