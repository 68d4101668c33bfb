// Stands in for the game's launcher: loads SuperHP as Forge would and renders one frame of name tags.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import org.solmevik.superhp.SuperHP;

import java.util.Arrays;
import java.util.List;

public class Main {
    public static void main(String[] args) {
        // The mod loader: construct the @Mod class, then register its client event subscribers.
        new SuperHP();
        // Only SuperHP's nested classes are looked at here; Forge finds EventBusSubscriber classes
        // anywhere in the mod by annotation scanning.
        for (Class<?> nested : SuperHP.class.getDeclaredClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                MinecraftForge.EVENT_BUS.register(nested);
            }
        }

        LocalPlayer player = new LocalPlayer();
        Minecraft.m_91087_().f_91074_ = player;
        Minecraft.m_91087_().f_91073_ = new ClientLevel();

        Zombie zombie = new Zombie();
        zombie.x = 5;
        zombie.height = 1.95f;
        zombie.setAttribute(Attributes.f_22281_, 3);
        zombie.setAttribute(Attributes.f_22284_, 2);
        zombie.setAttribute(Attributes.f_22283_, 1);
        Creeper creeper = new Creeper();
        creeper.z = 8;
        creeper.health = 6;
        Player otherPlayer = new Player();
        otherPlayer.x = -3;
        Skeleton skeleton = new Skeleton();
        skeleton.z = -80;

        // The entity renderer: each name tag goes through the event, and the game draws it unless denied.
        Font font = new Font();
        EntityRenderer<Entity> renderer = new EntityRenderer<>(font);
        MultiBufferSource buffers = new MultiBufferSource() {
        };
        for (Entity entity : List.of(zombie, creeper, otherPlayer, skeleton)) {
            font.drawn.clear();
            PoseStack poseStack = new PoseStack();
            RenderNameTagEvent event = new RenderNameTagEvent(entity, entity.m_5446_(), renderer, poseStack, buffers);
            MinecraftForge.EVENT_BUS.post(event);
            // Every tag not denied is drawn here, whereas the game draws a DEFAULT tag only when
            // it would show that entity's name anyway.
            boolean modDrew = event.getResult() == Event.Result.DENY;
            if (!modDrew) {
                String text = event.getContent().getString();
                Integer color = ((MutableComponent)event.getContent()).style.color;
                font.m_92811_(text, -font.m_92895_(text) / 2.0f, 0, color == null ? 0xFFFFFF : color, false,
                        poseStack.m_85850_().m_85861_(), buffers, false, 0, 15728880);
            }
            System.out.printf("%s, %.1f blocks away: %s%n", entity.m_5446_().getString(), entity.m_20270_(player),
                    modDrew ? "the mod drew its own tag" : "the game drew its tag");
            for (Font.Drawn piece : font.drawn) {
                System.out.printf("  \"%s\" at x %.1f, y %.1f in #%06X%n", piece.text(), piece.x(), piece.y(), piece.color());
            }
        }
    }
}
