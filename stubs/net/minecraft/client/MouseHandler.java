// Stand-in for the host's mouse handler: the cursor in window pixels.
package net.minecraft.client;

public final class MouseHandler {
    public double x;
    public double y;

    public double m_91589_() {
        return x;
    }

    public double m_91594_() {
        return y;
    }
}
