/*
 * Turns an item into a controller for four segmented tentacle entities plus a root entity, all
 * created through KanekiKaguneUtils.createFragment into the shared kagune and kaguneEx arrays.
 * activate builds the root at index 0 and then each tentacle as a chain of six fragments that ends
 * in an extendable entity, and deactivate removes them in reverse order. whenActive routes to
 * normalAttack or specialAttack according to m_6144_(). Both attacks first reshape tentacles
 * through setRight and setPitch and then start attacks on the extendable ends. The per-tick
 * m_6883_ tears everything down once the root entity is gone.
 */
package com.example.examplemod.item.kagune;

import com.example.examplemod.entity.kagune.ExtendableKanekiKaguneEntity;
import com.example.examplemod.entity.kagune.KanekiKaguneEntity;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.init.ItemInit;
import com.example.examplemod.util.KanekiKaguneUtils;
import com.example.examplemod.util.TokyoGhoulUtils;

import java.util.List;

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

public class KanekiKagune4Item extends AbstractKaguneItem {
    private KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[101]; //0->kaneki, num*25+1 ~ num*25+6 -> tentacle num (num 0~3)
    /**
     * One extendable end per tentacle, indexed by tentacle number 0 to 3 and parented to that
     * tentacle's last fragment.
     */
    private ExtendableKanekiKaguneEntity[] kaguneEx = new ExtendableKanekiKaguneEntity[4];

    public KanekiKagune4Item(Properties properties) {
        super(properties);
        this.rcType = TokyoGhoulUtils.RINKAKU;
        this.speed = 0.9f;
        this.accelCoolDownLength = 7;
        this.activeEffect = EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get();
        this.neutralEffect = EffectInit.KANEKI_GHOUL_4_NEUTRAL_EFFECT.get();
        this.inactiveEffect = EffectInit.KANEKI_GHOUL_4_INACTIVE_EFFECT.get();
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
        // The root fragment at index 0 follows the player with zero yaw and pitch; every
        // tentacle's first fragment is parented to it, so it must exist before createTentacle
        // runs.
        KanekiKaguneUtils.createFragment(level, kagune, 0, player, player, 0f, 0f, false, false, false);
        // Tentacles 0 and 2 get a positive yaw sign and 1 and 3 a negative one; the first pair is
        // created with upward true and the second pair with false.
        createTentacle(0, level, player, true, true);
        createTentacle(1, level, player, false, true);
        createTentacle(2, level, player, true, false);
        createTentacle(3, level, player, false, false);
        this.isActive = true;
    }

    @Override
    public void deactivate(Level level, Player player) {
        if (!isActive) return;
        for (int i = 0; i < 4; i++) {
            if (kaguneEx[i] != null) kaguneEx[i].m_142687_(Entity.RemovalReason.DISCARDED);
            // Walks each tentacle from its last fragment back to its first after removing its
            // extendable end, e.g. tentacle 1 removes 31 down to 26, so children go before
            // parents; the root is removed last.
            for (int j = i * 25 + 1 + 6 - 1; j > i * 25 + 1 - 1; j--) {
                if (kagune[j] != null) kagune[j].m_142687_(Entity.RemovalReason.DISCARDED);
            }
        }
        if (kagune[0] != null) kagune[0].m_142687_(Entity.RemovalReason.DISCARDED);
        this.isActive = false;
    }

