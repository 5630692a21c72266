// Stand-in for the game's widget base, shared by its button and slider.
package net.minecraft;

public abstract class Widget {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    public boolean field_22763 = true;
    private class_2561 message;

    protected Widget(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    boolean contains(int mouseX, int mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    abstract void click(int mouseX);

    @Override
    public String toString() {
        return "[" + message + "] at " + x + "," + y + " " + width + "x" + height + (field_22763 ? " active" : " inactive");
    }
}
