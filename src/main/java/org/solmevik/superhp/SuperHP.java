package org.solmevik.superhp;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Style;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.FlyingMob;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("superhp")
public class SuperHP {
    public static final String MODID = "superhp";

    public SuperHP() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    // 클라이언트 전용 이벤트들
    @Mod.EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
    public static class ClientEvents {

        @SubscribeEvent
        public static void onRenderNameTag(RenderNameTagEvent event) {
            Entity entity = event.getEntity();
            LocalPlayer localPlayer = Minecraft.m_91087_().f_91074_;

            // 플레이어가 월드에 있는지 확인
            if (localPlayer == null || Minecraft.m_91087_().f_91073_ == null) {
                return;
            }

            if (entity instanceof LivingEntity livingEntity) {
                // 자신이 아니고 가까운 거리인 경우만 처리 (최대 64블록)
                if (!entity.equals(localPlayer) && entity.m_20270_(localPlayer) <= 64.0f) {
                    // 기존 이름표 완전 차단
                    event.setResult(Event.Result.DENY);

                    // 플레이어일 때는 기존 이름표를 수정해서 표시 (위협도 비교 색상 추가)
                    if (entity instanceof Player targetPlayer) {
                        // The target player goes through calculateThreatLevel with attack speed 1.0, so
                        // it gets the type bonus of 5 and the size term, while the local player
                        // goes through calculatePlayerThreatLevel and gets equipment and effect
                        // bonuses instead.
                        float entityThreat = calculateThreatLevel(targetPlayer,
                                targetPlayer.m_21223_(),
                                (float)targetPlayer.m_21133_(Attributes.f_22281_),
                                (float)targetPlayer.m_21133_(Attributes.f_22284_),
                                1.0f);
                        float playerThreat = calculatePlayerThreatLevel(localPlayer,
                                localPlayer.m_21223_(),
                                (float)localPlayer.m_21133_(Attributes.f_22281_),
                                (float)localPlayer.m_21133_(Attributes.f_22284_));

                        int color = getThreatComparisonColor(entityThreat, playerThreat);
                        event.setContent(event.getContent().m_6881_().m_130948_(Style.f_131099_.m_178520_(color)));

                        // Setting the result back to DEFAULT lets the default renderer draw the restyled
                        // content.
                        event.setResult(Event.Result.DEFAULT); // 플레이어는 기존 이름표 사용
                        return;
                    }

                    // 다른 엔티티들만 커스텀 이름표 렌더링
                    renderCustomNameTag(event.getPoseStack(), event.getMultiBufferSource(),
                            event.getEntityRenderer().m_114481_(), livingEntity, localPlayer);
                }
            }
        }

