// Stands in for the game (Minecraft 1.19.2): just what SuperHP calls, under the game's names.
package net.minecraft.client.renderer.entity;

import com.mojang.math.Quaternion;

public class EntityRenderDispatcher {
    private final Quaternion cameraOrientation = new Quaternion();

    public Quaternion m_114470_() {
        return cameraOrientation;
    }
}
