/*
 * Drives a single segmented tentacle made of a root entity, six chained fragments and one
 * extendable end, all created through NishioKaguneUtils.createFragment into the kagune and
 * kaguneEx arrays. activate picks a random side and builds the chain, and deactivate removes it
 * from the end back to the root. whenActive routes uses to normalAttack or specialAttack according
 * to m_6144_(), and both attacks act on the extendable end. m_6883_ clears everything once the
 * root entity is gone.
 */
package com.example.examplemod.item.kagune;

import com.example.examplemod.entity.kagune.ExtendableNishioKaguneEntity;
import com.example.examplemod.entity.kagune.NishioKaguneEntity;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.init.ItemInit;
import com.example.examplemod.util.NishioKaguneUtils;
import com.example.examplemod.util.TokyoGhoulUtils;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NishioKaguneItem extends AbstractKaguneItem {
    private NishioKaguneEntity[] kagune = new NishioKaguneEntity[26]; //0->nishio 1~6->tentacle
    private ExtendableNishioKaguneEntity[] kaguneEx = new ExtendableNishioKaguneEntity[1];

    public NishioKaguneItem(Properties properties) {
        super(properties);
        this.rcType = TokyoGhoulUtils.BIKAKU;
        this.speed = 0.8f;
        this.accelCoolDownLength = 8;
        this.activeEffect = EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get();
        this.neutralEffect = EffectInit.NISHIO_GHOUL_NEUTRAL_EFFECT.get();
        this.inactiveEffect = EffectInit.NISHIO_GHOUL_INACTIVE_EFFECT.get();
    }

    @Override
    protected void whenActive(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        if (!player.m_6144_()) {
            normalAttack(level, player, hand);
        } else {
            specialAttack(level, player, hand);
        }
    }

    @Override
    protected void whenInactive(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
    }

    @Override
    protected void activate(@NotNull Level level, @NotNull Player player) {
        NishioKaguneUtils.createFragment(level, kagune, 0, player, player, 0, 0, false, false, false);
        // The side is chosen once per activation: a draw above 0.5 gives +1, otherwise -1, and
        // this sign is applied to every fragment's yaw.
        int sign = new Random().nextFloat() > 0.5 ? 1 : -1;
        NishioKaguneUtils.createFragment(level, kagune, 1, player, kagune[0], sign * (float) Math.PI * 1 / 6, 0, false, false, true);
        for (int i = 1; i < 6; i++) {
            // Fragment i+1 hangs from fragment i at yaw sign·π·(i+1)/6, e.g. i=1 gives index 2 at
            // 2π/6 and i=5 gives index 6 at π, continuing from index 1 at π/6.
            NishioKaguneUtils.createFragment(level, kagune, i + 1, player, kagune[i], sign * (float) Math.PI * (1 + (i - 1 + 1)) / 6, 0, false, false, true);
        }
        // The extendable end is attached to the last fragment at index 6, and it must be stored in
        // kaguneEx[0] before createTip is called.
        NishioKaguneUtils.createFragment(EntityInit.NISHIO_KAGUNE_EXTENDABLE_ENTITY.get()
                        .m_20615_(level), level, kaguneEx, 0, player, kagune[6], 0, 0, false, true, false);
        kaguneEx[0].createTip();
        this.isActive = true;
    }

    @Override
    public void deactivate(Level level, Player player) {
        if (!isActive) return;
        if (kaguneEx[0] != null) kaguneEx[0].m_142687_(Entity.RemovalReason.DISCARDED);
        // Removes fragments 6 down to 1 after the extendable end, so each child goes before its
        // parent, and removes the root last.
        for (int j = 6; j > 0; j--) {
            if (kagune[j] != null) kagune[j].m_142687_(Entity.RemovalReason.DISCARDED);
        }
        if (kagune[0] != null) kagune[0].m_142687_(Entity.RemovalReason.DISCARDED);
        this.isActive = false;
    }

    @Override
    protected void normalAttack(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        // A use during a special attack only sets the throw flag: the check below then fails, so
        // no new attack starts and m_41622_ is not called.
        if (kaguneEx[0].isSpecialAttacking()) {
            kaguneEx[0].setDoThrow(true);
        }
        boolean success = false;
        if (!kaguneEx[0].isNormalAttacking() && !kaguneEx[0].isSpecialAttacking()) {
            kaguneEx[0].normalAttack();
            success = true;
        }
        // The callback given to m_41622_ runs deactivate and then m_21190_ on the hand that was
        // used.
        if (success) {
            player.m_21120_(hand).m_41622_(1, player, p -> {
                deactivate(level, player);
                p.m_21190_(hand);
            });
        }
    }

    @Override
    protected void specialAttack(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        boolean success = false;
        // Starts only when the end is idle in both kinds of attack.
        if (!kaguneEx[0].isNormalAttacking() && !kaguneEx[0].isSpecialAttacking()) {
            kaguneEx[0].specialAttack();
            success = true;
        }
        if (success) {
            player.m_21120_(hand).m_41622_(1, player, p -> {
                deactivate(level, player);
                p.m_21190_(hand);
            });
        }
    }

    @Override
    public void m_6883_(@NotNull ItemStack itemStack, Level level, @NotNull Entity entity, int slot, boolean selected) {
        // A missing root, or one whose m_6084_() is false, ends the active state; deactivate
        // ignores its null arguments.
        if (isActive && (kagune[0] == null || !kagune[0].m_6084_())) {
            this.deactivate(null, null);
        }
        super.m_6883_(itemStack, level, entity, slot, selected);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("text.tokyoghoulmod.nishiki_nishio").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public boolean m_6832_(ItemStack pStack, ItemStack pRepairCandidate) {
        // Accepts BLUE_BIKAKU_RC_CELL as a repair candidate, or anything the parent accepts.
        return (pRepairCandidate.m_150930_(ItemInit.BLUE_BIKAKU_RC_CELL.get())) || super.m_6832_(pStack, pRepairCandidate);
    }
}
