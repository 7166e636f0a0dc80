// Stand-in for the game's class com.mojang.blaze3d.platform.InputConstants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    /** The key of a GLFW key code (a scan code of -1 means none). */
    public static Key m_84827_(int keyCode, int scanCode) {
        return new Key(keyCode);
    }

    public static final class Key {
        private final int value;

        private Key(int value) {
            this.value = value;
        }

        /** GLFW codes of letters and digits are their ASCII codes: 82 is R. */
        public String getDisplayName() {
            return (value >= 'A' && value <= 'Z') || (value >= '0' && value <= '9') ? String.valueOf((char) value) : "key " + value;
        }
    }
}
