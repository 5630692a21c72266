// Stand-in for the VR mod's API entry: keeps the registered addons.
package org.renvimex.visor.api;

import java.util.ArrayList;
import java.util.List;

import org.renvimex.visor.api.common.addon.VisorAddon;

public final class VisorAPI {
    public static final List<VisorAddon> ADDONS = new ArrayList<>();

    public static void registerAddon(VisorAddon addon) {
        ADDONS.add(addon);
        addon.onAddonRegister();
    }
}
