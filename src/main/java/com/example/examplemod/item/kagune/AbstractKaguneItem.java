/*
 * Drives a held kagune item on each m_6883_ call. The f_46443_ branch reads the acceleration,
 * activation and search keys, runs their cooldowns and draws detected positions. The other branch
 * applies ghoul effects by m_41773_, pays dash exhaustion, scans nearby entities, runs the repair
 * counter and turns an activation request into an activate or deactivate call. The two branches
 * pass work through fields on the item instance, namely changeActiveFlag, exhaustion and
 * detectedPos. Subclasses supply the fragments and attacks through the abstract hooks.
 */
package com.example.examplemod.item.kagune;

import com.example.examplemod.client.TokyoGhoulKeyBindings;
import com.example.examplemod.effect.GhoulEffect;
import com.example.examplemod.entity.kagune.AbstractKaguneEntity;
import com.example.examplemod.util.TokyoGhoulUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subclasses set rcType, speed, accelCoolDownLength and the three effects in their constructor.
 * The tick logic dereferences inactiveEffect without a check, so the effects must be set before
 * the first tick.
 */
public abstract class AbstractKaguneItem extends Item {

    /**
     * Set by the subclass activate and deactivate. It picks whenActive or whenInactive on use, and
     * the repair counter only runs while it is false.
     */
    protected boolean isActive = false;
    /**
     * Stays -1 until a subclass assigns a type, and is passed to the rcType tooltip line.
     */
    protected int rcType = -1;

    /**
     * While active, the effect is picked by m_41773_ against m_41776_: below 30% gives
     * activeEffect, below 70% gives neutralEffect, otherwise inactiveEffect. While not active,
     * inactiveEffect is always used.
     */
    protected GhoulEffect activeEffect = null;
    protected GhoulEffect neutralEffect = null;
    protected GhoulEffect inactiveEffect = null;

    /**
     * Factor applied to the m_20154_ vector to give the dash velocity.
     */
    protected float speed = 1.0F;

    public AbstractKaguneItem(Properties properties) {
        super(properties);
    }

    private boolean accelCoolDown = false;//加速のクールダウン
    protected int accelCoolDownCount = 0;//加速のクールダウンまでにかかる時間
    protected int accelCoolDownLength = 10;//加速のクールダウンの長さ
    private boolean canAccelerate = true;//加速できるか地面についているか空を飛んでいるかにより決定
    /**
     * Hunger cost of the dashes made in the f_46443_ branch, paid and reset by the other branch.
     */
    protected float exhaustion = 0;

    private boolean activateCoolDown = false;//赫子の発現についてのクールダウンカウント
    private int activateCoolDownCount = 0;
    /**
     * Set by the activation key in the f_46443_ branch and consumed once by the other branch,
     * which toggles the state and clears it. While it is set, further key presses are ignored.
     */
    private boolean changeActiveFlag = false;

    /**
     * Counts calls while inactive; every repairInterval calls (20 by default) one m_41622_(-1)
     * step is tried.
     */
    private int repairCount = 0;
    protected int repairInterval = 20;

    //detector
    private boolean searching = false;
    /**
     * Filled by the non-f_46443_ branch while searching. The f_46443_ branch draws it and then
     * empties it. Both branches may run at once, so the list copies on write.
     */
    List<Vec3> detectedPos = new CopyOnWriteArrayList<Vec3>();

    /**
     * Debounces the search toggle for 10 calls, so a held key does not flip searching on every
     * tick.
     */
    private boolean searchCoolDown = false;
    private int searchCoolDownCount = 0;