        private static void renderCustomNameTag(PoseStack poseStack, MultiBufferSource bufferSource,
                                                Font font, LivingEntity entity, Player player) {
            // Returns before the pose stack is touched, so nothing needs popping here.
            if (entity == null || player == null || !entity.m_6084_()) {
                return;
            }

            double yOffset = entity.m_20206_() + 0.5f; // 엔티티 머리 위에

            // This and m_85849_ at the end must stay paired; no return sits between them, so any
            // new early exit must pop first.
            poseStack.m_85836_();

            // 이름표 위치 설정
            poseStack.m_85837_(0.0D, yOffset, 0.0D);

            // 이름표가 항상 플레이어를 향하도록 회전
            poseStack.m_85845_(Minecraft.m_91087_().m_91290_().m_114470_());

            // 크기 조정 및 180도 회전 (글자가 뒤집히는 문제 해결)
            poseStack.m_85841_(-0.025F, -0.025F, 0.025F);

            // Taken after all transforms, so every line drawn below shares this placement.
            Matrix4f matrix4f = poseStack.m_85850_().m_85861_();

            // 안전하게 체력 정보 가져오기
            float health = entity.m_21223_();
            float maxHealth = entity.m_21233_();

            // 위협도 분석을 위한 속성들 (안전하게 처리)
            float attackDamage = 0.0f;
            float armor = 0.0f;
            // Defaults to 1 so the attack term is not scaled when the entity lacks this attribute.
            float attackSpeed = 1.0f; // 공격속도 (속성이 없으면 1)

            // 각 Attribute를 개별적으로 안전하게 가져오기
            if (entity.m_21051_(Attributes.f_22281_) != null) {
                // Each attribute is read only when m_21051_ returns non-null; otherwise the
                // default above stays.
                attackDamage = (float)entity.m_21133_(Attributes.f_22281_);
            }
            if (entity.m_21051_(Attributes.f_22284_) != null) {
                armor = (float)entity.m_21133_(Attributes.f_22284_);
            }
            if (entity.m_21051_(Attributes.f_22283_) != null) {
                attackSpeed = (float)entity.m_21133_(Attributes.f_22283_);
            }

            // 플레이어 기본 위협도 계산
            float playerHealth = player.m_21223_();
            float playerAttack = 0.0f;
            float playerArmor = 0.0f;

            if (player.m_21051_(Attributes.f_22281_) != null) {
                playerAttack = (float)player.m_21133_(Attributes.f_22281_);
            }
            if (player.m_21051_(Attributes.f_22284_) != null) {
                playerArmor = (float)player.m_21133_(Attributes.f_22284_);
            }

            float threatLevel = calculateThreatLevel(entity, health, attackDamage, armor, attackSpeed);
            float playerThreatLevel = calculatePlayerThreatLevel(player, playerHealth, playerAttack, playerArmor);

            // 위협도 비교를 통한 색상 결정
            int nameColor = getThreatComparisonColor(threatLevel, playerThreatLevel);

            // 이름 (너무 길면 자르기)
            String entityName = entity.m_5446_().getString();
            if (entityName.length() > 20) {
                // Names over 20 characters become 17 characters plus "...", so the result is
                // exactly 20 long.
                entityName = entityName.substring(0, 17) + "...";
            }

            // 체력 정보 준비 (백분율 추가, 소수점 1자리까지)
            String healthInfo;
            // A max of zero or less skips the percentage to avoid dividing by it. 15 of 20 prints
            // "15.0/20.0 (75.0%)"; String.format uses the default locale, so the decimal mark may
            // differ.
            if (maxHealth > 0) {
                float healthPercent = (health / maxHealth) * 100.0f;
                healthInfo = String.format("%.1f/%.1f (%.1f%%)", health, maxHealth, healthPercent);
            } else {
                healthInfo = String.format("%.1f/%.1f", health, maxHealth);
            }

            // 첫 번째 줄: 이름 + 체력 (한 줄에)
            renderTextLine(font, matrix4f, bufferSource, entityName, healthInfo, nameColor, 0);

            // 두 번째 줄: 체력 바 (50픽셀 길이)
            renderHealthBarSimple(font, matrix4f, bufferSource, health, maxHealth, 50);

            poseStack.m_85849_();
        }

        // 적의 위협 레벨 계산
        private static float calculateThreatLevel(LivingEntity entity, float health, float attackDamage, float armor, float attackSpeed) {
            // Worked example: health 20, attack 3, attack speed 1, armor 2, zombie bonus 2.5, no
            // abilities and a box 1.95 tall gives 6 + 0.6 + 0.2 + 0.5 + 0 + 0.39 = 7.69.
            float threat = 0.0f;

            // 체력 기반 위협도 (30%)
            threat += health * 0.3f;

            // 공격력 기반 위협도 (20%)
            threat += attackDamage * attackSpeed * 0.2f; // 공격속도도 고려

            // 방어력 기반 위협도 (10%)
            threat += armor * 0.1f;

            // 엔티티 유형별 보너스 위협도 (20%)
            threat += getEntityTypeThreatBonus(entity) * 0.2f;

            // 특수 능력 보너스 (10%)
            threat += getSpecialAbilityThreat(entity) * 0.1f;

            // 엔티티 크기 (큰 엔티티가 더 위험)
            AABB bounds = entity.m_20191_();
            float size = (float)Math.max(bounds.m_82362_(), Math.max(bounds.m_82376_(), bounds.m_82385_()));
            // The size term adds at most 1.0: size 0.6 adds 0.12, while size 6 would be 12 and is
            // capped at 10, adding 1.0.
            threat += Math.min(size * 2.0f, 10.0f) * 0.1f;

            // The 0.1 floor keeps the ratio above zero even if the weighted sum comes out
            // negative.
            return Math.max(threat, 0.1f); // 최소 위협도 보장
        }

