// Stands in for the game (Minecraft 1.19.2): just what SuperHP calls, under the game's names.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect(); // speed
    public static final MobEffect f_19600_ = new MobEffect(); // strength
    public static final MobEffect f_19605_ = new MobEffect(); // regeneration
    public static final MobEffect f_19609_ = new MobEffect(); // invisibility
}
