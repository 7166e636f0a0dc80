/*
 * Builds a three-tentacle kagune out of entity fragments when activated and removes them on
 * deactivation. kagune holds the core at index 0 and one 25-slot block per tentacle, while
 * kagune_ex holds one extendable end piece per tentacle. Using the item while active sends an
 * attack to the end pieces, normal or special depending on m_6144_. Each successful attack costs
 * one m_41622_ step whose callback deactivates. The tick override deactivates when the core is
 * gone, before the shared tick logic runs.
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class KanekiKagune3Item extends AbstractKaguneItem {

    /**
     * 76 slots are the core at 0 plus three blocks of 25. Tentacle num starts at num*25+1 and
     * fills six slots, so tentacle 1 occupies 26 to 31.
     */
    private KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[76];

    /**
     * End piece of each tentacle, attached to the sixth fragment of its block.
     */
    private ExtendableKanekiKaguneEntity[] kagune_ex = new ExtendableKanekiKaguneEntity[3];


    public KanekiKagune3Item(Properties properties) {
        super(properties);
        this.rcType = TokyoGhoulUtils.RINKAKU;

        // A lower dash factor and a 9-call dash cooldown than the defaults of 1.0 and 10.
        this.speed = 0.7F;

        this.accelCoolDownLength = 9;

        this.activeEffect = EffectInit.KANEKI_GHOUL_3_ACTIVE_EFFECT.get();
        this.neutralEffect = EffectInit.KANEKI_GHOUL_3_NEUTRAL_EFFECT.get();
        this.inactiveEffect = EffectInit.KANEKI_GHOUL_3_INACTIVE_EFFECT.get();
    }

    @Override
    protected void whenActive(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        // m_6144_ false gives normalAttack and true gives specialAttack.
        if (!player.m_6144_()) {
            normalAttack(level, player, hand);
        } else {
            specialAttack(level, player, hand);
        }
    }

    @Override
    protected void whenInactive(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {

    }

    /**
     * The core at index 0 is created first, because every tentacle's first fragment takes
     * kagune[0] as its parent.
     */
    @Override
    protected void activate(@NotNull Level level, @NotNull Player player) {
        //コア製作
        KanekiKaguneUtils.createFragment(level, kagune, 0, player, player, 0.0F, 0.0F, false, false, false);

        //触手生成
        createTentacle(0, level, player, 0.1F, true, true);
        // Tentacle 0 goes right, upward, at pitch 0.1; tentacle 1 goes left, upward, at pitch 0;
        // tentacle 2 goes right, not upward, at pitch 0.1. normalAttack restores these same sides
        // and pitches.
        createTentacle(1, level, player, 0.0F, false, true);
        createTentacle(2, level, player, 0.1F, true, false);

        this.isActive = true;
    }

    @Override
    public void deactivate(@Nullable Level level, @Nullable Player player) {
        // Returns early when inactive, so the repeated null calls from the parent tick do nothing.
        if (!this.isActive) return;

        //3本消す
        for (int i = 0; i < 3; i++) {
            if (kagune_ex[i] != null) {
                kagune_ex[i].m_142687_(Entity.RemovalReason.DISCARDED);
            }
            // j runs from i*25+6 down to i*25+1, removing fragments from the end back to the base
            // after the end piece (56 down to 51 for i=2). Null slots are skipped.
            for (int j = i * 25 + 1 + 6 - 1; j > i * 25 + 1 - 1; j--) {
                if (kagune[j] != null) {
                    kagune[j].m_142687_(Entity.RemovalReason.DISCARDED);
                }
            }
        }
        //コア削除
        if (kagune[0] != null) {
            // The core goes last, after every piece attached to it.
            kagune[0].m_142687_(Entity.RemovalReason.DISCARDED);
        }

        this.isActive = false;
    }

    @Override
    protected void normalAttack(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        boolean success = false;
        // Stops at the first idle end piece in the order 0, 1, 2, so one normal attack uses one
        // tentacle.
        for (int num = 0; !success && num < 3; num++) {
            if (!kagune_ex[num].isNormalAttacking() && !kagune_ex[num].isSpecialAttacking()) {
                // Restores the creation pitch and side, because specialAttack turns all three to
                // the right with other pitches.
                setPitch(num, num != 1 ? 0.1F : 0.0F);
                setRight(num, num != 1);
                kagune_ex[num].normalAttack();
                success = true;
            }
        }
        if (success) {
            // One m_41622_ step per successful attack; its callback deactivates and calls m_21190_
            // for the hand. Nothing is charged when all three are busy.
            player.m_21120_(hand).m_41622_(1, player, p -> {
                this.deactivate(level, player);
                p.m_21190_(hand);
            });
        }
    }

    @Override
    protected void specialAttack(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        boolean success = false;
        // Every idle tentacle attacks, all turned right and fanned at pitches 0.13, 0.065 and 0.
        // The cost is still one step however many launch.
        float[] pitch = {0.13F, 0.065F, 0.0F};
        for (int i = 0; i < 3; i++) {
            if (!kagune_ex[i].isNormalAttacking() && !kagune_ex[i].isSpecialAttacking()) {
                setRight(i, true);
                setPitch(i, pitch[i]);
                kagune_ex[i].specialAttack();
                success = true;
            }
        }
        if (success) {
            player.m_21120_(hand).m_41622_(1, player, p -> {
                this.deactivate(level, player);
                p.m_21190_(hand);
            });
        }
    }

    private void createTentacle(int num, @NotNull Level level, @NotNull Player player, float pitch, boolean right, boolean upward) {
        // The block start is 1, 26 or 51 for num 0, 1 or 2.
        int t_num = num * 25 + 1;

        int sign = right ? 1 : -1;

        // Yaw grows by π/6 per fragment: on the right the six fragments get π/6, 2π/6 and so on up
        // to π, each attached to the one before it. The left side negates them.
        KanekiKaguneUtils.createFragment(level, kagune, t_num, player, kagune[0], sign * 3.1415927F * 1.0F / 6.0F, pitch, upward, false, true);
        for (int i = t_num; i < t_num + 5; i++) {
            KanekiKaguneUtils.createFragment(level, kagune, i + 1, player, kagune[i], sign * 3.1415927F * (1 + (i - t_num + 1)) / 6.0F, pitch, upward, false, true);
        }
        //作れれば拡大できる赫子1本
        KanekiKaguneUtils.createFragment(EntityInit.KANEKI_KAGUNE_EXTENDABLE_ENTITY.get().m_20615_(level), level, kagune_ex, num, player, kagune[t_num + 5], 0.0F, 0.0F, upward, true, false);
        // The end piece sits on kagune[t_num + 5] and is read here without a null check, so
        // createFragment must have filled kagune_ex[num].
        kagune_ex[num].setNormalDamage(4.5F);
        kagune_ex[num].setSpecialDamage(9.0F);

        //先端設置
        kagune_ex[num].createTip();
    }

    /**
     * Keeps each fragment's yaw magnitude and sets only its sign, so calling it twice with the
     * same side changes nothing.
     */
    private void setRight(int num, boolean right) {
        for (int j = num * 25 + 1; j < num * 25 + 1 + 6; j++) {
            kagune[j].setYaw((right ? 1 : -1) * Math.abs(kagune[j].getYaw()));
        }
    }

    /**
     * Sets one pitch on all six fragments of the tentacle.
     */
    private void setPitch(int num, float pitch) {
        for (int j = num * 25 + 1; j < num * 25 + 1 + 6; j++) {
            kagune[j].setPitch(pitch);
        }
    }

    @Override
    public void m_6883_(@NotNull ItemStack itemStack, Level level, @NotNull Entity entity, int slot, boolean isSelected) {
        if(this.isActive) {
            // A null core, or one that fails m_6084_, triggers deactivation before the shared tick
            // runs, which removes the remaining fragments.
            if(kagune[0] == null || !kagune[0].m_6084_()) {
                this.deactivate(null,null);
            }
        }
        super.m_6883_(itemStack,level,entity,slot,isSelected);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Added before super, so this line appears above the rcType line.
        pTooltipComponents.add(Component.m_237115_("text.tokyoghoulmod.ken_kaneki").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public boolean m_6832_(ItemStack pStack, ItemStack pRepairCandidate) {
        // RED_RINKAKU_RC_CELL is accepted in addition to whatever super accepts.
        return pRepairCandidate.m_150930_(ItemInit.RED_RINKAKU_RC_CELL.get()) || super.m_6832_(pStack,pRepairCandidate);
    }
}
