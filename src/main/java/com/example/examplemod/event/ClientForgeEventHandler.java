/*
 * Handles Forge-bus events for world spawns, player logins, death and respawn, and the wandering
 * trader's stock. Some natural or chunk-generation animal spawns are swapped for villagers. A
 * "NotFirstTime" flag in the player's persistent data controls a one-off book gift at login. The
 * respawn handler sets that flag, and the clone handler copies it to the new player object along
 * with the TokyoGhoulUtils.FIRST_TIME data entry. The trade handler appends paired sell and buy
 * listings for the kakuhou and RC cell items.
 */
package com.example.examplemod.event;

import com.example.examplemod.init.ItemInit;
import com.example.examplemod.util.TokyoGhoulUtils;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.BasicItemListing;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus on both distributions: spawns, logins, respawns and trades
 * are the server's work, so these handlers load on a dedicated server too.
 */
@Mod.EventBusSubscriber(modid = "tokyoghoulmod",bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientForgeEventHandler
{
    @SubscribeEvent
    public static void replaceWithVillager(MobSpawnEvent.FinalizeSpawn event)
    {
        // This runs for every finalized spawn before the filter below, so each spawn of any type
        // prints a line to standard output.
        System.out.println(event.getEntity() + " : " + event.getSpawnType());
        // Because && binds tighter than ||, this returns when the entity is not an Animal, or when
        // the spawn type is neither NATURAL nor CHUNK_GENERATION. For example, a spawner-made cow
        // returns here, while a cow from chunk generation goes on.
        if(!(event.getEntity() instanceof Animal) || !(event.getSpawnType().equals(MobSpawnType.NATURAL)) && !(event.getSpawnType().equals(MobSpawnType.CHUNK_GENERATION)))
        {
            return;
        }
        else
        {
            // A new Random is made on each call, and nextFloat gives a value in [0, 1), so about
            // 30 percent of qualifying animal spawns are replaced.
            if (new Random().nextFloat() < 0.3F)
            {
                // Cancelling stops the animal from being added, so the villager created below
                // takes its place instead of appearing beside it.
                event.setSpawnCancelled(true);
                Level level = event.getLevel().m_6018_();
                Villager villager = EntityType.f_20492_.m_20615_(level);
                assert villager != null;
                // The villager is placed at the event's coordinates, with two further values
                // copied from the replaced entity, and joins through the event's level (in chunk
                // generation the region being generated, not the live level).
                villager.m_7678_(event.getX(), event.getY(), event.getZ(), event.getEntity().m_146908_(), event.getEntity().m_146909_());
                event.getLevel().m_47205_(villager);
            }
        }
    }


    @SubscribeEvent
    public static void onPlayerLogginForFirstTime(final PlayerEvent.PlayerLoggedInEvent event)
    {
        Player player = event.getEntity();
        CompoundTag tag = player.getPersistentData();
        // The gift is given when the key is absent or holds false, so a new player and one whose
        // flag was stored as false are both treated as first-timers.
        if(!tag.m_128441_("NotFirstTime") || tag.m_128471_("NotFirstTime") == false)
        {
            // If the book's holder is not present, nothing is given and the flag stays unset, so
            // the check runs again at the next login.
            if (ItemInit.TOKYOGHOUL_BOOK.getHolder().isPresent())
            {
                player.m_150109_().m_36054_(new ItemStack(ItemInit.TOKYOGHOUL_BOOK.getHolder().get()));
                // The flag is set only after the book is handed over, which ties "not first time"
                // to having received the gift.
                tag.m_128379_("NotFirstTime", true);
            }
        }
    }

    @SubscribeEvent
    public static void playerRespawn(final PlayerEvent.PlayerRespawnEvent event)
    {
        Player player = event.getEntity();
        CompoundTag tag = player.getPersistentData();
        // A respawn sets the flag to true whatever it held before, so a player who respawns before
        // the book was ever given will not get it at a later login.
        tag.m_128379_("NotFirstTime", true);
    }

    @SubscribeEvent
    public static void saveDataAcrossDeath(final PlayerEvent.Clone event)
    {
        // The flag is copied only when the original has the key, so a player who never had it
        // still gets the first-login gift.
        if(event.getOriginal().getPersistentData().m_128441_("NotFirstTime"))
        {
            event.getEntity().getPersistentData().m_128379_("NotFirstTime", event.getOriginal().getPersistentData().m_128471_("NotFirstTime"));
        }
        // The FIRST_TIME entry is copied only if the original defines it, so the new player's
        // value is left alone otherwise.
        if (event.getOriginal().m_20088_().m_285897_(TokyoGhoulUtils.FIRST_TIME))
        {
            event.getEntity().m_20088_().m_135381_(TokyoGhoulUtils.FIRST_TIME, event.getOriginal().m_20088_().m_135370_(TokyoGhoulUtils.FIRST_TIME));
        }
    }

    @SubscribeEvent
    public static void addGhoulTrade(WandererTradesEvent event)
    {
        // Each BasicItemListing takes the price, the item for sale, 12 maximum uses, 10 experience
        // and a price multiplier of 1. This first listing takes one KAKUHOU_C and gives one
        // f_42616_ item.
        event.getGenericTrades().add(new BasicItemListing(new ItemStack(ItemInit.KAKUHOU_C.get(),1), new ItemStack(Items.f_42616_,1), 12,10,1F));
        // This listing reverses the one above at double the rate: 2 f_42616_ items buy one
        // KAKUHOU_C. Every pair below follows the same two-to-one rule.
        event.getGenericTrades().add(new BasicItemListing(new ItemStack(Items.f_42616_,2), new ItemStack(ItemInit.KAKUHOU_C.get(),1), 12,10,1F));

        // Rates by grade are: B sells for 4 and costs 8, A sells for 9 and costs 18, and S sells
        // for 16 and costs 32.
        event.getGenericTrades().add(new BasicItemListing(new ItemStack(ItemInit.KAKUHOU_B.get(),1), new ItemStack(Items.f_42616_,4), 12,10,1F));
        event.getGenericTrades().add(new BasicItemListing(new ItemStack(Items.f_42616_,8), new ItemStack(ItemInit.KAKUHOU_B.get(),1), 12,10,1F));

        event.getGenericTrades().add(new BasicItemListing(new ItemStack(ItemInit.KAKUHOU_A.get(),1), new ItemStack(Items.f_42616_,9), 12,10,1F));
        event.getGenericTrades().add(new BasicItemListing(new ItemStack(Items.f_42616_,18), new ItemStack(ItemInit.KAKUHOU_A.get(),1), 12,10,1F));


        event.getGenericTrades().add(new BasicItemListing(new ItemStack(ItemInit.KAKUHOU_S.get(),1), new ItemStack(Items.f_42616_,16), 12,10,1F));
        event.getGenericTrades().add(new BasicItemListing(new ItemStack(Items.f_42616_,32), new ItemStack(ItemInit.KAKUHOU_S.get(),1), 12,10,1F));

        // All eight RC cell kinds share one rate: each sells for 3 and costs 6.
        event.getGenericTrades().add(new BasicItemListing(new ItemStack(ItemInit.RED_RINKAKU_RC_CELL.get(),1), new ItemStack(Items.f_42616_,3), 12,10,1F));
        event.getGenericTrades().add(new BasicItemListing(new ItemStack(Items.f_42616_,6), new ItemStack(ItemInit.RED_RINKAKU_RC_CELL.get(),1), 12,10,1F));

        event.getGenericTrades().add(new BasicItemListing(new ItemStack(ItemInit.BLUE_BIKAKU_RC_CELL.get(),1), new ItemStack(Items.f_42616_,3), 12,10,1F));
        event.getGenericTrades().add(new BasicItemListing(new ItemStack(Items.f_42616_,6), new ItemStack(ItemInit.BLUE_BIKAKU_RC_CELL.get(),1), 12,10,1F));

        event.getGenericTrades().add(new BasicItemListing(new ItemStack(ItemInit.ORANGE_UKAKU_RC_CELL.get(),1), new ItemStack(Items.f_42616_,3), 12,10,1F));
        event.getGenericTrades().add(new BasicItemListing(new ItemStack(Items.f_42616_,6), new ItemStack(ItemInit.ORANGE_UKAKU_RC_CELL.get(),1), 12,10,1F));

        event.getGenericTrades().add(new BasicItemListing(new ItemStack(ItemInit.RED_UKAKU_RC_CELL.get(),1), new ItemStack(Items.f_42616_,3), 12,10,1F));
        event.getGenericTrades().add(new BasicItemListing(new ItemStack(Items.f_42616_,6), new ItemStack(ItemInit.RED_UKAKU_RC_CELL.get(),1), 12,10,1F));

        event.getGenericTrades().add(new BasicItemListing(new ItemStack(ItemInit.BLACK_UKAKU_RC_CELL.get(),1), new ItemStack(Items.f_42616_,3), 12,10,1F));
        event.getGenericTrades().add(new BasicItemListing(new ItemStack(Items.f_42616_,6), new ItemStack(ItemInit.BLACK_UKAKU_RC_CELL.get(),1), 12,10,1F));

        event.getGenericTrades().add(new BasicItemListing(new ItemStack(ItemInit.PURPLE_KOUKAKU_RC_CELL.get(),1), new ItemStack(Items.f_42616_,3), 12,10,1F));
        event.getGenericTrades().add(new BasicItemListing(new ItemStack(Items.f_42616_,6), new ItemStack(ItemInit.PURPLE_KOUKAKU_RC_CELL.get(),1), 12,10,1F));

        event.getGenericTrades().add(new BasicItemListing(new ItemStack(ItemInit.RED_KOUKAKU_RC_CELL.get(),1), new ItemStack(Items.f_42616_,3), 12,10,1F));
        event.getGenericTrades().add(new BasicItemListing(new ItemStack(Items.f_42616_,6), new ItemStack(ItemInit.RED_KOUKAKU_RC_CELL.get(),1), 12,10,1F));
    }
}
