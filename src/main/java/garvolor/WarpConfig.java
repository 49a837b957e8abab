/*
 * Declares the mod's two common switches on one builder: enabled, default true, and easyRecipes,
 * default false. SPEC is built after both defines because fields start in order.
 */
package garvolor;

import net.minecraftforge.common.ForgeConfigSpec;

public class WarpConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec.BooleanValue ENABLED = BUILDER.define("enabled", true);
    public static final ForgeConfigSpec.BooleanValue EASY = BUILDER.define("easyRecipes", false);
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
