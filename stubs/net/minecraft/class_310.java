// Stand-in for the game client: shows screens and takes typed commands on standard input.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import org.renvimex.visor.core.client.ClientContext;
import org.renvimex.visor.core.client.player.VRLocalPlayerImpl;

public final class class_310 {
    private class_437 screen;

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen == null) return;
        screen.field_22787 = this;
        screen.field_22789 = 400;
        screen.field_22790 = 240;
        screen.field_22793 = new class_327();
        screen.widgets.clear();
        screen.method_25426();
        render();
    }

    private void render() {
        System.out.println("screen \"" + screen.field_22785 + "\"");
        screen.method_25394(new class_332(), 0, 0, 0.0f);
    }

    // A left click presses the active widget under it; a screen shown by the press renders itself.
    private void click(int mouseX, int mouseY) {
        class_437 clicked = screen;
        for (Widget widget : clicked.widgets) {
            if (widget.field_22763 && widget.contains(mouseX, mouseY)) {
                widget.click(mouseX);
                break;
            }
        }
        if (screen == clicked) render();
    }

    // "hmd Y" tracks the headset at Y metres, "hmd off" stops it; then one client tick.
    private static void tick(String height) {
        ClientContext.rawPoseHandler.getHmdData().track(height.equals("off") ? Float.NaN : Float.parseFloat(height));
        VRLocalPlayerImpl player = ClientContext.player;
        player.preTick();
        System.out.printf(Locale.ROOT, "camera y %.3f, tracker y %.3f, world scale %.3f%n",
                player.playerPose.position.y, player.trackersPose.pose.position.y, player.worldScale);
    }

    public static void run() throws IOException {
        ClientContext.start();
        class_310 client = new class_310();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] words = line.trim().split("\\s+");
            try {
                if (words[0].equals("menu") && words.length == 1) {
                    client.method_1507(ClientContext.addonMenu());
                } else if (words[0].equals("click") && words.length == 3 && client.screen != null) {
                    client.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                } else if (words[0].equals("hmd") && words.length == 2) {
                    tick(words[1]);
                } else {
                    System.out.println("commands: menu, click X Y, hmd Y, hmd off, quit");
                }
            } catch (NumberFormatException e) {
                System.out.println("not a number: " + line);
            }
        }
    }
}
