// Stand-in for the VR mod's client state: the headset, the local player and the addon menu.
package org.renvimex.visor.core.client;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.renvimex.visor.api.VisorAPI;
import org.renvimex.visor.api.common.addon.VisorAddon;
import org.renvimex.visor.core.client.player.VRLocalPlayerImpl;
import org.renvimex.visor.core.client.player.pose.raw.RawPoseHandler;

public final class ClientContext {
    public static RawPoseHandler rawPoseHandler;
    public static VRLocalPlayerImpl player;

    // At the game's start the addons load, and the headset begins untracked.
    public static void start() {
        VisorAPI.ADDONS.forEach(VisorAddon::onAddonLoad);
        rawPoseHandler = new RawPoseHandler();
        player = new VRLocalPlayerImpl();
    }

    // A button per addon opens its settings screen, which comes back to this menu.
    public static class_437 addonMenu() {
        return new class_437(class_2561.method_43470("Addons")) {
            @Override
            protected void method_25426() {
                for (int i = 0; i < VisorAPI.ADDONS.size(); i++) {
                    VisorAddon addon = VisorAPI.ADDONS.get(i);
                    method_37063(class_4185.method_46430(addon.getAddonName(),
                            btn -> field_22787.method_1507(addon.createAddonSettingsScreen(this)))
                            .method_46434(field_22789 / 2 - 100, 40 + 24 * i, 200, 20).method_46431());
                }
            }
        };
    }
}
