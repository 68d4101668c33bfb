// Stands in for the game (Minecraft 1.19.2): just what SuperHP calls, under the game's names.
package net.minecraft.world.entity;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class LivingEntity extends Entity {
    public float health = 20.0f;
    public float maxHealth = 20.0f;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    public final Set<MobEffect> effects = new HashSet<>();
    public ItemStack mainHand = new ItemStack(0);
    public ItemStack offHand = new ItemStack(0);
    public final ItemStack[] armor = {new ItemStack(0), new ItemStack(0), new ItemStack(0), new ItemStack(0)};
    public boolean waterBreathing;

    public void setAttribute(Attribute attribute, double value) {
        attributes.put(attribute, new AttributeInstance(value));
    }

    public float m_21223_() {
        return health;
    }

    /**
     * Reads a plain field here; the game gives the value of the max-health attribute.
     */
    public float m_21233_() {
        return maxHealth;
    }

    public double m_21133_(Attribute attribute) {
        return attributes.get(attribute).value;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    /**
     * Only health counts here; the game also needs the entity not removed.
     */
    public boolean m_6084_() {
        return health > 0;
    }

    public boolean m_6040_() {
        return waterBreathing;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.contains(effect);
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    public Iterable<ItemStack> m_6168_() {
        return Arrays.asList(armor);
    }
}
