// Stands in for the game (Minecraft 1.19.2): just what SuperHP calls, under the game's names.
package com.mojang.math;

public class Matrix4f {
}
