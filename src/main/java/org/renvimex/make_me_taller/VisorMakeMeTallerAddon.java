/*
 * Connects the height settings to Visor's addon interface. onAddonLoad reads the saved settings
 * from disk, and createAddonSettingsScreen builds a HeightSettingsScreen that returns to the
 * screen it is given.
 */
package org.renvimex.make_me_taller;

import net.minecraft.class_2561;
import net.minecraft.class_437;

import org.jetbrains.annotations.NotNull;
import org.renvimex.visor.api.common.addon.VisorAddon;

public final class VisorMakeMeTallerAddon implements VisorAddon {

    /**
     * Returned as both the addon id and the mod id.
     */
    public static final String MOD_ID = "visor_make_me_taller";

    @Override
    public void onAddonRegister() {}

    @Override
    public void onAddonLoad() {
        HeightSettings.load();
    }

    @Override
    public @NotNull String getAddonId() {
        return MOD_ID;
    }

    @Override
    public @NotNull class_2561 getAddonName() {
        return class_2561.method_43470("VisorMakeMeTaller");
    }

    @Override
    public String getModId() {
        return MOD_ID;
    }

    @Override
    public class_437 createAddonSettingsScreen(@NotNull class_437 backScreen) {
        return new HeightSettingsScreen(backScreen);
    }
}
