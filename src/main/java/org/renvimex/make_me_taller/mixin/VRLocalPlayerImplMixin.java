/*
 * Replaces the world-scale read in Visor's preTick with HeightSettings.worldScale, passing in the
 * current headset height. With require = 1, the mixin errors if it does not apply at least once.
 */
package org.renvimex.make_me_taller.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.renvimex.make_me_taller.HeightSettings;
import org.renvimex.visor.core.client.ClientContext;
import org.renvimex.visor.core.client.player.VRLocalPlayerImpl;
import org.renvimex.visor.core.client.player.pose.raw.RawHmdImpl;
import org.renvimex.visor.core.client.settings.VRClientSettings;

@Mixin(value = VRLocalPlayerImpl.class, remap = false)
public abstract class VRLocalPlayerImplMixin {

    @Redirect(
            method = "preTick()V",
            at = @At(value = "INVOKE", target = "Lorg/renvimex/visor/core/client/settings/VRClientSettings;getWorldScale()F"),
            require = 1,
            remap = false
    )
    private float visorMakeMeTaller$effectiveWorldScale() {
        // Stays NaN when there is no pose handler or no headset data, or when the headset is not
        // tracking. worldScale then returns Visor's scale unless a baseline is already stored.
        float trackedHeight = Float.NaN;
        if (ClientContext.rawPoseHandler != null) {
            RawHmdImpl hmd = ClientContext.rawPoseHandler.getHmdData();
            if (hmd != null && hmd.isTracking()) trackedHeight = hmd.getHeadsetPosition().y();
        }
        // The replaced getWorldScale is still called, so the user's own scale passes through
        // whenever no adjustment applies.
        return HeightSettings.worldScale(VRClientSettings.getWorldScale(), trackedHeight);
    }
}
