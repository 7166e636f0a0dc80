package com.example.examplemod.entity.kagune;

import com.example.examplemod.client.TokyoGhoulKeyBindings;
import com.example.examplemod.init.ItemInit;
import com.example.examplemod.item.kagune.AbstractKaguneItem;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.Game;

import static org.junit.jupiter.api.Assertions.*;

/** Arrows against a player whose kagune is out, through the woven mixin/ProjectileMixin (J16). */
class ProjectileMixinTest {
    private Game game;
    private AbstractKaguneItem item;

    @AfterEach
    void putAway() {
        item.deactivate(null, null);
    }

    /** A new world, the player with the kagune out (looking along z) and a witch 8 blocks away at x, z. */
    private Witch armed(RegistryObject<Item> kagune, int x, int z) {
        game = new Game();
        item = (AbstractKaguneItem) kagune.get();
        item.deactivate(null, null);
        game.player.m_150109_().m_36054_(new ItemStack(item));
        tick(30); // the key cooldown of an earlier test runs out
        game.press(TokyoGhoulKeyBindings.INSTANCE.kaguneActivationKey);
        assertTrue(item.getIsActive());
        return EntityType.WITCH.spawn(game.level, new BlockPos(x, 1, z), MobSpawnType.COMMAND);
    }

    /** An arrow from the shooter's eyes at the target's middle, as a skeleton shoots. */
    private Arrow shoot(Entity shooter, Entity target) {
        Arrow arrow = EntityType.ARROW.m_20615_(game.level);
        arrow.m_5602_(shooter);
        arrow.m_146884_(shooter.m_146892_());
        Vec3 aim = target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0).m_82546_(shooter.m_146892_());
        arrow.m_6686_(aim.f_82479_, aim.f_82480_, aim.f_82481_, 1.6F, 0.0F);
        game.level.m_7967_(arrow);
        return arrow;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            game.tick();
    }

    @Test
    void anArrowStopsAtTheArmedKaguneOfThePlayerItFliesAt() {
        Witch witch = armed(ItemInit.KIRISHIMA_KAGUNE_A_ITEM, 8, 0); // from the side, where a wing reaches
        Arrow arrow = shoot(witch, game.player);
        tick(6);
        assertTrue(arrow.isRemoved());
        assertNull(game.player.getLastDamageSource());
    }

    @Test
    void ownUnarmedOrOwnerlessKaguneLetArrowsThrough() {
        Witch witch = armed(ItemInit.KIRISHIMA_KAGUNE_A_ITEM, 8, 0);
        shoot(game.player, witch); // out through the shooter's own wing
        tick(6);
        assertTrue(witch.m_21223_() < 26);

        witch = armed(ItemInit.KIRISHIMA_KAGUNE_A_ITEM, 8, 0);
        Arrow arrow = shoot(witch, game.player);
        tick(1);
        arrow.m_5602_(null); // once clear of the witch: ownerless
        tick(5);
        assertNotNull(game.player.getLastDamageSource());
        putAway();

        witch = armed(ItemInit.TSUKIYAMA_KAGUNE_ITEM, 0, 8); // in front: its tip and sword stand at rest, attack attribute 0
        shoot(witch, game.player);
        tick(6);
        assertNotNull(game.player.getLastDamageSource());
    }
}