    @Override
    public void m_6883_(@NotNull ItemStack itemStack, Level level, @NotNull Entity entity, int slot, boolean isSelected) {
        if (entity instanceof Player player) {
            if (level.f_46443_) {
                //クライアント側
                if(player.m_20096_()) canAccelerate = true;

                // Key handling runs only when the ticking stack matches the stack in one of the
                // two hands.
                if (player.m_21120_(InteractionHand.MAIN_HAND).equals(itemStack, false) || player.m_21120_(InteractionHand.OFF_HAND).equals(itemStack, false)) {
                    //加速

                    if (!accelCoolDown && (canAccelerate || TokyoGhoulUtils.isOnWall(player) || player.m_295459_()) && TokyoGhoulKeyBindings.INSTANCE.kaguneAccelerationKey.m_90857_()) {
                        // A dash sets the cooldown and clears canAccelerate, so the next dash
                        // needs m_20096_ again (or a wall or m_295459_) and an expired cooldown.
                        acceleration(player);
                        accelCoolDown = true;
                        canAccelerate = false;
                        if (player.m_295459_()) {
                            // Starting from -accelCoolDownLength doubles the wait. With length 10
                            // the count runs from -10 up to 10, which is 20 increments including
                            // the one in this same call, instead of 10.
                            accelCoolDownCount = -accelCoolDownLength;
                        }
                    }
                    // The count is only reset to 0 when it reaches the length, so a later dash
                    // starts counting from 0 unless the m_295459_ case moved it.
                    if (accelCoolDown) {
                        accelCoolDownCount++;
                        if (accelCoolDownCount >= accelCoolDownLength) {
                            accelCoolDown = false;
                            accelCoolDownCount = 0;
                        }
                    }

                    //赫子の発現
                    if (!activateCoolDown && !changeActiveFlag && TokyoGhoulKeyBindings.INSTANCE.kaguneActivationKey.m_90857_()) {
                        // The request waits for the other branch. The 10-call cooldown keeps a
                        // held key from queueing a second toggle right after the first is
                        // consumed.
                        changeActiveFlag = true;
                        activateCoolDown  = true;
                    }
                    if (activateCoolDown) {
                        activateCoolDownCount++;
                        if (activateCoolDownCount >= 10) {//クールダウンの長さは共通で10
                            activateCoolDown = false;
                            activateCoolDownCount = 0;
                        }
                    }

                    //查獲
                    if (!searchCoolDown && TokyoGhoulKeyBindings.INSTANCE.searchKey.m_90857_()) {
                        searching = !searching;
                        searchCoolDown = true;
                        searchCoolDownCount = 0;

                        if (searching) {
                            player.m_5661_(Component.m_237115_("text.tokyoghoulmod.search_on"), true);
                        } else {
                            player.m_5661_(Component.m_237115_("text.tokyoghoulmod.search_off"), true);
                        }

                        // Turning search off drops any positions that have not been drawn yet.
                        if (!searching) {
                            detectedPos.clear();
                        }
                    }
                    if (searchCoolDown) {
                        searchCoolDownCount++;
                        if (searchCoolDownCount >= 10) {
                            searchCoolDown = false;
                            searchCoolDownCount = 0;
                        }
                    }

                    //查獲の表示(クライアント限定)
                    if (searching && !detectedPos.isEmpty()) {
                        for (Vec3 pos : detectedPos) {
                            if (pos != null) {
                                player.m_9236_().m_7106_(ParticleTypes.f_175827_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0.0, 0.0, 0.0);
                            }
                        }
                        detectedPos.clear();
                    }
                }
            } else {
                //サーバー側
                if (player.m_21120_(InteractionHand.MAIN_HAND).equals(itemStack, false) || player.m_21120_(InteractionHand.OFF_HAND).equals(itemStack, false)) {
                    // If the player holds a GhoulEffect other than this item's three, none of this
                    // item's effects is added.
                    if (!hasOtherGhoulEffect(player)) {
                        if(isActive) {
                            // Example with m_41776_ 100: m_41773_ 20 gives activeEffect, 50 gives
                            // neutralEffect, and 70 or more gives inactiveEffect.
                            if (itemStack.m_41773_() < 0.3 * itemStack.m_41776_()) {
                                TokyoGhoulUtils.addGhoulEffect(player, activeEffect);
                            } else if (itemStack.m_41773_() < 0.7 * itemStack.m_41776_()) {
                                TokyoGhoulUtils.addGhoulEffect(player, neutralEffect);
                            } else {
                                TokyoGhoulUtils.addGhoulEffect(player, inactiveEffect);
                            }
                        }else{
                            GhoulEffect effect = inactiveEffect;
                            effect.setActive(false);
                            TokyoGhoulUtils.addGhoulEffect(player, effect);
                        }
                    }
                    // m_183634_ runs on every call while the dash cooldown set by the other branch
                    // is on.
                    if (accelCoolDown) {
                        player.m_183634_();
                    }
                    if (exhaustion > 0) {
                        player.m_36324_().m_38703_(exhaustion);
                        exhaustion = 0;
                    }

                    if (searching) {
                        // The box reaches 10 blocks along each axis, and the m_20270_ check below
                        // trims it to a radius of 10. An entity at offset (8, 8, 0), about 11.3
                        // away, is therefore left out.
                        List<Entity> entities = player.m_9236_().m_45933_(player, new AABB(player.m_20182_().m_82549_(new Vec3(-10.0, -10.0, -10.0)), player.m_20182_().m_82549_(new Vec3(10.0, 10.0, 10.0))));
                        for (Entity _entity : entities) {
                            if (_entity.m_20270_(player) <= 10.0f) {//範囲(半径10ブロック)
                                // Entities get m_146915_(true) unless they are living with
                                // f_19619_ or are kagune whose isOwnerGhoul matches this player.
                                if(!(_entity instanceof LivingEntity) || !((LivingEntity)_entity).m_21023_(MobEffects.f_19619_)) {
                                    if (!(_entity instanceof AbstractKaguneEntity) || !(((AbstractKaguneEntity)_entity).isOwnerGhoul(player))) {//所有者の赫子以外
                                        _entity.m_146915_(true);//対象のエンティティを光らせる
                                    }
                                }

                                // Separately, living entities that pass m_6084_ and carry any
                                // ghoul effect add a point 0.1 above m_20186_ plus m_20206_, for
                                // the f_46443_ branch to draw.
                                if (_entity instanceof LivingEntity livingEntity && livingEntity.m_6084_() && TokyoGhoulUtils.hasGhoulEffect(livingEntity)) {
                                    detectedPos.add(new Vec3(livingEntity.m_20185_(), livingEntity.m_20186_() + livingEntity.m_20206_() + 0.1, livingEntity.m_20189_()));
                                }
                            }
                        }
                    }

                    if(!isActive) {
                        repairCount++;
                        if (repairCount >= repairInterval) {
                            // With m_41776_ 100 the step is only tried while m_41773_ is above 30,
                            // so values from 0 to 30 are left alone here.
                            if (itemStack.m_41773_() > 0.3 * itemStack.m_41776_()) {
                                itemStack.m_41622_(-1, player, p -> {
                                });
                            }
                            repairCount = 0;
                        }
                    }

                    // The toggle happens here without any cooldown check; the flag holds at most
                    // one pending request.
                    if(changeActiveFlag){
                        if(!isActive){
                            activate(level,player);
                        }else{
                            deactivate(level,player);
                        }
                        changeActiveFlag = false;
                    }
                }else if (!player.m_21205_().m_150930_(this) && !player.m_21206_().m_150930_(this)){
                    deactivate(level,player);
                }

            }
        }else{
            // Non-player holders pass nulls on every call, so deactivate must accept nulls and
            // repeated calls.
            deactivate(null,null);
        }
        super.m_6883_(itemStack,level,entity,slot,isSelected);
    }

