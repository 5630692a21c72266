/*
 * Names the height target modes with display labels; next() cycles them in declaration order,
 * wrapping from CUSTOM back to CALIBRATED.
 */
package org.renvimex.make_me_taller;

public enum HeightMode {
    CALIBRATED("Calibrated"),
    MINECRAFT("Minecraft"),
    CUSTOM("Custom");

    private final String label;

    HeightMode(String label) {
        this.label = label;
    }

    public String label() { return label; }

    public HeightMode next() {
        HeightMode[] values = values();
        return values[(ordinal() + 1) % values.length];
    }
}
