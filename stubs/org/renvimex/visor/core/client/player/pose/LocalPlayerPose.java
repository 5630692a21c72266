// Stand-in for the VR mod's player pose: the camera at the headset's absolute position.
package org.renvimex.visor.core.client.player.pose;

import org.joml.Vector3f;
import org.renvimex.visor.core.client.ClientContext;
import org.renvimex.visor.core.client.player.pose.raw.RawHmdImpl;

public final class LocalPlayerPose {
    public final Vector3f position = new Vector3f();

    public void updateTracking() {
        RawHmdImpl hmd = ClientContext.rawPoseHandler.getHmdData();
        if (!hmd.isTracking()) return;
        // The first Vector3f local; LocalPlayerPoseMixin's ordinal = 1 takes the second.
        Vector3f origin = new Vector3f();
        Vector3f hmdAbsPosition = new Vector3f(hmd.getPosition());
        position.set(origin).add(hmdAbsPosition);
    }
}
