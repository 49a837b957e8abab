// Stand-in.
package net.minecraftforge.event;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Has no cancel here, unlike Forge's event, which can be canceled.
 */
public class ServerChatEvent {
    private final ServerPlayer player;
    private final String rawText;
    private Component message;
    public ServerChatEvent(ServerPlayer player, String rawText) { this.player = player; this.rawText = rawText; message = Component.m_237113_(rawText); }
    public ServerPlayer getPlayer() { return player; }
    public String getRawText() { return rawText; }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
}