    /**
     * Compares by identity against the three effect objects and returns true at the first
     * GhoulEffect that matches none of them. An empty m_21220_ returns false.
     */
    private boolean hasOtherGhoulEffect(LivingEntity ghoul) {
        for (MobEffectInstance effectInstance : ghoul.m_21220_()) {
            MobEffect effect = effectInstance.m_19544_();
            if (effect instanceof GhoulEffect) {
                if (effect != activeEffect && effect != neutralEffect && effect != inactiveEffect) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passes m_20154_ scaled by speed to m_20256_. Each dash adds 0.05 to exhaustion, so three
     * dashes between payments cost 0.15.
     */
    protected void acceleration(Player player) {
        player.m_20256_(player.m_20154_().m_82490_(speed));
        exhaustion += 0.05F;
    }

    @Override
    public void onHorseArmorTick(ItemStack stack, Level level, Mob horse) {
        super.onHorseArmorTick(stack, level, horse);
        if (isActive) {
            deactivate(null, null);
        }
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        // The use hooks run only when m_5776_ is false, and the result is always the one from
        // super.
        if (!level.m_5776_()) {
            if (isActive) {
                whenActive(level,player,hand);
            } else {
                whenInactive(level,player,hand);
            }
        }
        return super.m_7203_(level,player,hand);
    }

    @Override
    public boolean onDroppedByPlayer(ItemStack item, Player player) {
        // Dropping deactivates only when f_46443_ is false, and super still decides the return
        // value.
        if (!player.m_9236_().f_46443_) {
            deactivate(player.m_9236_(), player);
        }
        return super.onDroppedByPlayer(item,player);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack,pLevel,pTooltipComponents,pIsAdvanced);
        // The rcType line is appended after the lines from super.
        pTooltipComponents.add(TokyoGhoulUtils.getRcTypeToolTip(rcType));
    }

    public boolean getIsActive(){
        return isActive;
    }

    /**
     * Called from m_7203_ while the item is active.
     */
    protected abstract void whenActive(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand);

    protected abstract void whenInactive(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand);

    /**
     * Called when a pending activation request is consumed while isActive is false;
     * implementations set isActive.
     */
    protected abstract void activate(@NotNull Level level, @NotNull Player player);

    /**
     * Must handle a null level and player and repeated calls, because it runs on every tick for
     * non-player holders and while this item is in neither hand.
     */
    public abstract void deactivate(@Nullable Level level, @Nullable Player player);

    /**
     * Left to subclasses; this class never calls either attack hook.
     */
    protected abstract void normalAttack(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand);

    protected abstract void specialAttack(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand);

}
