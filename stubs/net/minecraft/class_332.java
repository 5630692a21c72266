// Stand-in for the game's draw context: prints each string drawn.
package net.minecraft;

public final class class_332 {
    public void method_27534(class_327 font, class_2561 text, int x, int y, int color) {
        method_25300(font, text.toString(), x, y, color);
    }

    public void method_25300(class_327 font, String text, int x, int y, int color) {
        System.out.println("  text \"" + text + "\" at " + x + "," + y);
    }
}
