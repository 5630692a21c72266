package org.renvimex.make_me_taller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import architectury_inject_VisorMakeMeTallerNeoforgeFabric1211Unoffical_modcore_642e07b05afd43b48ef311d6d5c344b9_06aabf27beee112a2375cf0d0eff251f4939a80841537060bf03b2c35618a536VisorMakeMeTaller016devjar.PlatformMethods;
import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test a job of JOBS.md, through the stand-in loader's start and its typed commands. */
class JobsTest {
    private static final String OPEN = "menu\nclick 200 50\n";
    private static final String MODE = "click 200 70\n";
    private static final String STYLE = "click 200 98\n";

    @TempDir
    Path config;

    private String start(String commands) throws Exception {
        System.setProperty("visor.configFolder", config.toString());
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(commands.getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            Launcher.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString();
    }

    // What a start prints, then the settings file it leaves.
    private String startAndRead(String commands) throws Exception {
        return start(commands) + Files.readString(config.resolve("VisorMakeMeTaller.properties"));
    }

    private static void assertShows(String shown, String... parts) {
        for (String part : parts) assertTrue(shown.contains(part), part);
    }

    @Test
    void modStartListsTheAddonInTheMenu() throws Exception {
        assertShows(start("menu\n"), "widget [VisorMakeMeTaller] at 100,40 200x20 active");
    }

    @Test
    void addonLoadResetsAllSettingsOnAnUnknownValue() throws Exception {
        Files.writeString(config.resolve("VisorMakeMeTaller.properties"), "mode=TALL\nadjustmentStyle=WORLD_SCALE\ncustomHeightFeet=6.0\n");
        assertShows(start(OPEN), "[Height mode: Calibrated]", "[Adjustment: Camera offset]", "[Custom height: 5 ft 6 in]");
    }

    @Test
    void menuButtonOpensTheSettingsScreen() throws Exception {
        assertShows(start(OPEN), "screen \"VisorMakeMeTaller\"\n  widget [Height mode: Calibrated] at 100,60",
                "[Adjustment: Camera offset] at 100,88", "[Custom height: 5 ft 6 in] at 100,116 200x20 inactive",
                "[Done] at 100,175", "text \"VisorMakeMeTaller\" at 200,30", "text \"Uses Visor's normal calibrated tracking height\"",
                "text \"Choose Minecraft or Custom to apply an adjustment\"");
    }

    @Test
    void modeButtonCyclesAndSavesWithTheSliderActiveOnlyInCustom() throws Exception {
        assertShows(startAndRead(OPEN + MODE + MODE), "mode=CUSTOM",
                "[Height mode: Minecraft] at 100,60 200x20 active\n  widget [Adjustment: Camera offset] at 100,88 200x20 active\n  widget [Custom height: 5 ft 6 in] at 100,116 200x20 inactive",
                "[Height mode: Custom] at 100,60 200x20 active\n  widget [Adjustment: Camera offset] at 100,88 200x20 active\n  widget [Custom height: 5 ft 6 in] at 100,116 200x20 active");
        assertShows(startAndRead(OPEN + MODE), "[Height mode: Calibrated]", "mode=CALIBRATED");
    }

    @Test
    void adjustmentButtonCyclesSavesAndChangesTheHelp() throws Exception {
        assertShows(startAndRead(OPEN + MODE + STYLE), "[Adjustment: World scale (test)]", "adjustmentStyle=WORLD_SCALE",
                "text \"Changes perceived block size; recenter before enabling\"");
        assertShows(start(OPEN + STYLE), "[Adjustment: Camera offset]");
    }

    @Test
    void sliderClickSetsTheCustomHeightToTheInch() throws Exception {
        assertShows(startAndRead(OPEN + MODE + MODE + "click 250 126\n"), "[Custom height: 6 ft 0 in]", "customHeightFeet=6.0");
    }

    @Test
    void doneReturnsToTheAddonMenu() throws Exception {
        assertTrue(start(OPEN + "click 200 185\n").endsWith("screen \"Addons\"\n  widget [VisorMakeMeTaller] at 100,40 200x20 active\n"));
    }

    @Test
    void secondStartShowsWhatTheFirstSaved() throws Exception {
        start(OPEN + MODE + MODE + STYLE + "click 250 126\n");
        assertShows(start(OPEN), "[Height mode: Custom]", "[Adjustment: World scale (test)]", "[Custom height: 6 ft 0 in]");
    }

    @Test
    void cameraOffsetMovesThePlayerAndTrackerPoses() throws Exception {
        assertShows(start(OPEN + MODE + "hmd 1.70\nhmd 1.80\n"),
                "camera y 1.620, tracker y 1.620, world scale 1.000\ncamera y 1.720, tracker y 1.720,");
    }

    @Test
    void worldScaleIsTargetOverTheFirstTrackedHeight() throws Exception {
        assertShows(start(OPEN + MODE + STYLE + "hmd off\nhmd 1.80\nhmd 1.70\n"),
                "world scale 1.000\ncamera y 1.800, tracker y 1.800, world scale 0.900\ncamera y 1.700, tracker y 1.700, world scale 0.900");
    }

    @Test
    void platformIsFabric() {
        assertEquals("fabric", PlatformMethods.getCurrentTarget());
    }
}
