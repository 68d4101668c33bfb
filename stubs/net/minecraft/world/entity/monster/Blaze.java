// Stands in for the game (Minecraft 1.19.2): just what SuperHP calls, under the game's names.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

public class Blaze extends LivingEntity {
}
