/*
 * Sends small messages from the server to one player over a single channel and keeps what arrives
 * in static fields that client effects read. Each message is a type word, a position and an int;
 * receive switches on the type and ignores types it doesn't know. register must run once before
 * any send, as WarpTheory's constructor does.
 */
package garvolor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class WarpNetwork {
    /**
     * Both sides report and accept only version "1", so a peer with another version is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(WarpTheory.ID, "main"), () -> "1", "1"::equals, "1"::equals);

    // What the client was told, for its effects to read
    public static int ears;
    public static final List<BlockPos> blood = new ArrayList<>();
    public static boolean easyRecipes;

    public record Message(String type, BlockPos pos, int value) {
    }

    public static void register() {
        // Decoding reads the string, position and int in the order they were written; changing one
        // side alone breaks every message.
        CHANNEL.registerMessage(0, Message.class, (m, buf) -> buf.m_130070_(m.type()).m_130064_(m.pos()).m_130130_(m.value()),
            buf -> new Message(buf.m_130277_(), buf.m_130135_(), buf.m_130242_()), (m, context) -> {
                // Defers receive to the main thread's work queue rather than the network thread.
                context.get().enqueueWork(() -> receive(m));
                context.get().setPacketHandled(true);
            });
    }

    private static void receive(Message m) {
        switch (m.type()) {
            case "ears" -> ears = m.value();
            case "blood" -> blood.add(m.pos());
            case "clear_blood" -> blood.clear();
            // Any value other than 0 counts as true.
            case "easy_recipes" -> easyRecipes = m.value() != 0;
            // Clears the ears count and the blood positions but leaves easyRecipes as it was.
            case "clear" -> {
                ears = 0;
                blood.clear();
            }
        }
    }

    public static void send(ServerPlayer p, String type, BlockPos pos, int value) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> p), new Message(type, pos, value));
    }

    // Portal particles for everyone nearby
    public static void blink(ServerPlayer p) {
        // Particles are sent from the player's level, centred one block above the player's
        // position, so every nearby viewer sees them.
        p.m_284548_().m_8767_(ParticleTypes.f_123760_, p.m_20185_(), p.m_20186_() + 1.0D, p.m_20189_(), 32, 0.5D, 1.0D, 0.5D, 0.1D);
    }
}
