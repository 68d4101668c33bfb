/*
 * Checks how SuperHP handles name tags by posting RenderNameTagEvents on the stub Forge bus, then
 * reading the event's result and content and what the recording Font drew. The mod is built and
 * its ClientEvents registered once per class, and joinWorld gives each test a fresh local player
 * and level in the shared Minecraft singleton. Every render clears the shared FONT record first,
 * so assertions see only the latest tag.
 */
package org.solmevik.superhp;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Locale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SuperHPTest {
    /**
     * Colour expected for the unfilled blocks of the health bar.
     */
    private static final int GREY = 0x808080;
    private static final Font FONT = new Font();
    private LocalPlayer player;

    @BeforeAll
    static void loadMod() {
        // Fixes locale-dependent number formatting, so expected texts such as 15.0/20.0 keep a
        // dot.
        Locale.setDefault(Locale.ROOT);
        new SuperHP();
        // Runs once per class: the stub bus keeps every registration, so registering again would
        // call each handler twice per event.
        MinecraftForge.EVENT_BUS.register(SuperHP.ClientEvents.class);
    }

    @BeforeEach
    void joinWorld() {
        player = new LocalPlayer();
        // Replaces the player and level in the shared Minecraft singleton, so held items, armor
        // and effects never leak between tests.
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91073_ = new ClientLevel();
    }

    private static RenderNameTagEvent render(Entity entity) {
        FONT.drawn.clear();
        RenderNameTagEvent event = new RenderNameTagEvent(entity, entity.m_5446_(), new EntityRenderer<>(FONT),
                new PoseStack(), new MultiBufferSource() {
                });
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /**
     * The player stays at the origin, so x is the distance; health and max health start equal.
     */
    private static <T extends LivingEntity> T at(T entity, double x, float health) {
        entity.x = x;
        entity.health = health;
        entity.maxHealth = health;
        return entity;
    }

    // A zombie as the game makes one: threat 7.69 at full health, against the bare player's 6.2.
    private static Zombie zombie(float health) {
        Zombie zombie = at(new Zombie(), 5, 20);
        // Max health stays 20, so zombie(15) is at 75% and zombie(6) at 30%.
        zombie.health = health;
        zombie.height = 1.95f;
        zombie.setAttribute(Attributes.f_22281_, 3);
        zombie.setAttribute(Attributes.f_22284_, 2);
        zombie.setAttribute(Attributes.f_22283_, 1);
        return zombie;
    }

    private static int nameColor(LivingEntity entity) {
        render(entity);
        return FONT.drawn.get(0).color();
    }

    private static int fillColor(LivingEntity entity) {
        render(entity);
        // Grey blocks come first, so the last piece is a filled block whenever any fill is drawn.
        return FONT.drawn.get(FONT.drawn.size() - 1).color();
    }

    @Test
    void mobGetsTheModsOwnTag() {
        // DENY keeps the game from drawing its own tag beside the mod's.
        assertEquals(Event.Result.DENY, render(zombie(15)).getResult());

        List<Font.Drawn> drawn = FONT.drawn;
        assertEquals(new Font.Drawn("Zombie", -72, 0, 0xAAFF00), drawn.get(0));
        assertEquals(new Font.Drawn("15.0/20.0 (75.0%)", -30, 0, 0xFFFFFF), drawn.get(1));
        // 50 wide in 6-wide blocks: 8 grey, then 6 green for 75%.
        List<Font.Drawn> bar = drawn.subList(2, drawn.size());
        assertEquals(14, bar.size());
        for (int i = 0; i < bar.size(); i++) {
            // Fill blocks are drawn over the first grey positions, hence i % 8; 6 of the 8 blocks
            // is 75%.
            assertEquals(new Font.Drawn("█", -25 + 6 * (i % 8), 10, i < 8 ? GREY : 0x00FF00), bar.get(i));
        }
    }

    @Test
    void otherPlayerKeepsTheGamesTagInTheComparisonColor() {
        Player other = at(new Player(), 3, 20);
        RenderNameTagEvent event = render(other);

        assertEquals(Event.Result.DEFAULT, event.getResult());
        assertEquals("Player", event.getContent().getString());
        assertEquals(0xFFFF00, ((MutableComponent)event.getContent()).style.color);
        assertTrue(FONT.drawn.isEmpty());
    }

    private static void assertLeftAlone(Entity entity) {
        Component name = entity.m_5446_();
        RenderNameTagEvent event = render(entity);

        assertEquals(Event.Result.DEFAULT, event.getResult(), name.getString());
        // Same instance: the content was neither replaced nor copied.
        assertSame(name, event.getContent());
        assertTrue(FONT.drawn.isEmpty());
    }

    @Test
    void leavesOtherTagsAlone() {
        Entity notLiving = new Entity() {
        };
        notLiving.x = 2;
        assertLeftAlone(player);
        // A zombie 65 blocks away is left alone, unlike zombie() at 5.
        assertLeftAlone(at(new Zombie(), 65, 20));
        assertLeftAlone(notLiving);

        // Without a level, even a nearby zombie is left alone.
        Minecraft.m_91087_().f_91073_ = null;
        assertLeftAlone(zombie(20));
    }

    @Test
    void longNamesAreCutAndZeroMaxHealthShowsNoPercentageOrBar() {
        Zombie zombie = zombie(20);
        zombie.name = new MutableComponent("Zombie Villager Chief");
        render(zombie);
        // 21 characters are cut to the first 17 plus three dots.
        assertEquals("Zombie Villager C...", FONT.drawn.get(0).text());

        zombie.maxHealth = 0;
        render(zombie);
        // Name and health only: no percentage and no bar blocks.
        assertEquals(2, FONT.drawn.size());
        assertEquals("20.0/0.0", FONT.drawn.get(1).text());
    }

    @Test
    void colorRules() {
        // Threat bands against the player's 6.2; the type bonus decides the Warden's and the ElderGuardian's.
        assertEquals(0xFF0000, nameColor(at(new Creeper(), 5, 60)));
        assertEquals(0xFF5555, nameColor(at(new Creeper(), 5, 40)));
        // Same health as zombie(20), yet one band higher.
        assertEquals(0xFFAA00, nameColor(at(new Warden(), 5, 20)));
        assertEquals(0xFFAA00, nameColor(at(new ElderGuardian(), 5, 25)));
        assertEquals(0xFFFF00, nameColor(zombie(20)));
        assertEquals(0x55FF55, nameColor(zombie(5)));
        assertEquals(0x00FF00, nameColor(zombie(1)));

        // Health bar: over 60% green (see above), over 30% orange, else red.
        assertEquals(0xFFAA00, fillColor(zombie(12)));
        assertEquals(0xFF0000, fillColor(zombie(6)));
    }

    @Test
    void localPlayersOwnStrengthCounts() {
        player.mainHand = new ItemStack(1);
        // A held item moves zombie(20) from yellow to the colour zombie(15) got.
        assertEquals(0xAAFF00, nameColor(zombie(20)));

        // Resets the player so only the armor counts.
        joinWorld();
        for (int slot = 0; slot < 4; slot++) {
            player.armor[slot] = new ItemStack(1);
        }
        assertEquals(0x55FF55, nameColor(zombie(20)));

        joinWorld();
        player.effects.add(MobEffects.f_19600_);
        // Strength alone gives the same shift as the held item.
        assertEquals(0xAAFF00, nameColor(zombie(20)));
    }
}
