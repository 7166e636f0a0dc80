/*
 * Spawns a wing of fragment entities for the held item and turns item use into volleys fired from
 * chosen fragments. activate fills the kagune array with a root fragment and two mirrored wings
 * built by createWing, and deactivate discards them; m_6883_ calls deactivate once the root is
 * gone. While active, whenActive sends a use to normalAttack or specialAttack depending on
 * m_6144_, and each volley costs one point through m_41622_. acceleration and normalAttack set the
 * defence and fireCoolDown flags, and the server-side branch of onInventoryTick consumes them. The
 * fragment indices the attacks use depend on the slot layout that createWing writes.
 */
package com.example.examplemod.item.kagune;

import com.example.examplemod.entity.kagune.AttackAttributes;
import com.example.examplemod.entity.kagune.KirishimaKaguneEntity;
import com.example.examplemod.entity.kagune.projectile.KirishimaKaguneProjectile;
import com.example.examplemod.init.EffectInit;
import com.example.examplemod.init.EntityInit;
import com.example.examplemod.init.ItemInit;
import com.example.examplemod.util.KirishimaKaguneUtils;
import com.example.examplemod.util.TokyoGhoulUtils;

import java.util.List;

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

/**
 * The fragment array and the flags are instance fields, so they belong to this item object and not
 * to any ItemStack passed into its methods.
 */
public class KirishimaKaguneAItem extends AbstractKaguneItem {

    // 羽の破片エンティティ（0番が根元）
    private KirishimaKaguneEntity[] kagune = new KirishimaKaguneEntity[140];

    /**
     * True from a normal shot until onInventoryTick has counted past 8; while it is true
     * normalAttack does nothing. specialAttack does not check it.
     */
    private boolean fireCoolDown = false;
    /**
     * Server-side ticks counted since the last normal shot. Both normalAttack and the reset in
     * onInventoryTick set it back to 0.
     */
    private int fireCoolDownCount = 0;

    /**
     * Set only by the defence branch of acceleration and read only by the server side of
     * onInventoryTick, which applies an effect once and clears it.
     */
    private boolean defence = false;

    public KirishimaKaguneAItem(Properties pProperties) {
        super(pProperties);

        // speed 0.9 is the push multiplier used in acceleration; accelCoolDownLength 6 makes the
        // defence branch subtract 6 × 3 = 18 from accelCoolDownCount.
        rcType = TokyoGhoulUtils.UKAKU;
        speed = 0.9f;
        accelCoolDownLength = 6;

        // The three effect instances for the active, neutral and inactive states are stored in the
        // superclass fields.
        activeEffect = EffectInit.KIRISHIMA_GHOUL_A_ACTIVE_EFFECT.get();
        neutralEffect = EffectInit.KIRISHIMA_GHOUL_A_NEUTRAL_EFFECT.get();
        inactiveEffect = EffectInit.KIRISHIMA_GHOUL_A_INACTIVE_EFFECT.get();
    }

    @Override
    protected void whenActive(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pUsedHand) {
        // A false m_6144_ gives the cooldown-gated volley; a true one gives the volley from the
        // first wing, which has no cooldown.
        if (!pPlayer.m_6144_())
            normalAttack(pLevel, pPlayer, pUsedHand);
        else
            specialAttack(pLevel, pPlayer, pUsedHand);
    }

