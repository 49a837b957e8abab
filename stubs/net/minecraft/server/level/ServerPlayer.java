// Stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
    public final String name;
    public boolean spectator;
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public final Abilities abilities = new Abilities();
    public final Connection f_8906_ = new Connection();
    public ServerPlayer(ServerLevel level, String name) { super(null, level); this.name = name; }
    public Abilities m_150110_() { return abilities; }
    public boolean m_5833_() { return spectator; }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    /**
     * Replaces any current instance of the effect, where Minecraft merges the new one into it.
     */
    public void m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        level.log.add(this + " gets " + effect);
    }
    public ServerLevel m_284548_() { return level; }
    public void m_213846_(Component message) { level.log.add(this + " reads: " + message.getString()); }
    public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
        this.level = level;
        this.yaw = yaw;
        m_6021_(x, y, z);
    }
    public String toString() { return name; }
    public static class Abilities {
        public boolean f_35937_;
    }
    public class Connection {
        public void m_9829_(Object packet) { level.log.add(ServerPlayer.this + " receives " + packet); }
    }
}