        // 플레이어 위협 레벨 계산
        private static float calculatePlayerThreatLevel(Player player, float health, float attackDamage, float armor) {
            // Worked example: health 20, attack 1, no armor, items or effects gives 6.2; against
            // the 7.69 zombie above the ratio is about 1.24, shown yellow.
            float threat = 0.0f;

            threat += health * 0.3f;
            threat += attackDamage * 0.2f;
            threat += armor * 0.1f;

            // 장비 보너스
            if (!player.m_21205_().m_41619_()) threat += 2.0f;
            if (!player.m_21206_().m_41619_()) threat += 1.0f;

            // 방어구 보너스
            int armorPieces = 0;
            for (ItemStack armorPiece : player.m_6168_()) {
                if (!armorPiece.m_41619_()) armorPieces++;
            }
            // Each non-empty slot adds 1.5, so four filled slots add 6.
            threat += armorPieces * 1.5f;

            // 효과 보너스
            if (player.m_21023_(MobEffects.f_19600_)) threat += 3.0f;
            if (player.m_21023_(MobEffects.f_19605_)) threat += 2.0f;

            return Math.max(threat, 1.0f); // 플레이어 최소 위협도 보장
        }

        // 엔티티 유형별 위협도 보너스
        private static float getEntityTypeThreatBonus(LivingEntity entity) {
            // 일반 몬스터들
            if (entity instanceof Creeper) return 8.0f;
            // The first match wins, so a subclass must be tested before any class it extends.
            if (entity instanceof Skeleton) return 4.0f;
            if (entity instanceof Spider) return 3.0f;
            if (entity instanceof Zombie) return 2.5f;

            // 기타 몬스터들
            if (entity instanceof Witch) return 7.0f;
            if (entity instanceof Blaze) return 6.0f;
            if (entity instanceof Ghast) return 8.0f;
            // ElderGuardian은 Guardian의 하위 클래스이므로 먼저 확인
            if (entity instanceof ElderGuardian) return 10.0f;
            if (entity instanceof Guardian) return 5.0f;
            if (entity instanceof Warden) return 20.0f;

            // 플레이어
            if (entity instanceof Player) return 5.0f;

            // 비행 생물
            if (entity instanceof FlyingMob) return 4.0f;

            return 2.0f; // 기본값
        }

        // 특수 능력 위협도
        private static float getSpecialAbilityThreat(LivingEntity entity) {
            float abilityThreat = 0.0f;

            // 화염 면역
            if (entity.m_5825_()) abilityThreat += 3.0f;

            // 수중 호흡
            if (entity.m_6040_()) abilityThreat += 2.0f;

            // 특수 효과들
            if (entity.m_21023_(MobEffects.f_19600_)) abilityThreat += 4.0f;
            if (entity.m_21023_(MobEffects.f_19596_)) abilityThreat += 2.0f;
            if (entity.m_21023_(MobEffects.f_19609_)) abilityThreat += 3.0f;

            return abilityThreat;
        }

