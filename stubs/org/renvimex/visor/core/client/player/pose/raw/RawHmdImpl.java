// Stand-in for the VR mod's raw headset data: tracked at a height, or not tracking.
package org.renvimex.visor.core.client.player.pose.raw;

import org.joml.Vector3f;
import org.joml.Vector3fc;

public final class RawHmdImpl {
    private final Vector3f position = new Vector3f();
    private boolean tracking;

    // NaN stops the tracking.
    public void track(float height) {
        tracking = Float.isFinite(height);
        if (tracking) position.set(0.0f, height, 0.0f);
    }

    public boolean isTracking() {
        return tracking;
    }

    public Vector3fc getPosition() {
        return position;
    }

    public Vector3fc getHeadsetPosition() {
        return position;
    }
}
