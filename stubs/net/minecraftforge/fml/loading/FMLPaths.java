// Stand-in for Forge's FMLPaths: the config folder under the game folder that the host sets.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir;

    public static void loadAbsolutePaths(Path rootPath) {
        gameDir = rootPath;
    }

    /** Fails with a NullPointerException while no game folder is set. */
    public Path get() {
        return gameDir.resolve("config");
    }
}
