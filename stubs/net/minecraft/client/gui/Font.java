// Stands in for the game (Minecraft 1.19.2): just what SuperHP calls, under the game's names.
package net.minecraft.client.gui;

import com.mojang.math.Matrix4f;
import net.minecraft.client.renderer.MultiBufferSource;

import java.util.ArrayList;
import java.util.List;

// A monospace font that records what it draws instead of drawing it.
public class Font {
    public final List<Drawn> drawn = new ArrayList<>();

    public record Drawn(String text, float x, float y, int color) {
    }

    public int m_92895_(String text) {
        return 6 * text.length();
    }

    public int m_92811_(String text, float x, float y, int color, boolean dropShadow, Matrix4f matrix,
                        MultiBufferSource buffers, boolean seeThrough, int backgroundColor, int packedLight) {
        drawn.add(new Drawn(text, x, y, color));
        return (int)(x + m_92895_(text));
    }
}