        // 위협도 비교를 통한 색상 결정
        private static int getThreatComparisonColor(float entityThreat, float playerThreat) {
            if (playerThreat <= 0) return 0xFFFF00; // 플레이어 위협도가 0이면 노란색

            // Callers pass calculatePlayerThreatLevel results, which are at least 1, so the ratio
            // divides by at least 1. Boundaries are exclusive: entity 9 against player 6 is 1.5,
            // which falls to yellow, not orange.
            float ratio = entityThreat / playerThreat;

            // 매우 위험함 (플레이어보다 3배 이상 위험)
            if (ratio > 3.0f) return 0xFF0000; // 빨간색

            // 위험함 (플레이어보다 2배 이상 위험)
            if (ratio > 2.0f) return 0xFF5555; // 연한 빨간색

            // 주의 필요 (플레이어와 비슷하거나 약간 위험)
            if (ratio > 1.5f) return 0xFFAA00; // 주황색

            // 비슷한 위협도
            if (ratio > 1.0f) return 0xFFFF00; // 노란색

            // 상대적으로 안전 (플레이어보다 약간 약함)
            if (ratio > 0.7f) return 0xAAFF00; // 연두색

            // 안전함 (플레이어보다 상당히 약함)
            if (ratio > 0.4f) return 0x55FF55; // 밝은 초록색

            // 매우 안전함 (플레이어보다 훨씬 약함)
            return 0x00FF00; // 초록색
        }

        // 체력 바 색상 결정
        private static int getHealthBarColor(float health, float maxHealth) {
            // A max of zero or less returns gray instead of dividing. Boundaries are exclusive: 12
            // of 20 is 0.6 and shows orange.
            if (maxHealth <= 0) return 0x808080; // 알 수 없음 - 회색

            float ratio = health / maxHealth;

            // 좋음 (60% 이상) - 초록색
            if (ratio > 0.6f) return 0x00FF00;

            // 보통 (30-60%) - 주황색
            if (ratio > 0.3f) return 0xFFAA00;

            // 나쁨 (30% 미만) - 빨간색
            return 0xFF0000;
        }

        // 첫 번째 줄: 이름 + 체력 텍스트 (한 줄에)
        private static void renderTextLine(Font font, Matrix4f matrix4f, MultiBufferSource bufferSource,
                                           String name, String healthInfo, int nameColor, int lineOffset) {

            String fullText = name + " " + healthInfo;
            float textWidth = font.m_92895_(fullText);
            // x centers the whole string; the health part starts after the width of the name plus
            // a space, so both pieces together stay centered.
            float x = -textWidth / 2.0f;
            // Lines are 10 apart; the health bar uses yOffset 10, the slot of line 1.
            float y = lineOffset * 10;

            // 이름은 위협도에 따른 색상으로, 체력은 흰색으로 표시
            font.m_92811_(name, x, y, nameColor, false, matrix4f, bufferSource,
                    false, 0, 15728880);

            // 체력 정보는 흰색으로 (바로 연결하여 붙임)
            float healthInfoX = x + font.m_92895_(name + " ");
            font.m_92811_(healthInfo, healthInfoX, y, 0xFFFFFF, false, matrix4f, bufferSource,
                    false, 0, 15728880);
        }

        // 간단한 체력 바
        private static void renderHealthBarSimple(Font font, Matrix4f matrix4f, MultiBufferSource bufferSource,
                                                  float health, float maxHealth, int barWidth) {
            if (maxHealth <= 0) return;

            // 체력 비율 계산
            float healthRatio = Math.max(0, Math.min(1, health / maxHealth));

            // 체력 바 색상 결정
            int barColor = getHealthBarColor(health, maxHealth);

            float yOffset = 10.0f;
            float filledWidth = barWidth * healthRatio;
            float startX = -barWidth / 2.0f;

            // 1) 배경 (회색 █) - 전체 길이
            drawHealthBarWithChars(font, matrix4f, bufferSource, startX, yOffset, barWidth, 0x808080, '█');

            // 2) 채워진 부분 (█) - 체력 비율만큼
            drawHealthBarWithChars(font, matrix4f, bufferSource, startX, yOffset, filledWidth, barColor, '█');
        }

