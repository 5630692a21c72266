// Stand-in for the game's screen: holds widgets and prints them when rendered.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    final List<Widget> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    protected void method_25426() {}

    protected <T extends Widget> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(widget -> System.out.println("  widget " + widget));
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
