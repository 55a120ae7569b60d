// Stand-in for the host's FMLLoader: the side the game was started as.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLLoader {
    private static Dist dist = Dist.CLIENT;

    private FMLLoader() {
    }

    public static Dist getDist() {
        return dist;
    }

    public static void setDist(Dist side) {
        dist = side;
    }
}
