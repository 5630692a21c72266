// Stand-in for the VR mod's client settings.
package org.renvimex.visor.core.client.settings;

public final class VRClientSettings {
    private static float worldScale = 1.0f;

    public static float getWorldScale() {
        return worldScale;
    }
}
