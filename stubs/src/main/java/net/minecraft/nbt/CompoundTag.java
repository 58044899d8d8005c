// Stand-in for the game's CompoundTag: NBT values stored by key.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128379_(String key, boolean value) { // putBoolean
        tags.put(key, value);
    }

    public void m_128405_(String key, int value) { // putInt
        tags.put(key, value);
    }

    public void m_128365_(String key, CompoundTag value) { // put
        tags.put(key, value);
    }

    public boolean m_128471_(String key) { // getBoolean
        return tags.get(key) instanceof Boolean b && b;
    }

    /**
     * Reads only ints; the game's also reads other number tags, booleans included.
     */
    public int m_128451_(String key) { // getInt
        return tags.get(key) instanceof Integer i ? i : 0;
    }

    @Override
    public String toString() {
        return new java.util.TreeMap<>(tags).toString();
    }
}
