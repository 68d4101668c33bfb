// Stands in for the game (Minecraft 1.19.2): just what SuperHP calls, under the game's names.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;
    public Style style = Style.f_131099_;

    public MutableComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public MutableComponent m_6881_() {
        return new MutableComponent(text).m_130948_(style);
    }

    public MutableComponent m_130948_(Style style) {
        this.style = style;
        return this;
    }
}
