// Stand-in for the game's class net.minecraft.client.KeyMapping (with Forge's constructor).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

/** A named, categorised key; the host presses and releases it. */
public class KeyMapping {
    private final String name;
    private final KeyConflictContext context;
    private final InputConstants.Key key;
    private final String category;
    private boolean down;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Key key, String category) {
        this.name = name;
        this.context = context;
        this.key = key;
        this.category = category;
    }

    /** isDown */
    public boolean m_90857_() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public InputConstants.Key getKey() {
        return key;
    }

}
