// Stand-in for the VR mod's local player: each tick takes the world scale and updates its poses.
package org.renvimex.visor.core.client.player;

import org.renvimex.visor.core.client.ClientContext;
import org.renvimex.visor.core.client.player.pose.LocalPlayerPose;
import org.renvimex.visor.core.client.player.pose.LocalTrackersPose;
import org.renvimex.visor.core.client.player.pose.raw.RawHmdImpl;
import org.renvimex.visor.core.client.settings.VRClientSettings;

public final class VRLocalPlayerImpl {
    public final LocalPlayerPose playerPose = new LocalPlayerPose();
    public final LocalTrackersPose trackersPose = new LocalTrackersPose();
    public float worldScale;

    public void preTick() {
        worldScale = VRClientSettings.getWorldScale();
        playerPose.updateTracking();
        RawHmdImpl hmd = ClientContext.rawPoseHandler.getHmdData();
        if (hmd.isTracking()) trackersPose.updateTracking(hmd.getPosition(), 0.0f, 0.0f);
    }
}
