/*
 * Shifts the headset position that Visor's LocalPlayerPose.updateTracking stores, adding the
 * camera offset from HeightSettings to its y.
 */
package org.renvimex.make_me_taller.mixin;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.renvimex.make_me_taller.HeightSettings;
import org.renvimex.visor.core.client.player.pose.LocalPlayerPose;

@Mixin(value = LocalPlayerPose.class)
public abstract class LocalPlayerPoseMixin {

    /**
     * Ordinal 1 targets stores to the second Vector3f local in updateTracking.
     */
    @ModifyVariable(
            method = "updateTracking",
            at = @At(value = "STORE"),
            ordinal = 1,
            remap = false
    )
    private Vector3f visorMakeMeTaller$offsetTrackedPose(Vector3f hmdAbsPosition) {
        // y is read before it is changed, so the raw tracked height sets the baseline; the same
        // vector is changed in place and returned.
        hmdAbsPosition.y += HeightSettings.cameraOffsetMeters(hmdAbsPosition.y);
        return hmdAbsPosition;
    }
}
