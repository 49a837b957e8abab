// Stand-in.
package net.minecraft.commands;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

/**
 * Holds the players and player directly; Minecraft's reaches them through the server and the
 * source entity.
 */
public record CommandSourceStack(PlayerList players, ServerPlayer player, int permission) {
    public boolean m_6761_(int level) { return permission >= level; }
}
