// Stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new TreeMap<>();
    public boolean m_128441_(String key) { return tags.containsKey(key); }
    private Number number(String key) { return tags.get(key) instanceof Number n ? n : 0; }
    public int m_128451_(String key) { return number(key).intValue(); }
    public long m_128454_(String key) { return number(key).longValue(); }
    public double m_128459_(String key) { return number(key).doubleValue(); }
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    public void m_128365_(String key, CompoundTag value) { tags.put(key, value); }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public void m_128347_(String key, double value) { tags.put(key, value); }
    public void m_128356_(String key, long value) { tags.put(key, value); }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    public void m_128473_(String key) { tags.remove(key); }
    public Set<String> m_128431_() { return tags.keySet(); }
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v instanceof CompoundTag t ? t.m_6426_() : v));
        return copy;
    }
    /**
     * Prints a Java map with sorted keys, such as {a=1}, unlike Minecraft, which prints SNBT such
     * as {a:1}.
     */
    public String toString() { return tags.toString(); }
}