        // 체력 바를 █ 문자로 그리는 메서드
        private static void drawHealthBarWithChars(Font font, Matrix4f matrix4f, MultiBufferSource bufferSource,
                                                   float x, float y, float width, int color, char character) {
            String charStr = String.valueOf(character);
            int charWidth = font.m_92895_(charStr);

            if (charWidth <= 0) return;

            // At least one character is always drawn, so a zero-width fill still shows one colored
            // block. The count is floored: if a character were 6 wide, a width of 50 gives 8
            // characters covering 48.
            int fullChars = Math.max(1, (int)(width / charWidth));

            // █ 문자들을 나란히 배치하여 연속적인 바 형태로 만들기
            for (int i = 0; i < fullChars; i++) {
                float charX = x + (i * charWidth);
                font.m_92811_(charStr, charX, y, color, false, matrix4f, bufferSource,
                        false, 0, 15728880);
            }
        }

        // 향상된 체력 바 렌더링 - 백분율과 위협도 아이콘 포함
        private static void renderHealthBarImproved(Font font, Matrix4f matrix4f, MultiBufferSource bufferSource,
                                                    float health, float maxHealth, int barWidth, float threatLevel) {
            if (maxHealth <= 0) return;

            // 체력 비율 계산
            float healthRatio = Math.max(0, Math.min(1, health / maxHealth));

            // 체력 바 색상 결정
            int barColor = getHealthBarColor(health, maxHealth);

            float yOffset = 10.0f;
            float filledWidth = barWidth * healthRatio;
            float startX = -barWidth / 2.0f;

            // 체력 바 배경 (전체 체력 표시용)
            drawHealthBarSegment(font, matrix4f, bufferSource, startX, yOffset, barWidth, 0x333333, '░');

            // 현재 체력 부분
            drawHealthBarSegment(font, matrix4f, bufferSource, startX, yOffset, filledWidth, barColor, '█');

            // 백분율 텍스트 추가 (정수)
            String percentText = String.format("%.0f%%", healthRatio * 100);
            float textWidth = font.m_92895_(percentText);
            float textX = -textWidth / 2.0f;

            // 배경 위에 텍스트가 잘 보이도록 대비 색상 사용
            int textColor = threatLevel > 15.0f ? 0xFFFFFF : getContrastColor(barColor);

            font.m_92811_(percentText, textX, yOffset - 8, textColor, false, matrix4f, bufferSource,
                    false, 0, 15728880);

            // 위협도에 따른 아이콘 추가
            String threatIcon = getSimpleThreatIndicator(threatLevel);
            font.m_92811_(threatIcon, startX + barWidth + 3, yOffset - 1, 0xFFFFFF, false, matrix4f, bufferSource,
                    false, 0, 15728880);
        }

        // 간단한 위협도 표시 (특수문자 사용)
        private static String getSimpleThreatIndicator(float threatLevel) {
            if (threatLevel > 15.0f) return "☠"; // 매우 위험
            if (threatLevel > 10.0f) return "☢"; // 위험
            if (threatLevel > 5.0f) return "⚠";  // 주의
            return ""; // 안전
        }

        // 배경 색상과 대비되는 텍스트 색상 반환
        private static int getContrastColor(int backgroundColor) {
            // RGB 값 추출
            int r = (backgroundColor >> 16) & 0xFF;
            int g = (backgroundColor >> 8) & 0xFF;
            int b = backgroundColor & 0xFF;

            // 밝기 계산
            float brightness = (0.299f * r + 0.587f * g + 0.114f * b) / 255.0f;

            // 밝은 배경이면 검은색, 어두운 배경이면 흰색
            return brightness > 0.5f ? 0x000000 : 0xFFFFFF;
        }

        // 체력 바 세그먼트 그리기 (█과 ░ 문자 사용)
        private static void drawHealthBarSegment(Font font, Matrix4f matrix4f, MultiBufferSource bufferSource,
                                                 float x, float y, float width, int color, char character) {
            String charStr = String.valueOf(character);
            int charWidth = font.m_92895_(charStr);

            if (charWidth <= 0) return;

            int fullChars = Math.max(1, (int)(width / charWidth));

            // 문자들을 나란히 배치하여 연속적인 바 형태로 만들기
            for (int i = 0; i < fullChars; i++) {
                float charX = x + (i * charWidth);
                font.m_92811_(charStr, charX, y, color, false, matrix4f, bufferSource,
                        false, 0, 15728880);
            }
        }
    }
}
