// Stand-in for the VR mod's raw pose source: one headset.
package org.renvimex.visor.core.client.player.pose.raw;

public final class RawPoseHandler {
    private final RawHmdImpl hmd = new RawHmdImpl();

    public RawHmdImpl getHmdData() {
        return hmd;
    }
}