    @Override
    protected void acceleration(Player user) {
        // The defence branch needs the wings to be out (isActive) and m_6144_ to be true. An
        // inactive item or a false m_6144_ falls to the plain push below.
        if(isActive && user.m_6144_()){
            defence = true;
            // Takes 18 (6 × 3) off the counter the superclass keeps for this move.
            accelCoolDownCount -= accelCoolDownLength * 3;
            // There are 14 rows, 7 per wing. Row i starts at slot i*10+1 and slot i*10+5 is its
            // fifth fragment; for example, i = 7 gives slots 71 and 75, the first row of the wing
            // built at offset 70.
            for(int i = 0; i < 14; i++){
                if(kagune[i*10+1] != null) {
                    // Bends the fragment against the sign of its yaw. A yaw of 0.5 gives signum 1
                    // and an angle of -60, a yaw of -0.5 gives +60, and a yaw of 0 gives 0. Both
                    // attacks reset this to 0 before firing.
                    kagune[i * 10 + 1].setAdditionalAngle(
                            -((int) Math.signum(kagune[i * 10 + 1].getYaw()) * 60));
                }
                if(kagune[i*10+1] != null) {
                    kagune[i * 10 + 5].setAdditionalAngle(
                            -((int) Math.signum(kagune[i * 10 + 5].getYaw()) * 60));
                }
            }
            // The velocity from m_20256_ is m_20154_ scaled by 0.9 × 1.2 = 1.08 here, against 0.9
            // in the else branch. This branch also adds twice the exhaustion: 0.1 against 0.05.
            user.m_20256_(user.m_20154_().m_82490_(speed * 1.2));
            // The m_38703_ cost is paid by the server-side tick of the held item.
            exhaustion += 0.1f;
        }else {
            user.m_20256_(user.m_20154_().m_82490_(speed));
            exhaustion += 0.05f;
        }
    }

    @Override
    protected void whenInactive(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pUsedHand) {

    }

    @Override
    protected void activate(@NotNull Level world, @NotNull Player user) {
        // The root goes into slot 0 with the user as its parent and zero angles. It must come
        // first, because every row in createWing reads kagune[0] as the parent of its first
        // fragment.
        KirishimaKaguneUtils.createFragment(world,kagune,0,user,user,0,0,false,false,false);
        // The wing at offset 0 fills slots 1 to 67. The wing at offset 70 fills slots 71 to 137
        // with negated yaws. The highest slot used, 137, fits the array length of 140.
        createWing(world,user,true,0);
        createWing(world,user,false,70);
        // The slots between rows (for example 9, 10, 47 to 50 and 68 to 70) and slots 138 and 139
        // are never filled, so those entries are skipped.
        for(int i = 0;i < 140;i++){
            if(kagune[i] != null)kagune[i].setAttackAttributeAndDamage(AttackAttributes.ONLY_FAST, 8);
        }
        // The flag is raised only after every fragment has been spawned and configured.
        isActive = true;
    }

    @Override
    public void deactivate(Level world, Player user) {
        // Returns early when the wings are not out, so a second call does nothing.
        if(!isActive)return;
        for(int j = 0; j < 140; j++) {
            // Entries stay in the array after removal. For this reason m_6883_ tests the root with
            // m_6084_ as well as for null.
            if (kagune[j] != null)
                kagune[j].m_142687_(Entity.RemovalReason.DISCARDED);
        }
        isActive = false;
    }

