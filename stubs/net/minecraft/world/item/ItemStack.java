// Stands in for the game (Minecraft 1.19.2): just what SuperHP calls, under the game's names.
package net.minecraft.world.item;

public class ItemStack {
    public int count;

    public ItemStack(int count) {
        this.count = count;
    }

    public boolean m_41619_() {
        return count <= 0;
    }
}
