/*
 * Holds the height settings as static shared state, saves them to a properties file, and turns a
 * tracked headset height into either a vertical camera offset or a world scale. Both converters
 * share one baseline: the first usable tracked height after a reset. The target height, Minecraft
 * eye height or the custom feet in meters, is compared against that baseline. Every setter saves
 * at once, and changing mode or style clears the baseline.
 */
package org.renvimex.make_me_taller;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.renvimex.visor.api.ModLoader;

public final class HeightSettings {
    public static final float MIN_FEET = 3.0f;
    public static final float MAX_FEET = 7.0f;
    public static final float DEFAULT_CUSTOM_FEET = 5.5f;
    public static final float MINECRAFT_EYE_HEIGHT_METERS = 1.62f;

    private static final float FEET_TO_METERS = 0.3048f;
    private static final float MIN_WORLD_SCALE = 0.5f;
    private static final float MAX_WORLD_SCALE = 3.0f;

    private static HeightMode mode = HeightMode.CALIBRATED;
    private static HeightAdjustmentStyle adjustmentStyle = HeightAdjustmentStyle.CAMERA_OFFSET;
    private static float customFeet = DEFAULT_CUSTOM_FEET;
    /**
     * NaN means no baseline yet. It only clears through setMode, setAdjustmentStyle or load, so
     * changing customFeet moves the target but keeps the baseline.
     */
    private static float trackedBaselineMeters = Float.NaN;

    private HeightSettings() {}

    public static HeightMode mode() { return mode; }

    public static HeightAdjustmentStyle adjustmentStyle() { return adjustmentStyle; }

    public static float customFeet() { return customFeet; }

    public static void setMode(HeightMode value) {
        mode = value;
        trackedBaselineMeters = Float.NaN;
        save();
    }

    public static void setAdjustmentStyle(HeightAdjustmentStyle value) {
        adjustmentStyle = value;
        trackedBaselineMeters = Float.NaN;
        save();
    }

    public static void setCustomFeet(float value) {
        customFeet = clampCustomFeet(value);
        save();
    }

    public static float cameraOffsetMeters(float currentTrackedHeightMeters) {
        // An offset is produced only in MINECRAFT or CUSTOM mode with CAMERA_OFFSET style; a
        // height that is non-finite or under 0.2 m gives zero and sets no baseline.
        if (mode == HeightMode.CALIBRATED || adjustmentStyle == HeightAdjustmentStyle.WORLD_SCALE) return 0.0f;
        if (!Float.isFinite(currentTrackedHeightMeters) || currentTrackedHeightMeters < 0.2f) return 0.0f;
        // The first valid tracked height becomes the baseline the offset is measured against.
        if (!Float.isFinite(trackedBaselineMeters)) {
            trackedBaselineMeters = currentTrackedHeightMeters;
        }
        // The offset stays fixed once the baseline is set, so head motion still passes through:
        // custom 5.5 ft is 1.6764 m, and a 1.50 m baseline gives +0.1764 m.
        return targetHeightMeters() - trackedBaselineMeters;
    }

    public static float worldScale(float visorWorldScale, float currentTrackedHeightMeters) {
        if (adjustmentStyle != HeightAdjustmentStyle.WORLD_SCALE || mode == HeightMode.CALIBRATED) {
            return visorWorldScale;
        }

        // Once a baseline exists the current height is no longer checked, so a NaN reading still
        // yields the stored scale.
        if (!Float.isFinite(trackedBaselineMeters)) {
            if (!Float.isFinite(currentTrackedHeightMeters) || currentTrackedHeightMeters < 0.2f) {
                return visorWorldScale;
            }
            trackedBaselineMeters = currentTrackedHeightMeters;
        }

        // The scale is the target divided by the baseline: MINECRAFT 1.62 m over a 1.80 m baseline
        // gives 0.9, and the result is clamped to 0.5–3.0.
        float scale = targetHeightMeters() / trackedBaselineMeters;
        if (!Float.isFinite(scale) || scale <= 0.0f) return visorWorldScale;
        return Math.max(MIN_WORLD_SCALE, Math.min(MAX_WORLD_SCALE, scale));
    }

    public static String formattedCustomHeight() {
        // Rounds to whole inches: 5.5 ft is 66 in, shown as 5 ft 6 in, and 6.99 ft rounds to 84
        // in, shown as 7 ft 0 in.
        int totalInches = Math.round(customFeet * 12.0f);
        int feet = totalInches / 12;
        int inches = totalInches % 12;
        return feet + " ft " + inches + " in";
    }

    public static void load() {
        Properties properties = new Properties();
        Path path = configPath();
        // With no file, the current in-memory values are kept.
        if (Files.isRegularFile(path)) {
            try (Reader reader = Files.newBufferedReader(path)) {
                properties.load(reader);
                mode = HeightMode.valueOf(properties.getProperty("mode", mode.name()));
                adjustmentStyle = HeightAdjustmentStyle.valueOf(properties.getProperty("adjustmentStyle", adjustmentStyle.name()));
                customFeet = clampCustomFeet(Float.parseFloat(properties.getProperty("customHeightFeet", Float.toString(customFeet))));
            } catch (IOException | IllegalArgumentException ignored) {
                // An unknown enum name or an unparseable number (NumberFormatException is an
                // IllegalArgumentException) resets all three values, including any already read.
                mode = HeightMode.CALIBRATED;
                adjustmentStyle = HeightAdjustmentStyle.CAMERA_OFFSET;
                customFeet = DEFAULT_CUSTOM_FEET;
            }
        }
        trackedBaselineMeters = Float.NaN;
    }

    /**
     * Each setter calls this, so the file is rewritten on every change; an I/O failure is dropped,
     * and the value then lives only in memory.
     */
    public static void save() {
        Properties properties = new Properties();
        properties.setProperty("mode", mode.name());
        properties.setProperty("adjustmentStyle", adjustmentStyle.name());
        properties.setProperty("customHeightFeet", Float.toString(customFeet));

        Path path = configPath();
        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                properties.store(writer, "VisorMakeMeTaller settings");
            }
        } catch (IOException ignored) {
        }
    }

    private static float clampCustomFeet(float value) {
        // NaN or infinite input becomes 5.5 ft; finite input is clamped, so 8 becomes 7.
        if (!Float.isFinite(value)) return DEFAULT_CUSTOM_FEET;
        return Math.max(MIN_FEET, Math.min(MAX_FEET, value));
    }

    private static float targetHeightMeters() {
        return mode == HeightMode.MINECRAFT ? MINECRAFT_EYE_HEIGHT_METERS : customFeet * FEET_TO_METERS;
    }

    private static Path configPath() {
        return ModLoader.get().getConfigFolder().toPath().resolve("VisorMakeMeTaller.properties");
    }
}
