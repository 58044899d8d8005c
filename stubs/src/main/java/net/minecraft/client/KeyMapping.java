// Stand-in for the game's KeyMapping: a named key whose presses are counted until consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private final int keyCode;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
    }

    public String m_90860_() { return name; } // getName
    public String m_90858_() { return category; } // getCategory

    /** Counts one press where this mapping is on that GLFW key code. */
    void click(int pressedKey) {
        if (pressedKey == keyCode) clickCount++;
    }

    public boolean m_90859_() { // consumeClick
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
