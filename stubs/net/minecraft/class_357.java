// Stand-in for the game's slider: a click takes the value from its X across the width.
package net.minecraft;

public abstract class class_357 extends Widget {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    void click(int mouseX) {
        field_22753 = Math.max(0.0, Math.min(1.0, (mouseX - x) / (double) width));
        method_25344();
        method_25346();
    }
}
