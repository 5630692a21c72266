// Stand-in for the VR mod's pose: keeps the position of its last update.
package org.renvimex.visor.api.common.player;

import org.joml.Matrix4fc;
import org.joml.Vector3f;
import org.joml.Vector3fc;

public class VRPose {
    public final Vector3f position = new Vector3f();

    public void update(Vector3fc position, Matrix4fc rotation, Vector3fc velocity, Vector3fc angularVelocity, float yaw, float pitch) {
        this.position.set(position);
    }
}
