/*
 * Fabric entry point: on initialization it registers a new VisorMakeMeTallerAddon instance with
 * VisorAPI.
 */
package org.renvimex.make_me_taller.loader.fabric;

import net.fabricmc.api.ModInitializer;

import org.renvimex.make_me_taller.VisorMakeMeTallerAddon;
import org.renvimex.visor.api.VisorAPI;

public final class VisorMakeMeTallerMod implements ModInitializer {
    @Override
    public void onInitialize() {
        VisorAPI.registerAddon(new VisorMakeMeTallerAddon());
    }
}
