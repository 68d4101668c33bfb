// Stands in for the game (Minecraft 1.19.2): just what SuperHP calls, under the game's names.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
    public double x;
    public double y;
    public double z;
    public float width = 0.6f;
    public float height = 1.8f;
    /**
     * Defaults to the class's simple name; the game uses the entity type's translated name.
     */
    public Component name = new MutableComponent(getClass().getSimpleName());
    public boolean fireImmune;

    public float m_20270_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return (float)Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public float m_20206_() {
        return height;
    }

    public AABB m_20191_() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public boolean m_5825_() {
        return fireImmune;
    }

    public Component m_5446_() {
        return name;
    }
}
