// Stands in for the game (Minecraft 1.19.2): just what SuperHP calls, under the game's names.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.Entity;

public class EntityRenderer<T extends Entity> {
    private final Font font;

    public EntityRenderer(Font font) {
        this.font = font;
    }

    public Font m_114481_() {
        return font;
    }
}
