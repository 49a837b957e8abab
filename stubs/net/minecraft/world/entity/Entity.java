// Stand-in.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public final EntityType<?> type;
    protected ServerLevel level;
    public RandomSource random;
    public UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float yaw;
    public Vec3 motion = new Vec3(0, 0, 0);
    public boolean alive = true;
    public int f_19797_;
    public float f_19789_;
    private final CompoundTag persistentData = new CompoundTag();
    private Component customName;
    /**
     * Seeds the entity's random from the level's random, unlike Minecraft, where each entity's
     * random is unseeded, so a run with one level seed repeats here.
     */
    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = (ServerLevel) level;
        random = new RandomSource(this.level.random.nextLong());
    }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public float m_6080_() { return yaw; }
    public RandomSource m_217043_() { return random; }
    public ServerLevel m_9236_() { return level; }
    public boolean m_6084_() { return alive; }
    public UUID m_20148_() { return uuid; }
    public void m_7678_(double x, double y, double z, float yaw, float pitch) { this.x = x; this.y = y; this.z = z; this.yaw = yaw; }
    public void m_20219_(Vec3 pos) { m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, yaw, 0); }
    public void m_6021_(double x, double y, double z) {
        m_7678_(x, y, z, yaw, 0);
        level.log.add(this + " teleports to " + new Vec3(x, y, z));
    }
    public void m_5997_(double dx, double dy, double dz) { motion = new Vec3(motion.f_82479_ + dx, motion.f_82480_ + dy, motion.f_82481_ + dz); }
    public void m_6593_(Component name) { customName = name; }
    public CompoundTag getPersistentData() { return persistentData; }
    /**
     * Gives the custom name or the type id here, unlike Minecraft, which prints the class, name,
     * level and position.
     */
    public String toString() { return customName != null ? customName.getString() : type.toString(); }
}
