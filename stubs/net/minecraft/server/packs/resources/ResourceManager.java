// Stand-in for the game's interface net.minecraft.server.packs.resources.ResourceManager.
package net.minecraft.server.packs.resources;

import java.net.URL;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/** Resources of the loaded packs: here the classpath's assets/<namespace>/<path>. */
public interface ResourceManager {
    ResourceManager CLASSPATH = location -> Optional.ofNullable(ClassLoader.getSystemResource("assets/" + location.m_135827_() + "/" + location.m_135815_()));

    Optional<URL> getResource(ResourceLocation location);
}
