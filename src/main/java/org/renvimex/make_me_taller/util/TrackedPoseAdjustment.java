/*
 * Raises a tracked position by a camera offset that is computed from the live headset height,
 * which is read from the client's raw pose handler.
 */
package org.renvimex.make_me_taller.util;

import org.joml.Vector3f;
import org.joml.Vector3fc;
import org.renvimex.make_me_taller.HeightSettings;
import org.renvimex.visor.core.client.ClientContext;
import org.renvimex.visor.core.client.player.pose.raw.RawHmdImpl;

public final class TrackedPoseAdjustment {

    private TrackedPoseAdjustment() {}

    public static Vector3fc cameraAdjustedPosition(Vector3fc position) {
        // The height is NaN when no headset is tracked, and it is passed to HeightSettings
        // unchanged.
        float offset = HeightSettings.cameraOffsetMeters(trackedHeightMeters());
        if (offset == 0.0f) {
            return position;
        }
        // Copying first leaves the caller's vector untouched; for example, position (1, 1.6, 2)
        // with offset 0.2 gives a new vector (1, 1.8, 2).
        return new Vector3f(position).add(0.0f, offset, 0.0f);
    }

    // Raw HMD height, or NaN when no tracked headset data is available.
    public static float trackedHeightMeters() {
        if (ClientContext.rawPoseHandler == null) {
            return Float.NaN;
        }
        RawHmdImpl hmd = ClientContext.rawPoseHandler.getHmdData();
        return hmd != null && hmd.isTracking() ? hmd.getPosition().y() : Float.NaN;
    }
}
