// Stand-in for the VR mod's tracker poses: one pose at the position handed in.
package org.renvimex.visor.core.client.player.pose;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector3fc;
import org.renvimex.visor.api.common.player.VRPose;

public final class LocalTrackersPose {
    public final VRPose pose = new VRPose();

    public void updateTracking(Vector3fc position, float yaw, float pitch) {
        pose.update(position, new Matrix4f(), new Vector3f(), new Vector3f(), yaw, pitch);
    }
}
