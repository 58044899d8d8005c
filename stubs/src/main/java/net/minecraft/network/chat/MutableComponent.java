// Stand-in for the game's MutableComponent: literal or translated text with styles and siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String translationKey;
    private final List<Component> siblings = new ArrayList<>();
    private final Set<ChatFormatting> style = EnumSet.noneOf(ChatFormatting.class);

    MutableComponent(String text, String translationKey) {
        this.text = text;
        this.translationKey = translationKey;
    }

    public MutableComponent m_7220_(Component sibling) { // append
        siblings.add(sibling);
        return this;
    }

    /**
     * Adds the format to a set, so RESET is kept as one more entry, whereas in the game RESET
     * clears the style.
     */
    public MutableComponent m_130940_(ChatFormatting format) { // withStyle
        style.add(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) { // withStyle
        style.addAll(List.of(formats));
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text != null ? text : Language.m_128107_().m_6834_(translationKey));
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }
}