    @Override
    protected void normalAttack(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        boolean success = false;
        // Stops at the first tentacle whose extendable end is neither normal- nor
        // special-attacking, so one call starts at most one attack; tentacles are tried in order 0
        // to 3.
        for (int num = 0; !success && num < 4; num++) {
            if (!kaguneEx[num].isNormalAttacking() && !kaguneEx[num].isSpecialAttacking()) {
                setPitch(num, 0.1f);
                // Even tentacles get a positive yaw sign and odd ones a negative sign, matching
                // the sides chosen in activate.
                setRight(num, num % 2 == 0);
                kaguneEx[num].normalAttack();
                success = true;
            }
        }
        // m_41622_ is called once per use that started an attack, with a callback that runs
        // deactivate and then m_21190_ on the same hand; if every tentacle is busy it is not
        // called.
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
        // Pitch per tentacle: 0.13 for tentacle 0, 0.065 for tentacles 1 and 3, and 0 for tentacle
        // 2.
        float[] pitch = new float[]{0.13f, 0.065f, 0f, 0.065f};
        // Unlike normalAttack this does not stop at the first success: every idle tentacle gets a
        // positive yaw sign and starts a special attack, while m_41622_ is still called only once.
        for (int i = 0; i < 4; i++) {
            if (!kaguneEx[i].isNormalAttacking() && !kaguneEx[i].isSpecialAttacking()) {
                setRight(i, true);
                setPitch(i, pitch[i]);
                kaguneEx[i].specialAttack();
                success = true;
            }
        }
        if (success) {
            player.m_21120_(hand).m_41622_(1, player, p -> {
                deactivate(level, player);
                p.m_21190_(hand);
            });
        }
    }

    private void createTentacle(int num, @NotNull Level level, @NotNull Player player, boolean right, boolean upward) {
        // Base index of this tentacle's six fragments, e.g. num 3 gives 76, covering 76 to 81.
        int t_num = num * 25 + 1;
        int sign = right ? 1 : -1;
        // The first fragment hangs from the root at yaw sign·π/6.
        KanekiKaguneUtils.createFragment(level, kagune, t_num, player, kagune[0], sign * (float) Math.PI * 1 / 6, 0.1f, upward, false, true);
        // Each next fragment is parented to the previous one with yaw sign·π·(k+1)/6 for its
        // offset k from t_num, so offsets 1 to 5 get 2π/6 up to π.
        for (int i = t_num; i < t_num + 5; i++) {
            KanekiKaguneUtils.createFragment(level, kagune, i + 1, player, kagune[i], sign * (float) Math.PI * (1 + (i - t_num + 1)) / 6, 0.1f, upward, false, true);
        }
        // The extendable end is spawned through m_20615_ and attached to the sixth fragment at
        // index t_num + 5; createTip is only called after createFragment has stored it in
        // kaguneEx[num].
        KanekiKaguneUtils.createFragment(EntityInit.KANEKI_KAGUNE_EXTENDABLE_ENTITY.get()
                        .m_20615_(level), level, kaguneEx, num, player, kagune[t_num + 5], 0f, 0f, upward, true, false);
        kaguneEx[num].createTip();
    }

    private void setRight(int num, boolean right) {
        for (int j = num * 25 + 1; j < num * 25 + 1 + 6; j++) {
            // Keeps each fragment's yaw magnitude and only sets its sign, so repeated calls never
            // change the size of the angle.
            kagune[j].setYaw((right ? 1 : -1) * Math.abs(kagune[j].getYaw()));
        }
    }

    private void setPitch(int num, float pitch) {
        // Gives all six fragments of one tentacle the same pitch.
        for (int j = num * 25 + 1; j < num * 25 + 1 + 6; j++) {
            kagune[j].setPitch(pitch);
        }
    }

    @Override
    public void m_6883_(@NotNull ItemStack itemStack, Level level, @NotNull Entity entity, int slot, boolean selected) {
        // If the root is missing or its m_6084_() is false while active, all entities are removed;
        // level and player are passed as null, and deactivate does not read them.
        if (isActive && (kagune[0] == null || !kagune[0].m_6084_())) {
            this.deactivate(null, null);
        }
        super.m_6883_(itemStack, level, entity, slot, selected);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Adds a gray line built from the key ahead of the lines added by the parent.
        pTooltipComponents.add(Component.m_237115_("text.tokyoghoulmod.ken_kaneki").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public boolean m_6832_(ItemStack pStack, ItemStack pRepairCandidate) {
        // Accepts COMPRESSED_3_RED_RINKAKU_RC_CELL as well as anything the parent accepts.
        return (pRepairCandidate.m_150930_(ItemInit.COMPRESSED_3_RED_RINKAKU_RC_CELL.get())) || super.m_6832_(pStack, pRepairCandidate);
    }
}
