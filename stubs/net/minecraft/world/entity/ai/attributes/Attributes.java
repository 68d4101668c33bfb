// Stands in for the game (Minecraft 1.19.2): just what SuperHP calls, under the game's names.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22281_ = new Attribute(); // attack damage
    public static final Attribute f_22283_ = new Attribute(); // attack speed
    public static final Attribute f_22284_ = new Attribute(); // armor
}
