// Stand-in for the game's Component: chat text whose getString() is the plain text.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) { // literal
        return new MutableComponent(text, null);
    }

    static MutableComponent m_237115_(String key) { // translatable
        return new MutableComponent(null, key);
    }

    String getString();
}
