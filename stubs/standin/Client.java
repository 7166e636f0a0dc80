// Stand-in for the game client's start after mod loading: key mappings, then the entity renderers.
package standin;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.IEventBus;

import java.util.ArrayList;
import java.util.List;

public class Client {
    public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
    private static EntityRenderDispatcher renderers;

    /** Loads the mods, then posts the client's registration events on their mod buses, once. */
    public static synchronized void start() {
        if (renderers != null)
            return;
        ModLoader.load();
        IEventBus modBus = ModLoader.modBus("tokyoghoulmod");
        modBus.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
        renderers = new EntityRenderDispatcher(modBus, ResourceManager.CLASSPATH);
    }

    public static EntityRenderDispatcher renderers() {
        start();
        return renderers;
    }

    /**
     * The client's own player as single player keeps it beside the server's: a LocalPlayer in the
     * client level, placed, turned and aged as the server's player, with the effects the server sends it.
     */
    public static LocalPlayer localPlayer(ClientLevel level, Player server) {
        LocalPlayer player = new LocalPlayer(level, server.getName().getString());
        player.m_7678_(server.m_20185_(), server.m_20186_(), server.m_20189_(), server.m_146908_(), server.m_146909_());
        player.f_19797_ = server.f_19797_;
        player.m_6842_(server.m_20145_());
        server.m_21220_().forEach(e -> player.m_7292_(new MobEffectInstance(e.m_19544_(), e.getDuration(), e.getAmplifier())));
        return player;
    }
}
