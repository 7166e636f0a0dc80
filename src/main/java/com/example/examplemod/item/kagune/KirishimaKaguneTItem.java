/*
 * Builds, steers and fires a linked set of up to 91 KirishimaKaguneEntity fragments held in one
 * array for the player using this item. activate spawns a root fragment at slot 0, calls
 * createWing to hang seven chains on it in slots 1 to 67, then adds four five-link chains in slots
 * 71 to 90 on the opposite side; deactivate discards them all. normalAttack and specialAttack fire
 * projectiles from fixed slots and set fireCoolDown, which onInventoryTick counts down while
 * world.f_46443_ is false. acceleration sets defence, which the next such onInventoryTick turns
 * into a short effect, and m_6883_ tears the body down once the root fragment is gone.
 */
package com.example.examplemod.item.kagune;

import com.example.examplemod.entity.kagune.AttackAttributes;
import com.example.examplemod.entity.kagune.KirishimaKaguneEntity;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.init.ItemInit;
import com.example.examplemod.util.KirishimaKaguneUtils;
import com.example.examplemod.util.TokyoGhoulUtils;

import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class KirishimaKaguneTItem extends AbstractKaguneItem {
    /**
     * Fragment slots 0 to 90: slot 0 is the root, wing chains use 1–8, 11–18, 21–28, 31–38, 41–46,
     * 51–57 and 61–67, and tail chains use 71–90. Slots 9, 10, 19, 20, 29, 30, 39, 40, 47–50,
     * 58–60 and 68–70 are never passed to createFragment by this class, which is why the loops
     * over the whole array test for null.
     */
    private KirishimaKaguneEntity[] kagune = new KirishimaKaguneEntity[91];
    /**
     * Set by either attack to block further shots until onInventoryTick clears it; both attacks
     * share this one flag.
     */
    private boolean fireCoolDown = false;
    /**
     * Counts onInventoryTick calls since the last shot; it is reset to 0 both when a shot is fired
     * and when the cooldown ends.
     */
    private int fireCoolDownCount = 0;
    /**
     * Raised only by the m_6144_ branch of acceleration while active, and set back to false by the
     * next onInventoryTick that sees world.f_46443_ false.
     */
    private boolean defence = false;

    public KirishimaKaguneTItem(Properties pProperties) {
        super(pProperties);
        // speed 0.8 scales the look-vector push in acceleration, and accelCoolDownLength 7 sets
        // the 21-point deduction taken there in the defensive branch.
        rcType = TokyoGhoulUtils.UKAKU;
        speed = 0.8f;
        accelCoolDownLength = 7;
        activeEffect = EffectInit.KIRISHIMA_GHOUL_T_ACTIVE_EFFECT.get();
        neutralEffect = EffectInit.KIRISHIMA_GHOUL_T_NEUTRAL_EFFECT.get();
        inactiveEffect = EffectInit.KIRISHIMA_GHOUL_T_INACTIVE_EFFECT.get();
    }

    /**
     * Chooses the attack by player.m_6144_(): false gives the three-shot normalAttack, true the
     * six-shot specialAttack; since both check and set fireCoolDown, firing either one blocks
     * both.
     */
    @Override
    protected void whenActive(@NotNull Level world, @NotNull Player player, @NotNull InteractionHand hand) {
        if (!player.m_6144_()) {
            normalAttack(world, player, hand);
        } else {
            specialAttack(world, player, hand);
        }

    }

    /**
     * Pushes the player along m_20154_() scaled by speed and adds to the inherited exhaustion;
     * when active and m_6144_() is true it uses a stronger push, folds fragments aside and arms
     * defence.
     */
    @Override
    protected void acceleration(Player player) {
        if (isActive && player.m_6144_()) {
            defence = true;
            // With accelCoolDownLength 7 this takes 3 × 7 = 21 off the inherited
            // accelCoolDownCount.
            accelCoolDownCount -= 3 * accelCoolDownLength;
            // Turns the first and fifth link of each wing chain (slots 1, 11 … 61 and 5, 15 … 65)
            // by 60 against the sign of its yaw: a yaw of 0.4 gives -60, a yaw of -0.4 gives +60,
            // and a yaw of exactly 0 gives 0.
            for (int i = 0; i < 7; i++) {
                if (kagune[i * 10 + 1] != null)
                    kagune[i * 10 + 1].setAdditionalAngle(-(int) Math.signum(kagune[i * 10 + 1].getYaw()) * 60);
                if (kagune[i * 10 + 1] != null)
                    kagune[i * 10 + 5].setAdditionalAngle(-(int) Math.signum(kagune[i * 10 + 5].getYaw()) * 60);
            }
            // Same fold for the first link of each tail chain: slots 71, 76, 81 and 86.
            for (int i = 0; i < 4; i++) {
                if (kagune[70 + i * 5 + 1] != null)
                    kagune[70 + i * 5 + 1].setAdditionalAngle(-(int) Math.signum(kagune[70 + i * 5 + 1].getYaw()) * 60);
            }

            // With speed 0.8 the push is the look vector times 1.2 × 0.8 = 0.96, at a cost of 0.1
            // exhaustion.
            player.m_20256_(player.m_20154_().m_82490_(1.2 * speed));
            exhaustion += 0.1f;

        } else {
            // Plain push: look vector times 0.8, for half the exhaustion of the defensive branch.
            player.m_20256_(player.m_20154_().m_82490_(speed));
            exhaustion += 0.05f;
        }
    }

    @Override
    protected void whenInactive(@NotNull Level world, @NotNull Player player, @NotNull InteractionHand hand) {}

    /**
     * Creates the body in a fixed order, root, wing, tails, then attack stats; each createFragment
     * call names an already created parent slot, so reordering these calls would hand later links
     * a null or stale parent.
     */
    @Override
    protected void activate(@NotNull Level world, @NotNull Player player) {
        // Slot 0 is parented to the player itself, and the first link of every wing and tail chain
        // is parented to kagune[0].
        KirishimaKaguneUtils.createFragment(world, kagune, 0, player, player, 0, 0, false, false, false);

        // Picks the wing's side at random with equal odds: true gives rcNum +1 inside createWing,
        // false gives -1.
        boolean randBoolean = new Random().nextFloat() < 0.5;
        createWing(world, player, randBoolean, 0);

        // the extra tails go to the side opposite the wing
        int rcNum = (!randBoolean) ? 1 : -1, rcIndex = 71;
        // yd stays fixed along one chain; the four tail chains use 0, 0.07, 0.12 and 0.055, the
        // same as the first four wing chains.
        float yd = 0;
        // Java evaluates arguments left to right, so rcIndex++ yields the current slot before
        // kagune[rcIndex - 2] is read, giving the previous slot as parent: the second call fills
        // 72 and, with rcIndex now 73, reads kagune[71].
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex++, player, kagune[0], rcNum * (float) Math.PI / 4, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex++, player, kagune[rcIndex - 2], rcNum * (float) Math.PI / 3, yd, false, false, true);
        // From the third link on, each call passes an entity made by m_20615_(world) from a
        // specific EntityInit type (RED_L, then BLACK_M, then BLACK_S) instead of using the
        // shorter overload.
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex++, player, kagune[rcIndex - 2], rcNum * (float) Math.PI / 2.5f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(world), world, kagune, rcIndex++, player, kagune[rcIndex - 2], rcNum * (float) Math.PI / 2f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(world), world, kagune, rcIndex++, player, kagune[rcIndex - 2], rcNum * (float) Math.PI * 0.6f, yd, false, false, true);

        // Second tail chain, slots 76 to 80, again starts from kagune[0]; it passes true as the
        // first flag, as the 0.07 wing chain does.
        yd = 0.07f;
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex++, player, kagune[0], rcNum * (float) Math.PI / 4, yd, true, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex++, player, kagune[rcIndex - 2], rcNum * (float) Math.PI / 3, yd, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex++, player, kagune[rcIndex - 2], rcNum * (float) Math.PI / 2.5f, yd, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(world), world, kagune, rcIndex++, player, kagune[rcIndex - 2], rcNum * (float) Math.PI / 2f, yd, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(world), world, kagune, rcIndex++, player, kagune[rcIndex - 2], rcNum * (float) Math.PI * 0.6f, yd, true, false, true);

        yd = 0.12f;
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex++, player, kagune[0], rcNum * (float) Math.PI / 4, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex++, player, kagune[rcIndex - 2], rcNum * (float) Math.PI / 3, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex++, player, kagune[rcIndex - 2], rcNum * (float) Math.PI / 2.5f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(world), world, kagune, rcIndex++, player, kagune[rcIndex - 2], rcNum * (float) Math.PI / 2f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(world), world, kagune, rcIndex++, player, kagune[rcIndex - 2], rcNum * (float) Math.PI * 0.6f, yd, false, false, true);

        // Fourth tail chain fills slots 86 to 90, and slot 90 is the last index the 91-slot array
        // allows.
        yd = 0.055f;
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex++, player, kagune[0], rcNum * (float) Math.PI / 4, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex++, player, kagune[rcIndex - 2], rcNum * (float) Math.PI / 3, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex++, player, kagune[rcIndex - 2], rcNum * (float) Math.PI / 2.5f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(world), world, kagune, rcIndex++, player, kagune[rcIndex - 2], rcNum * (float) Math.PI / 2f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(world), world, kagune, rcIndex++, player, kagune[rcIndex - 2], rcNum * (float) Math.PI * 0.6f, yd, false, false, true);

        // Walks all 91 slots, skipping the null gaps between chains, and gives every created
        // fragment AttackAttributes.ONLY_FAST with damage 8.
        for (int i = 0; i < 91; i++) {
            if(kagune[i] != null) {
                kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, 8);
            }
        }
        // Set last, so isActive only becomes true after every fragment has been created and
        // configured.
        isActive = true;

    }

    /**
     * Discards every fragment and clears isActive; the level and player arguments are not read,
     * which is what lets m_6883_ call it with nulls.
     */
    @Override
    public void deactivate(Level world, Player player) {
        // A second call returns at once, so reaching it from both m_6883_ and an attack callback
        // discards the fragments only once.
        if (!isActive) return;

        // Null gaps are skipped; discarded entities stay referenced in the array until activate
        // writes those slots again.
        for (int j = 0; j < 91; j++) {
            if (kagune[j] != null) kagune[j].m_142687_(Entity.RemovalReason.DISCARDED);
        }
        isActive = false;
    }

    /**
     * Returns without effect while fireCoolDown is set; otherwise it straightens the folded
     * fragments, fires three projectiles, wears the stack by 1 and starts the cooldown.
     */
    @Override
    protected void normalAttack(@NotNull Level world, @NotNull Player player, @NotNull InteractionHand hand) {
        if (!fireCoolDown) {
            // Undoes the 60 fold left by acceleration before firing; these wing slots are read
            // without null checks, so activate must have filled them first.
            for (int i = 0; i < 7; i++) {
                kagune[i * 10 + 1].setAdditionalAngle(0);
                kagune[i * 10 + 5].setAdditionalAngle(0);
            }
            for (int i = 0; i < 4; i++) {
                if (kagune[70 + i * 5 + 1] != null) kagune[70 + i * 5 + 1].setAdditionalAngle(0);
            }

            // Shots come from slot 65 (fifth link of the 0.085 chain), slot 5 (fifth link of the
            // first chain) and slot 43 (third link of the 0.05 chain): two red projectiles and one
            // orange.
            kagune[65].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(world), 0.75f, 3, 1);
            kagune[5].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(world), 0.75f, 3, 1);
            kagune[43].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(world), 0.75f, 3, 1);
            // The callback given to m_41622_ runs deactivate first, so the fragments are discarded
            // before m_21190_ is called on the user for this hand.
            player.m_21120_(hand).m_41622_(1, player, user -> {
                deactivate(world, player);
                user.m_21190_(hand);
            });
            // The counter is zeroed here as well as in onInventoryTick, so each shot starts a full
            // cooldown even if a count was left over.
            fireCoolDown = true;
            fireCoolDownCount = 0;
        }

    }

    /**
     * Same steps as normalAttack, but it fires from six slots with the five-argument fire and
     * shares the one cooldown.
     */
    @Override
    protected void specialAttack(@NotNull Level world, @NotNull Player player, @NotNull InteractionHand hand) {
        if (!fireCoolDown) {
            for (int i = 0; i < 7; i++) {
                kagune[i * 10 + 1].setAdditionalAngle(0);
                kagune[i * 10 + 5].setAdditionalAngle(0);
            }
            for (int i = 0; i < 4; i++) {
                if (kagune[70 + i * 5 + 1] != null) kagune[70 + i * 5 + 1].setAdditionalAngle(0);
            }

            kagune[65].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(world), 0.75f, 3, 16, 3);
            kagune[5].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(world), 0.75f, 3, 16, 3);
            kagune[43].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(world), 0.75f, 3, 16, 3);
            // The extra sources are slot 15 (fifth link of the 0.07 chain), slot 23 (third link of
            // the 0.12 chain) and slot 36 (sixth link of the 0.055 chain).
            kagune[15].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(world), 0.75f, 3, 16, 3);
            kagune[23].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(world), 0.75f, 3, 16, 3);
            kagune[36].fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(world), 0.75f, 3, 16, 3);
            player.m_21120_(hand).m_41622_(1, player, user -> {
                deactivate(world, player);
                user.m_21190_(hand);
            });
            fireCoolDown = true;
            fireCoolDownCount = 0;
        }


    }

    /**
     * Fills seven chains, one per block of ten starting at winNum+1, each link parented to the
     * slot before it and each first link to kagune[0]; with activate's winNum of 0 the last slot
     * used is 67, below the tails starting at 71.
     */
    private void createWing(Level world, Player player, boolean randBoolean, int winNum) {
        int rcIndex = winNum;
        // rcNum sets the sign of every angle, and activate gives its tails the opposite sign, so
        // the wing and the tails fan out to opposite sides.
        int rcNum = (randBoolean) ? 1 : -1;
        float yd = 0;
        // Angles grow along a chain, pi/4, pi/3, pi/2.5, pi/2, 0.6 pi, 0.6666666 pi, then 0.75 pi
        // twice, all multiplied by rcNum; with rcNum -1 this first link gets -pi/4.
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 1, player, kagune[0], rcNum * (float) Math.PI / 4, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 2, player, kagune[rcIndex + 1], rcNum * (float) Math.PI / 3, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 3, player, kagune[rcIndex + 2], rcNum * (float) Math.PI / 2.5f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 4, player, kagune[rcIndex + 3], rcNum * (float) Math.PI / 2f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 5, player, kagune[rcIndex + 4], rcNum * (float) Math.PI * 0.6f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 6, player, kagune[rcIndex + 5], rcNum * (float) Math.PI * 0.6666666f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 7, player, kagune[rcIndex + 6], rcNum * (float) Math.PI * 0.75f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 8, player, kagune[rcIndex + 7], rcNum * (float) Math.PI * 0.75f, yd, false, false, true);

        // The chains differ in yd (0, 0.07, 0.12, 0.055, 0.05, 0.03, 0.085), and only the 0.07 and
        // 0.05 chains pass true as the first flag.
        yd = 0.07f;
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 11, player, kagune[0], rcNum * (float) Math.PI / 4, yd, true, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 12, player, kagune[rcIndex + 11], rcNum * (float) Math.PI / 3, yd, true, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 13, player, kagune[rcIndex + 12], rcNum * (float) Math.PI / 2.5f, yd, true, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 14, player, kagune[rcIndex + 13], rcNum * (float) Math.PI / 2f, yd, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 15, player, kagune[rcIndex + 14], rcNum * (float) Math.PI * 0.6f, yd, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 16, player, kagune[rcIndex + 15], rcNum * (float) Math.PI * 0.6666666f, yd, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 17, player, kagune[rcIndex + 16], rcNum * (float) Math.PI * 0.75f, yd, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 18, player, kagune[rcIndex + 17], rcNum * (float) Math.PI * 0.75f, yd, true, false, true);

        yd = 0.12f;
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 21, player, kagune[0], rcNum * (float) Math.PI / 4, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 22, player, kagune[rcIndex + 21], rcNum * (float) Math.PI / 3, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 23, player, kagune[rcIndex + 22], rcNum * (float) Math.PI / 2.5f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 24, player, kagune[rcIndex + 23], rcNum * (float) Math.PI / 2f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 25, player, kagune[rcIndex + 24], rcNum * (float) Math.PI * 0.6f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 26, player, kagune[rcIndex + 25], rcNum * (float) Math.PI * 0.6666666f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 27, player, kagune[rcIndex + 26], rcNum * (float) Math.PI * 0.75f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 28, player, kagune[rcIndex + 27], rcNum * (float) Math.PI * 0.75f, yd, false, false, true);

        yd = 0.055f;
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 31, player, kagune[0], rcNum * (float) Math.PI / 4, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 32, player, kagune[rcIndex + 31], rcNum * (float) Math.PI / 3, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 33, player, kagune[rcIndex + 32], rcNum * (float) Math.PI / 2.5f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 34, player, kagune[rcIndex + 33], rcNum * (float) Math.PI / 2f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 35, player, kagune[rcIndex + 34], rcNum * (float) Math.PI * 0.6f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 36, player, kagune[rcIndex + 35], rcNum * (float) Math.PI * 0.6666666f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 37, player, kagune[rcIndex + 36], rcNum * (float) Math.PI * 0.75f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 38, player, kagune[rcIndex + 37], rcNum * (float) Math.PI * 0.75f, yd, false, false, true);

        // Six-link chain in slots 41–46; unlike the others it ends in RED_M and RED_S entities
        // rather than the BLACK_M and BLACK_S pair.
        yd = 0.05f;
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 41, player, kagune[0], rcNum * (float) Math.PI / 4, yd, true, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 42, player, kagune[rcIndex + 41], rcNum * (float) Math.PI / 3, yd, true, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 43, player, kagune[rcIndex + 42], rcNum * (float) Math.PI / 2.5f, yd, true, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 44, player, kagune[rcIndex + 43], rcNum * (float) Math.PI / 2f, yd, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_M_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 45, player, kagune[rcIndex + 44], rcNum * (float) Math.PI * 0.6f, yd, true, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_S_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 46, player, kagune[rcIndex + 45], rcNum * (float) Math.PI * 0.6666666f, yd, true, false, true);

        // Seven-link chain in slots 51–57; it takes a single 0.75 pi step at the end instead of
        // two.
        yd = 0.03f;
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 51, player, kagune[0], rcNum * (float) Math.PI / 4, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 52, player, kagune[rcIndex + 51], rcNum * (float) Math.PI / 3, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 53, player, kagune[rcIndex + 52], rcNum * (float) Math.PI / 2.5f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 54, player, kagune[rcIndex + 53], rcNum * (float) Math.PI / 2f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 55, player, kagune[rcIndex + 54], rcNum * (float) Math.PI * 0.6f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 56, player, kagune[rcIndex + 55], rcNum * (float) Math.PI * 0.6666666f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 57, player, kagune[rcIndex + 56], rcNum * (float) Math.PI * 0.75f, yd, false, false, true);

        // Last chain, slots 61–67; its slot 65 is a firing source for both attacks.
        yd = 0.085f;
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 61, player, kagune[0], rcNum * (float) Math.PI / 4, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 62, player, kagune[rcIndex + 61], rcNum * (float) Math.PI / 3, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 63, player, kagune[rcIndex + 62], rcNum * (float) Math.PI / 2.5f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(world, kagune, rcIndex + 64, player, kagune[rcIndex + 63], rcNum * (float) Math.PI / 2f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 65, player, kagune[rcIndex + 64], rcNum * (float) Math.PI * 0.6f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 66, player, kagune[rcIndex + 65], rcNum * (float) Math.PI * 0.6666666f, yd, false, false, true);
        KirishimaKaguneUtils.createFragment(EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(world), world, kagune, rcIndex + 67, player, kagune[rcIndex + 66], rcNum * (float) Math.PI * 0.75f, yd, false, false, true);

    }

    /**
     * If the item is marked active but the root fragment is null or m_6084_() returns false, the
     * remaining fragments are discarded and isActive is cleared before the base tick runs.
     */
    @Override
    public void m_6883_(@NotNull ItemStack itemStack, Level world, @NotNull Entity entity, int slotId, boolean isSelected) {
        if (isActive && (kagune[0] == null || !kagune[0].m_6084_())) {
            deactivate(null, null);
        }
        super.m_6883_(itemStack, world, entity, slotId, isSelected);
    }

    /**
     * Adds one gray line from the translation key text.tokyoghoulmod.touka_kirishima, placed ahead
     * of anything the base adds.
     */
    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> list, TooltipFlag iTooltipFlag) {
        list.add(Component.m_237115_("text.tokyoghoulmod.touka_kirishima").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(itemStack, level, list, iTooltipFlag);
    }

    /**
     * Returns true when the second stack is an orange, red or black ukaku RC cell item, and
     * otherwise defers to the base rule.
     */
    @Override
    public boolean m_6832_(ItemStack first, ItemStack second) {
        return second.m_150930_(ItemInit.ORANGE_UKAKU_RC_CELL.get()) || second.m_150930_(ItemInit.RED_UKAKU_RC_CELL.get()) || second.m_150930_(ItemInit.BLACK_UKAKU_RC_CELL.get()) || super.m_6832_(first, second);
    }

    /**
     * The base tick runs first; the cooldown and the defence effect are then handled only when
     * world.f_46443_ is false.
     */
    @Override
    public void onInventoryTick(ItemStack item, Level world, Player player, int slot, int selectedIndex) {
        super.onInventoryTick(item, world, player, slot, selectedIndex);
        // The counter only advances while onInventoryTick runs for this item on the server side.
        // Going past 12 means the cooldown lasts 13 calls.
        if (fireCoolDown && !world.f_46443_) {
            fireCoolDownCount++;
            if (fireCoolDownCount > 12) {
                fireCoolDown = false;
                fireCoolDownCount = 0;
            }
        }
        if (!world.f_46443_) {
            if (defence) {
                // Applies MobEffects.f_19606_ for 12 ticks at amplifier 4 (level 5); because
                // defence is cleared right after, each defensive acceleration yields at most one
                // application.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 12, 4));
                defence = false;
            }
        }
    }
}
