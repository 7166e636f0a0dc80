/*
 * Places a Kaneki kagune fragment at its parent, initialises it, and adds it to the level only if
 * initialisation succeeded. It then records the fragment in the caller's array. The shorter
 * overloads fill in PEACEFUL and no delay, and all three end in the full method.
 */
package com.example.examplemod.util;

import com.example.examplemod.entity.kagune.AttackAttributes;
import com.example.examplemod.entity.kagune.KanekiKaguneEntity;
import com.example.examplemod.init.EntityInit;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class KanekiKaguneUtils {
    public static void createFragment(KanekiKaguneEntity kaguneFragment, Level level, KanekiKaguneEntity[] kagune, int num, LivingEntity ghoul, Entity parent, int attackAttribute, boolean delay, float yaw, float pitch, boolean upward, boolean forward, boolean reverse) {
        // A LivingEntity parent lifts the start point by 0.7, so feet at y = 64 put the fragment
        // at y = 64.7. Any other parent, such as another fragment, is used at its exact position.
        Vec3 pos = parent.m_20182_();
        if (parent instanceof LivingEntity)
            pos = pos.m_82549_(new Vec3(0d, .7f, 0d));
        kaguneFragment.m_146884_(pos);
        kaguneFragment.init(ghoul, parent, attackAttribute, delay, yaw, pitch, upward, forward, reverse);
        if (kaguneFragment.isInitialized()) level.m_7967_(kaguneFragment);
        // The slot is filled even when isInitialized() is false, so num must be a valid index and
        // the array may hold an entity that was never added.
        kagune[num] = kaguneFragment;
    }

    public static void createFragment(KanekiKaguneEntity kaguneFragment, Level level, KanekiKaguneEntity[] kagune, int num, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse) {
        createFragment(kaguneFragment, level, kagune, num, ghoul, parent, AttackAttributes.PEACEFUL, false, yaw, pitch, upward, forward, reverse);
    }

    public static void createFragment(Level level, KanekiKaguneEntity[] kagune, int num, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse) {
        // Creates the fragment from the registered KANEKI_KAGUNE_L_ENTITY type for this level
        // before delegating with the default attack attribute and delay.
        KanekiKaguneEntity kaguneFragment = EntityInit.KANEKI_KAGUNE_L_ENTITY.get().m_20615_(level);
        assert kaguneFragment != null;
        createFragment(kaguneFragment, level, kagune, num, ghoul, parent, AttackAttributes.PEACEFUL, false, yaw, pitch, upward, forward, reverse);
    }
}