    @Override
    protected void normalAttack(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pUsedHand) {
        // The volley fires only when fireCoolDown is false. A call made during the cooldown does
        // nothing at all, not even durability loss.
        if(!fireCoolDown) {
            for (int i = 0; i < 14; i++) {
                // Clears the ±60 bends that the defence branch of acceleration may have left, so
                // every shot leaves from the resting shape.
                kagune[i * 10 + 1].setAdditionalAngle(0);
                kagune[i * 10 + 5].setAdditionalAngle(0);
            }
            // Three shots come from each wing at mirrored spots: slots 5, 43 and 65 in the wing at
            // offset 0, and slots 75, 113 and 135 (the same slots plus 70) in the other. Slot 65
            // is the fifth fragment of the row 61 to 67.
            fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(pLevel), 65);
            fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(pLevel), 5);
            fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(pLevel), 43);
            fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(pLevel), 135);
            fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(pLevel), 75);
            fire(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(pLevel), 113);

            // Uses one point of the held stack. The lambda given to m_41622_ first discards the
            // wings and then calls m_21190_ with the same hand.
            pPlayer.m_21120_(pUsedHand).m_41622_(1, pPlayer, user -> {
                deactivate(pLevel, pPlayer);
                user.m_21190_(pUsedHand);
            });

            // Arms the cooldown. It is cleared on the 9th server-side inventory tick after this.
            fireCoolDown = true;
            fireCoolDownCount = 0;
        }
    }

    /**
     * Every normal shot uses the same three launch values (0.75, 3, 1.0). num must name a slot
     * that createWing fills.
     */
    private void fire(KirishimaKaguneProjectile projectile, int num){
        kagune[num].fire(projectile, 0.75f, 3f, 1.0f);
    }

    @Override
    protected void specialAttack(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pUsedHand) {
        // Runs the same angle reset as normalAttack but has no cooldown gate, so every call fires
        // and costs durability.
        for(int i = 0; i < 14; i++){
            kagune[i*10+1].setAdditionalAngle(0);
            kagune[i*10+5].setAdditionalAngle(0);
        }
        // All six source slots (5, 15, 23, 36, 43 and 65) lie in the wing built at offset 0.
        fireRevolvinProjectile(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(pLevel),65,pPlayer);
        fireRevolvinProjectile(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(pLevel),5,pPlayer);
        fireRevolvinProjectile(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(pLevel),43,pPlayer);
        fireRevolvinProjectile(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(pLevel),15,pPlayer);
        fireRevolvinProjectile(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_RED.get().m_20615_(pLevel),23,pPlayer);
        fireRevolvinProjectile(EntityInit.KIRISHIMA_KAGUNE_PROJECTILE_ORANGE.get().m_20615_(pLevel),36,pPlayer);

        // Same durability cost and break handling as normalAttack.
        pPlayer.m_21120_(pUsedHand).m_41622_(1, pPlayer, user -> {
            deactivate(pLevel, pPlayer);
            user.m_21190_(pUsedHand);
        });
    }

    private void fireRevolvinProjectile(KirishimaKaguneProjectile projectile, int num, Player pPlayer){
        // Every call passes the same integers (0, 0, 0 and 60) and the player's m_20154_. The
        // point passed is the player's m_146892_ moved by m_20154_ after m_82541_ and
        // m_82490_(0.5). The last value is the m_82553_ of the gap between this fragment's
        // m_146892_ and the player's, so fragments farther out along the wing pass a larger value.
        kagune[num].fireRevolvingProjectile(projectile,0,0,0,60,pPlayer.m_20154_(),pPlayer.m_146892_().m_82549_(pPlayer.m_20154_().m_82541_().m_82490_(0.5)), (float) kagune[num].m_146892_().m_82546_(pPlayer.m_146892_()).m_82553_());
    }

    // 片側の羽をinitStartNum以降の番号に生成する（leftOrRightがtrueなら右側）
    private void createWing(Level world, Player user, boolean leftOrRight, int initStartNum){
        // The sign multiplies every yaw in the wing: true gives +1 and false gives -1. For
        // example, π/4 ≈ 0.785 becomes -0.785 in the mirrored wing.
        int LeftOrRight = 1;
        if(!leftOrRight)LeftOrRight = -1;

        // Each row gets its own pitch: 0, 0.07, 0.12, 0.055, 0.05, 0.03 and 0.085 for the rows
        // that start at initStartNum + 1, +11, +21, +31, +41, +51 and +61.
        float pitch = 0;

        // Each row is a chain. Its first fragment has kagune[0] as parent, and each later fragment
        // has the previous slot as parent. The parent is read from the array at the moment of the
        // call, so the calls must keep this order and activate must already have filled slot 0.
        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 1,user,kagune[0],LeftOrRight * (float) Math.PI/4.0f,pitch,false,false,true);
        // The overload that takes a pre-built entity from EntityInit picks the fragment type.
        // Calls without one use whatever type KirishimaKaguneUtils creates itself. Along a row,
        // the yaw grows through π/4, π/3, π/2.5, π/2, 0.6π, about 0.667π and then 0.75π twice.
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 2,user,kagune[initStartNum+1],LeftOrRight * (float) Math.PI/3.0f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 3,user,kagune[initStartNum+2],LeftOrRight * (float) Math.PI/2.5f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 4,user,kagune[initStartNum+3],LeftOrRight * (float) Math.PI/2.0f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 5,user,kagune[initStartNum+4],LeftOrRight * (float) Math.PI*0.6f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 6,user,kagune[initStartNum+5],LeftOrRight * (float) Math.PI*0.6666666f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 7,user,kagune[initStartNum+6],LeftOrRight * (float) Math.PI*0.75f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 8,user,kagune[initStartNum+7],LeftOrRight * (float) Math.PI*0.75f,pitch,false,false,true);



        // In this row and the one with pitch 0.05, the eighth argument is true. It is false in the
        // other five rows.
        pitch = 0.07f;

        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 11,user,kagune[0],LeftOrRight * (float) Math.PI/4.0f,pitch,true,false,true);
        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 12,user,kagune[initStartNum+11],LeftOrRight * (float) Math.PI/3.0f,pitch,true,false,true);
        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 13,user,kagune[initStartNum+12],LeftOrRight * (float) Math.PI/2.5f,pitch,true,false,true);
        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 14,user,kagune[initStartNum+13],LeftOrRight * (float) Math.PI/2.0f,pitch,true,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 15,user,kagune[initStartNum+14],LeftOrRight * (float) Math.PI*0.6f,pitch,true,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 16,user,kagune[initStartNum+15],LeftOrRight * (float) Math.PI*0.6666666f,pitch,true,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 17,user,kagune[initStartNum+16],LeftOrRight * (float) Math.PI*0.75f,pitch,true,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 18,user,kagune[initStartNum+17],LeftOrRight * (float) Math.PI*0.75f,pitch,true,false,true);


        // A third row with eight fragments, initStartNum + 21 to +28, and the same types as the
        // first row.
        pitch = 0.12f;

        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 21,user,kagune[0],LeftOrRight * (float) Math.PI/4.0f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 22,user,kagune[initStartNum+21],LeftOrRight * (float) Math.PI/3.0f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 23,user,kagune[initStartNum+22],LeftOrRight * (float) Math.PI/2.5f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 24,user,kagune[initStartNum+23],LeftOrRight * (float) Math.PI/2.0f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 25,user,kagune[initStartNum+24],LeftOrRight * (float) Math.PI*0.6f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 26,user,kagune[initStartNum+25],LeftOrRight * (float) Math.PI*0.6666666f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 27,user,kagune[initStartNum+26],LeftOrRight * (float) Math.PI*0.75f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 28,user,kagune[initStartNum+27],LeftOrRight * (float) Math.PI*0.75f,pitch,false,false,true);


        // The two fragments after the root link are RED_L here, which differs from the rows with
        // pitch 0.07 and 0.12.
        pitch = 0.055f;

        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 31,user,kagune[0],LeftOrRight * (float) Math.PI/4.0f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 32,user,kagune[initStartNum+31],LeftOrRight * (float) Math.PI/3.0f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 33,user,kagune[initStartNum+32],LeftOrRight * (float) Math.PI/2.5f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 34,user,kagune[initStartNum+33],LeftOrRight * (float) Math.PI/2.0f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 35,user,kagune[initStartNum+34],LeftOrRight * (float) Math.PI*0.6f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 36,user,kagune[initStartNum+35],LeftOrRight * (float) Math.PI*0.6666666f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 37,user,kagune[initStartNum+36],LeftOrRight * (float) Math.PI*0.75f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 38,user,kagune[initStartNum+37],LeftOrRight * (float) Math.PI*0.75f,pitch,false,false,true);



        // This row has only six fragments, initStartNum + 41 to +46, and ends in RED_M and RED_S.
        // Slot 43, its third fragment, is a firing point in both attacks.
        pitch = 0.05f;

        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 41,user,kagune[0],LeftOrRight * (float) Math.PI/4.0f,pitch,true,false,true);
        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 42,user,kagune[initStartNum+41],LeftOrRight * (float) Math.PI/3.0f,pitch,true,false,true);
        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 43,user,kagune[initStartNum+42],LeftOrRight * (float) Math.PI/2.5f,pitch,true,false,true);
        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 44,user,kagune[initStartNum+43],LeftOrRight * (float) Math.PI/2.0f,pitch,true,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_M_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 45,user,kagune[initStartNum+44],LeftOrRight * (float) Math.PI*0.6f,pitch,true,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_S_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 46,user,kagune[initStartNum+45],LeftOrRight * (float) Math.PI*0.6666666f,pitch,true,false,true);


        // Seven fragments, initStartNum + 51 to +57. BLACK_M comes one step earlier than in the
        // eight-fragment rows, at about 0.667π.
        pitch = 0.03f;

        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 51,user,kagune[0],LeftOrRight * (float) Math.PI/4.0f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 52,user,kagune[initStartNum+51],LeftOrRight * (float) Math.PI/3.0f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 53,user,kagune[initStartNum+52],LeftOrRight * (float) Math.PI/2.5f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 54,user,kagune[initStartNum+53],LeftOrRight * (float) Math.PI/2.0f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 55,user,kagune[initStartNum+54],LeftOrRight * (float) Math.PI*0.6f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 56,user,kagune[initStartNum+55],LeftOrRight * (float) Math.PI*0.6666666f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 57,user,kagune[initStartNum+56],LeftOrRight * (float) Math.PI*0.75f,pitch,false,false,true);



        // Seven fragments, initStartNum + 61 to +67. Slot initStartNum + 65 is a firing point for
        // both attacks.
        pitch = 0.085f;

        KirishimaKaguneUtils.createFragment(
                world,kagune,initStartNum + 61,user,kagune[0],LeftOrRight * (float) Math.PI/4.0f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 62,user,kagune[initStartNum+61],LeftOrRight * (float) Math.PI/3.0f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 63,user,kagune[initStartNum+62],LeftOrRight * (float) Math.PI/2.5f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(world,kagune,initStartNum + 64,user,kagune[initStartNum+63],LeftOrRight * (float) Math.PI/2.0f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_RED_L_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 65,user,kagune[initStartNum+64],LeftOrRight * (float) Math.PI*0.6f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_BLACK_M_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 66,user,kagune[initStartNum+65],LeftOrRight * (float) Math.PI*0.6666666f,pitch,false,false,true);
        KirishimaKaguneUtils.createFragment(
                EntityInit.KIRISHIMA_KAGUNE_BLACK_S_ENTITY.get().m_20615_(world),
                world,kagune,initStartNum + 67,user,kagune[initStartNum+66],LeftOrRight * (float) Math.PI*0.75f,pitch,false,false,true);
    }

    @Override
    public void m_6883_(@NotNull ItemStack pStack, Level level, @NotNull Entity pEntity, int pItemSlot, boolean pIsSelected) {
        // Discards the wings when the root slot is empty or its m_6084_ is false. deactivate
        // ignores its arguments, so passing null is enough.
        if(isActive && (kagune[0] == null || !kagune[0].m_6084_())){
            deactivate(null, null);
        }
        super.m_6883_(pStack, level, pEntity, pItemSlot, pIsSelected);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Adds a gray line from the ayato_kirishima translation key ahead of any lines that super
        // adds.
        pTooltipComponents.add(Component.m_237115_("text.tokyoghoulmod.ayato_kirishima").m_130940_(ChatFormatting.GRAY));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    @Override
    public boolean m_6832_(ItemStack pStack, ItemStack pRepairCandidate) {
        // Repair accepts the orange, red or black compressed ukaku cell, or anything super
        // accepts.
        return pRepairCandidate.m_150930_(ItemInit.COMPRESSED_3_ORANGE_UKAKU_RC_CELL.get())
                || pRepairCandidate.m_150930_(ItemInit.COMPRESSED_3_RED_UKAKU_RC_CELL.get())
                || pRepairCandidate.m_150930_(ItemInit.COMPRESSED_3_BLACK_UKAKU_RC_CELL.get())
                || super.m_6832_(pStack, pRepairCandidate);
    }

    @Override
    public void onInventoryTick(ItemStack stack, Level world, Player entity, int itemSlot, int selectedIndex) {
        // super runs first, so its inventory handling sees the flags before they change below.
        super.onInventoryTick(stack, world, entity, itemSlot, selectedIndex);
        // Only the branch where f_46443_ is false advances the cooldown. A client-side tick never
        // counts toward it.
        if (fireCoolDown && !world.f_46443_) {
            fireCoolDownCount++;
            // Counts server-side inventory ticks. The flag clears on the 9th tick after a shot.
            if (fireCoolDownCount > 8) {
                fireCoolDown = false;
                fireCoolDownCount = 0;
            }
        }
        // Consumes the defence flag set by acceleration. It applies f_19606_ for 12 ticks at
        // amplifier 4 once, then clears the flag so the next tick adds nothing.
        if(!world.f_46443_ && defence){
            entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_,12,4));
            defence = false;
        }
    }
}
