// Stands in for the game (Minecraft 1.19.2): just what SuperHP calls, under the game's names.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class Player extends LivingEntity {
    public Player() {
        setAttribute(Attributes.f_22281_, 1.0);
        setAttribute(Attributes.f_22284_, 0.0);
    }
}
