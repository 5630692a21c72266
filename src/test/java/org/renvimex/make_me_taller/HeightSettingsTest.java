package org.renvimex.make_me_taller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HeightSettingsTest {
    @TempDir
    Path config;

    @BeforeEach
    void emptyConfigFolder() {
        System.setProperty("visor.configFolder", config.toString());
        HeightSettings.setAdjustmentStyle(HeightAdjustmentStyle.CAMERA_OFFSET);
    }

    @Test
    void noOffsetInCalibratedWorldScaleOrWithoutAValidHeight() {
        HeightSettings.setMode(HeightMode.CALIBRATED);
        assertEquals(0.0f, HeightSettings.cameraOffsetMeters(1.70f));
        HeightSettings.setMode(HeightMode.MINECRAFT);
        assertEquals(0.0f, HeightSettings.cameraOffsetMeters(Float.NaN));
        assertEquals(0.0f, HeightSettings.cameraOffsetMeters(0.1f));
        HeightSettings.setAdjustmentStyle(HeightAdjustmentStyle.WORLD_SCALE);
        assertEquals(0.0f, HeightSettings.cameraOffsetMeters(1.70f));
    }

    @Test
    void baselineIsTakenOnceAndAgainAfterAModeChange() {
        HeightSettings.setMode(HeightMode.MINECRAFT);
        assertEquals(-0.08f, HeightSettings.cameraOffsetMeters(1.70f), 1e-5f);
        assertEquals(-0.08f, HeightSettings.cameraOffsetMeters(1.80f), 1e-5f);
        HeightSettings.setCustomFeet(6.0f);
        HeightSettings.setMode(HeightMode.CUSTOM);
        assertEquals(1.8288f - 1.80f, HeightSettings.cameraOffsetMeters(1.80f), 1e-5f);
    }

    @Test
    void worldScaleIsClampedToHalfAndThree() {
        HeightSettings.setAdjustmentStyle(HeightAdjustmentStyle.WORLD_SCALE);
        HeightSettings.setMode(HeightMode.MINECRAFT);
        assertEquals(1.0f, HeightSettings.worldScale(1.0f, Float.NaN));
        assertEquals(0.5f, HeightSettings.worldScale(1.0f, 3.6f));
        HeightSettings.setMode(HeightMode.CUSTOM);
        assertEquals(3.0f, HeightSettings.worldScale(1.0f, 0.5f));
    }

    @Test
    void missingFileKeepsTheSettingsAndANonFiniteHeightFallsBack() {
        HeightSettings.setMode(HeightMode.CUSTOM);
        HeightSettings.setCustomFeet(Float.POSITIVE_INFINITY);
        assertEquals(HeightSettings.DEFAULT_CUSTOM_FEET, HeightSettings.customFeet());
        System.setProperty("visor.configFolder", config.resolve("missing").toString());
        HeightSettings.load();
        assertEquals(HeightMode.CUSTOM, HeightSettings.mode());
    }

    @Test
    void customHeightIsShownToTheWholeInch() {
        HeightSettings.setCustomFeet(5.99f);
        assertEquals("6 ft 0 in", HeightSettings.formattedCustomHeight());
    }
}
