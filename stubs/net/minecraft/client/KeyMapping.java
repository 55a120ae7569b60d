// Stand-in for the host's KeyMapping: a named key binding that queues its presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    public final String name;
    public final String category;
    private final InputConstants.Key key;
    private int presses;

    /**
     * Unlike the game's, this constructor registers the mapping in no shared table.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = new InputConstants.Key(type, keyCode);
        this.category = category;
    }

    public void press() {
        presses++;
    }

    public boolean m_90859_() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    public InputConstants.Key getKey() {
        return key;
    }
}
