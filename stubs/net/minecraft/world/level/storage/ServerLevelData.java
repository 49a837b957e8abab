// Stand-in.
package net.minecraft.world.level.storage;

public interface ServerLevelData {
    boolean m_6534_();
    void m_5565_(boolean raining);
    void m_5557_(boolean thundering);
}
