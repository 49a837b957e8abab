// Stand-in.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, BiConsumer<ServerPlayer, Object>> messages = new HashMap<>();
    public SimpleChannel(ResourceLocation name) { this.name = name; }
    // Encoded, decoded and handled as the client would
    @SuppressWarnings("unchecked")
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The index is unused; Forge tags packets with it.
        messages.put(type, (player, message) -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept((M) message, buf);
            M received = decoder.apply(buf);
            player.f_8906_.m_9829_(name + " " + received);
            handler.accept(received, NetworkEvent.Context::new);
        });
    }
    /**
     * Handles the message at once, in-process, where Forge sends it over the network.
     */
    public void send(ServerPlayer target, Object message) { messages.get(message.getClass()).accept(target, message); }
}
