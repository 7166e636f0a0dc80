/*
 * Places a Tsukiyama kagune fragment at its parent, initializes it, spawns it when initialization
 * succeeds, and records it in the caller's fragment array. The two shorter overloads default the
 * attack attribute to PEACEFUL and delay to false, and the last one also creates the fragment from
 * the registered entity type.
 */
package com.example.examplemod.util;

import com.example.examplemod.entity.kagune.AttackAttributes;
import com.example.examplemod.entity.kagune.TsukiyamaKaguneEntity;
import com.example.examplemod.init.EntityInit;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TsukiyamaKaguneUtils {

    public static void createFragment(TsukiyamaKaguneEntity kaguneFragment, Level level, TsukiyamaKaguneEntity[] kagune, int num, LivingEntity ghoul, Entity parent, int attackAttribute, boolean delay, float yaw, float pitch, boolean upward, boolean forward, boolean reverse) {
        // A living parent raises the spawn point by 1.0; for any other entity, its own position is
        // used.
        Vec3 pos = parent.m_20182_();
        if (parent instanceof LivingEntity) {
            pos = pos.m_82549_(new Vec3(0, 1.0, 0));
        }
        // Position is set before init, so init sees the fragment already at its spawn point.
        kaguneFragment.m_146884_(pos);
        kaguneFragment.init(ghoul, parent, attackAttribute, delay, yaw, pitch, upward, forward, reverse);
        // A fragment that fails to initialize is not added to the level, yet it is still stored in
        // the array below.
        if (kaguneFragment.isInitialized()) {
            level.m_7967_(kaguneFragment);
        }
        // num must be a valid index into kagune, and any fragment already there is overwritten.
        kagune[num] = kaguneFragment;
    }

    public static void createFragment(TsukiyamaKaguneEntity kaguneFragment, Level level, TsukiyamaKaguneEntity[] kagune, int num, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse) {
        createFragment(kaguneFragment, level, kagune, num, ghoul, parent, AttackAttributes.PEACEFUL, false, yaw, pitch, upward, forward, reverse);
    }

    public static void createFragment(Level level, TsukiyamaKaguneEntity[] kagune, int num, LivingEntity ghoul, Entity parent, float yaw, float pitch, boolean upward, boolean forward, boolean reverse) {
        // A new fragment is created from the registered entity type in the given level, and every
        // other argument passes through unchanged.
        TsukiyamaKaguneEntity kaguneFragment = EntityInit.TSUKIYAMA_KAGUNE_L_ENTITY.get().m_20615_(level);
        assert kaguneFragment != null;
        createFragment(kaguneFragment, level, kagune, num, ghoul, parent, AttackAttributes.PEACEFUL, false, yaw, pitch, upward, forward, reverse);
    }
}
