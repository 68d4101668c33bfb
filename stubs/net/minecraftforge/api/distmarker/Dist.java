// Stands in for Forge 43: just what SuperHP calls, under Forge's names.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT
}
