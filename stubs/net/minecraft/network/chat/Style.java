// Stands in for the game (Minecraft 1.19.2): just what SuperHP calls, under the game's names.
package net.minecraft.network.chat;

public class Style {
    public static final Style f_131099_ = new Style(null);

    // 0xRRGGBB, or null for none.
    public final Integer color;

    private Style(Integer color) {
        this.color = color;
    }

    public Style m_178520_(int color) {
        return new Style(color);
    }
}
