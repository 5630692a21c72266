/*
 * Intercepts the position that updateTracking passes to VRPose.update and substitutes the vector
 * from TrackedPoseAdjustment, so the pose is updated with a position raised by the camera offset.
 */
package org.renvimex.make_me_taller.mixin;

import org.joml.Vector3fc;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.renvimex.make_me_taller.util.TrackedPoseAdjustment;
import org.renvimex.visor.core.client.player.pose.LocalTrackersPose;

/**
 * Shifts the position passed to the tracker pose update in updateTracking by the configured
 * camera height offset.
 */
@Mixin(value = LocalTrackersPose.class, remap = false)
public abstract class LocalTrackersPoseMixin {

    /**
     * Index 0 selects the first Vector3fc argument of update, which is the position; require = 1
     * makes Mixin fail at load if that call is not found inside updateTracking.
     */
    @ModifyArg(
            method = "updateTracking(Lorg/joml/Vector3fc;FF)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lorg/renvimex/visor/api/common/player/VRPose;update(Lorg/joml/Vector3fc;Lorg/joml/Matrix4fc;Lorg/joml/Vector3fc;Lorg/joml/Vector3fc;FF)V",
                    remap = false),
            index = 0,
            require = 1,
            remap = false)
    private Vector3fc visorMakeMeTaller$offsetTrackedPose(Vector3fc position) {
        return TrackedPoseAdjustment.cameraAdjustedPosition(position);
    }
}
