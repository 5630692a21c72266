/*
 * Lists the two ways a height change can be applied, each with a display label.
 */
package org.renvimex.make_me_taller;

public enum HeightAdjustmentStyle {
    CAMERA_OFFSET("Camera offset"),
    WORLD_SCALE("World scale (test)");

    private final String label;

    HeightAdjustmentStyle(String label) {
        this.label = label;
    }

    public String label() { return label; }

    /**
     * Wraps with modulo, so WORLD_SCALE cycles back to CAMERA_OFFSET.
     */
    public HeightAdjustmentStyle next() {
        HeightAdjustmentStyle[] values = values();
        return values[(ordinal() + 1) % values.length];
    }
}
