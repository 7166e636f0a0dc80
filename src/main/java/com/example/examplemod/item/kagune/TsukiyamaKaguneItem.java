/*
 * Controls a short chain of two origin entities and one extendable entity created through
 * TsukiyamaKaguneUtils.createFragment, plus a defence state. whenActive uses m_6144_() to choose
 * between calling changeMode on the extendable end and attacking. When it attacks, it picks
 * specialAttack in sword mode and normalAttack otherwise. The defence flag is set in m_6883_ while
 * the item is held and m_6144_() is true, and it is consumed in onInventoryTick, which applies the
 * DEFENCE effect. m_6883_ also deactivates everything once the root entity is gone.
 */
package com.example.examplemod.item.kagune;

import com.example.examplemod.entity.kagune.ExtendableTsukiyamaKaguneEntity;
import com.example.examplemod.entity.kagune.TsukiyamaKaguneEntity;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.init.ItemInit;
import com.example.examplemod.util.TokyoGhoulUtils;
import com.example.examplemod.util.TsukiyamaKaguneUtils;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TsukiyamaKaguneItem extends AbstractKaguneItem {
    /**
     * Index 0 is the root attached to the player, and index 1 is a scaled child of it.
     */
    private TsukiyamaKaguneEntity[] kagune = new TsukiyamaKaguneEntity[2];
    private ExtendableTsukiyamaKaguneEntity[] kaguneEx = new ExtendableTsukiyamaKaguneEntity[1];
    /**
     * Shared between m_6883_, which sets it, and onInventoryTick, which applies the effect and
     * clears it.
     */
    private boolean defence = false;

    public TsukiyamaKaguneItem(Item.Properties properties) {
        super(properties);
        this.rcType = TokyoGhoulUtils.KOUKAKU;
        this.speed = 0.9f;
        this.accelCoolDownLength = 7;
        this.activeEffect = EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get();
        this.neutralEffect = EffectInit.TSUKIYAMA_GHOUL_NEUTRAL_EFFECT.get();
        this.inactiveEffect = EffectInit.TSUKIYAMA_GHOUL_INACTIVE_EFFECT.get();
    }

    @Override
    protected void whenActive(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        if (!player.m_6144_()) {
            // The mode of the extendable end picks the attack, and the other branch calls
            // changeMode instead of attacking.
            if (kaguneEx[0].isSwordMode()) {
                specialAttack(level, player, hand);
            } else {
                normalAttack(level, player, hand);
            }
        } else {
            kaguneEx[0].changeMode();
        }
    }

    @Override
    protected void whenInactive(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
    }

    @Override
    protected void activate(@NotNull Level level, @NotNull Player player) {
        // Both origin entities are spawned through m_20615_ before createFragment stores them; the
        // second hangs from the first at yaw π/2 and is scaled to 0.325.
        TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_ORIGIN_ENTITY.get().m_20615_(level), level, kagune, 0, player, player, 0, 0, false, false, false);
        TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_ORIGIN_ENTITY.get().m_20615_(level), level, kagune, 1, player, kagune[0], (float) Math.PI / 2f, 0, false, false, false);
        kagune[1].setScale(0.325f);
        // The extendable end hangs from kagune[1], so the root and its child must exist first;
        // createTip needs kaguneEx[0] to be set already.
        TsukiyamaKaguneUtils.createFragment(EntityInit.TSUKIYAMA_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(level), level, kaguneEx, 0, player, kagune[1], 0f, 0f, false, true, false);
        kaguneEx[0].createTip();
        this.isActive = true;
    }

    @Override
    public void deactivate(Level level, Player player) {
        if (!isActive) return;
        // kaguneEx[0] is cleared after removal, which makes the null check in m_6883_ skip the
        // defence logic while inactive; the loop then removes index 1 before index 0.
        kaguneEx[0].m_142687_(Entity.RemovalReason.DISCARDED);
        kaguneEx[0] = null;
        for (int j = 1; j > -1; j--) {
            if (kagune[j] != null) kagune[j].m_142687_(Entity.RemovalReason.DISCARDED);
        }
        this.isActive = false;
    }

    @Override
    protected void normalAttack(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        boolean success = false;
        // Only a running normal attack blocks a new one; the special-attack state is not checked
        // here.
        if (!kaguneEx[0].isNormalAttacking()) {
            kaguneEx[0].normalAttack();
            success = true;
        }
        if (success) {
            // The callback given to m_41622_ runs deactivate and then m_21190_ on the hand that
            // was used.
            player.m_21120_(hand).m_41622_(1, player, p -> {
                deactivate(level, player);
                p.m_21190_(hand);
            });
        }
    }

    @Override
    protected void specialAttack(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        // Sword-mode attacks make no m_41622_ call, unlike normalAttack.
        if (!kaguneEx[0].isNormalAttacking() && !kaguneEx[0].isSpecialAttacking()) {
            kaguneEx[0].specialAttack();
        }
    }

    @Override
    public void m_6883_(@NotNull ItemStack itemStack, Level level, @NotNull Entity entity, int slot, boolean selected) {
        if (entity instanceof Player player) {
            // Checks both m_21205_ and m_21206_ against this stack's item, so either hand counts.
            if ((player.m_21205_().m_150930_(itemStack.m_41720_()) || player.m_21206_().m_150930_(itemStack.m_41720_()))) {
                // sneaking while holding the kagune switches it into a defensive pose
                if (kaguneEx[0] != null && entity.m_6144_()) {
                    // On each tick the condition holds, the flag is raised again, any running
                    // action is stopped via cancel and the extendable end gets an extra Y angle of
                    // -90.
                    defence = true;
                    kaguneEx[0].cancel();
                    kaguneEx[0].setAdditionalYAngle(-90);
                }
            }
        }
        // Runs after the defence check; deactivate clears kaguneEx[0] and needs no level or
        // player.
        if (isActive && (kagune[0] == null || !kagune[0].m_6084_())) {
            this.deactivate(null, null);
        }
        super.m_6883_(itemStack, level, entity, slot, selected);
    }

    @Override
    public void onInventoryTick(ItemStack stack, Level level, Player player, int slotIndex, int selectedIndex) {
        super.onInventoryTick(stack, level, player, slotIndex, selectedIndex);
        // Applies only when level.f_46443_ is false; the effect lasts 2 ticks and the flag is
        // cleared, so the effect keeps renewing only while m_6883_ keeps setting defence.
        if (!level.f_46443_ && defence) {
            player.m_7292_(new MobEffectInstance(EffectInit.DEFENCE.get(), 2));
            defence = false;
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Adds a gray line built from the key ahead of the parent's lines.
        pTooltipComponents.add(Component.m_237115_("text.tokyoghoulmod.shuu_tsukiyama").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public boolean m_6832_(ItemStack pStack, ItemStack pRepairCandidate) {
        // Two compressed koukaku cell items, purple and red, repair this item, besides anything
        // the parent accepts.
        return (pRepairCandidate.m_150930_(ItemInit.COMPRESSED_3_PURPLE_KOUKAKU_RC_CELL.get()))
                || (pRepairCandidate.m_150930_(ItemInit.COMPRESSED_3_RED_KOUKAKU_RC_CELL.get()))
                || super.m_6832_(pStack, pRepairCandidate);
    }
}
