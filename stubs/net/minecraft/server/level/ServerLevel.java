// Stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level implements ServerLevelData {
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> log = new ArrayList<>();
    public final Random random;
    private boolean raining;
    public long gameTime, dayTime;
    public ServerLevel(long seed) { random = new Random(seed); }
    /**
     * Gives plain air even outside the build height, where Minecraft gives void air.
     */
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (!m_46805_(pos) || old.equals(state)) return false;
        // The flags are ignored and block entities are never added or removed here, unlike
        // Minecraft.
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos.m_7918_(0, 0, 0), state);
        log.add("block " + pos + ": " + old + " -> " + state);
        return true;
    }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    public boolean m_46805_(BlockPos pos) { return pos.m_123342_() >= m_141937_() && pos.m_123342_() < m_151558_(); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    /**
     * Scans upward for any non-air block, where Minecraft decides this from sky light.
     */
    public boolean m_45527_(BlockPos pos) {
        for (BlockPos p = pos; p.m_123342_() < m_151558_(); p = p.m_7494_()) {
            if (!m_46859_(p)) return false;
        }
        return true;
    }
    public boolean m_45786_(Entity e) { return !m_8055_(e.m_20183_()).m_280296_() && !m_8055_(e.m_20183_().m_7494_()).m_280296_(); }
    /**
     * Always accepts the entity, unlike Minecraft, which refuses an entity whose UUID is already
     * in the level.
     */
    public boolean m_7967_(Entity e) {
        log.add("adds " + e + " at " + new Vec3(e.x, e.y, e.z));
        return entities.add(e);
    }
    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }
    public void m_8615_(long time) { dayTime = time; }
    public ServerLevelData m_6106_() { return this; }
    public boolean m_6534_() { return raining; }
    public void m_5565_(boolean raining) { this.raining = raining; log.add("raining: " + raining); }
    /**
     * Does nothing here, while Minecraft stores the thundering flag.
     */
    public void m_5557_(boolean thundering) { }
    /**
     * The build height is fixed from -64 up to 320 here, whatever the dimension, unlike Minecraft.
     */
    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }
    public void m_6263_(ServerPlayer p, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) { log.add("sound " + sound + " at " + new Vec3(x, y, z)); }
    public void m_5594_(ServerPlayer p, BlockPos pos, String sound, SoundSource source, float volume, float pitch) { log.add("sound " + sound + " at " + pos); }
    public void m_8767_(String type, double x, double y, double z, int n, double dx, double dy, double dz, double speed) { log.add(n + " particles " + type + " at " + new Vec3(x, y, z)); }
    public void m_46796_(int type, BlockPos pos, int data) { log.add("level event " + type + " at " + pos); }
}
