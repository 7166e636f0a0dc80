// Stand-in for the game client's start after mod loading: key mappings, then the entity renderers.
package standin;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.packs.resources.ResourceManager;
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
}
