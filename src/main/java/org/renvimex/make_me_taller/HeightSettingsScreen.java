/*
 * Builds a settings screen with a mode button, an adjustment-style button, a custom-height slider
 * and a Done button. Each click advances the enum with next(), stores it through a HeightSettings
 * setter, which saves to disk, then relabels the button. The mode button also refreshes the
 * slider's field_22763 flag. Rendering rereads HeightSettings on every call to draw the title and
 * two gray lines of help, and method_25419 switches back to the screen given at construction.
 */
package org.renvimex.make_me_taller;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class HeightSettingsScreen extends class_437 {

    private final class_437 backScreen;

    private class_4185 modeButton;
    private class_4185 adjustmentButton;
    private CustomHeightSlider heightSlider;

    public HeightSettingsScreen(class_437 backScreen) {
        super(class_2561.method_43470("VisorMakeMeTaller"));
        this.backScreen = backScreen;
    }

    @Override
    protected void method_25426() {
        int cx = this.field_22789 / 2;
        // Rows sit at top, top+28, top+56 and top+115. With a height of 240, top is 60, the slider
        // spans 116–136, the gray text lies at 143 and 155, and Done sits at 175.
        int top = this.field_22790 / 2 - 60;

        // The mode is saved before relabeling, so the label and slider flag read the new mode.
        this.modeButton = class_4185.method_46430(modeText(), btn -> {
            HeightSettings.setMode(HeightSettings.mode().next());
            btn.method_25355(modeText());
            updateSliderState();
        }).method_46434(cx - 100, top, 200, 20).method_46431();
        this.method_37063(modeButton);

        this.adjustmentButton = class_4185.method_46430(adjustmentText(), btn -> {
            // The slider is left alone here because its flag depends only on mode.
            HeightSettings.setAdjustmentStyle(HeightSettings.adjustmentStyle().next());
            btn.method_25355(adjustmentText());
        }).method_46434(cx - 100, top + 28, 200, 20).method_46431();
        this.method_37063(adjustmentButton);

        this.heightSlider = this.method_37063(new CustomHeightSlider(cx - 100, top + 56, 200, 20));
        updateSliderState();

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), btn -> method_25419())
                .method_46434(cx - 100, top + 115, 200, 20)
                .method_46431());
    }

    private class_2561 modeText() {
        return class_2561.method_43470("Height mode: " + HeightSettings.mode().label());
    }

    private class_2561 adjustmentText() {
        return class_2561.method_43470("Adjustment: " + HeightSettings.adjustmentStyle().label());
    }

    private void updateSliderState() {
        // Guarded because heightSlider is assigned only in method_25426; field_22763 ends up true
        // only in CUSTOM mode.
        if (heightSlider != null) {
            heightSlider.field_22763 = HeightSettings.mode() == HeightMode.CUSTOM;
        }
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 90, 0xFFFFFF);

        // Rebuilt from HeightSettings on each call, so the text follows clicks. 1.62 m is about
        // 63.8 in, hence 5 ft 4 in.
        String description = switch (HeightSettings.mode()) {
            case CALIBRATED -> "Uses Visor's normal calibrated tracking height";
            case MINECRAFT -> "Targets the normal Minecraft camera height (1.62 m / 5 ft 4 in)";
            case CUSTOM -> "Targets your chosen camera height";
        };
        String help = HeightSettings.mode() == HeightMode.CALIBRATED
                ? "Choose Minecraft or Custom to apply an adjustment"
                : HeightSettings.adjustmentStyle() == HeightAdjustmentStyle.WORLD_SCALE
                ? "Changes perceived block size; recenter before enabling"
                : "Changes viewpoint height only";

        graphics.method_25300(this.field_22793, description, this.field_22789 / 2, this.field_22790 / 2 + 23, 0xA0A0A0);
        graphics.method_25300(this.field_22793, help, this.field_22789 / 2, this.field_22790 / 2 + 35, 0xA0A0A0);
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(backScreen);
    }

    private static final class CustomHeightSlider extends class_357 {

        private CustomHeightSlider(int x, int y, int width, int height) {
            // Maps feet linearly onto 0–1: 5.5 ft gives (5.5 − 3) / 4 = 0.625.
            super(x, y, width, height, class_2561.method_43473(), (HeightSettings.customFeet() - HeightSettings.MIN_FEET) /
                    (HeightSettings.MAX_FEET - HeightSettings.MIN_FEET));
            method_25346();
        }

        @Override
        protected void method_25346() {
            method_25355(class_2561.method_43470("Custom height: " + HeightSettings.formattedCustomHeight()));
        }

        @Override
        protected void method_25344() {
            // This inverts the constructor mapping, then snaps to whole inches: 0.3 gives 4.2 ft,
            // or 50.4 in, which rounds to 50 in (about 4.167 ft). Every change is saved to disk.
            float feet = HeightSettings.MIN_FEET + (float) this.field_22753 * (HeightSettings.MAX_FEET - HeightSettings.MIN_FEET);
            float roundedToInches = Math.round(feet * 12.0f) / 12.0f;
            HeightSettings.setCustomFeet(roundedToInches);
            method_25346();
        }
    }
}
