// Stand-in for the VR mod's addon type.
package org.renvimex.visor.api.common.addon;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public interface VisorAddon {
    void onAddonRegister();

    void onAddonLoad();

    String getAddonId();

    class_2561 getAddonName();

    String getModId();

    class_437 createAddonSettingsScreen(class_437 backScreen);
}
