// Stand-in for the VR mod's loader abstraction: the config folder is config/ in the game folder,
// or the folder that the system property visor.configFolder names.
package org.renvimex.visor.api;

import java.io.File;

public final class ModLoader {
    private static final ModLoader INSTANCE = new ModLoader();

    public static ModLoader get() {
        return INSTANCE;
    }

    public File getConfigFolder() {
        return new File(System.getProperty("visor.configFolder", "config"));
    }
}
