// Stand-in.
package tc4revival.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class TCConfig {
    public static final Server SERVER = new Server();
    public static class Server {
        public final ForgeConfigSpec.BooleanValue disableWarp = new ForgeConfigSpec.Builder().define("disableWarp", false);
    }
}
