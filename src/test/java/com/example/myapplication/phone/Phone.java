package com.example.myapplication.phone;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's start: plays the phone under Robolectric with the stand-in server beside it. Steps
 * come from the file named by -Dsteps (or standard input), one a line:
 * tap ID-OR-TEXT | type ID TEXT | swipe up|down|left|right ID-OR-TEXT | back | restart | wait SECONDS |
 * server PATH [JSON] (GET, or POST with a body) | open ACTIVITY-CLASS (as "am start" does) |
 * attribution JSON (AppsFlyer's conversion answer) | # comment.
 * After each step it prints the foreground activity and the texts on screen, and saves
 * target/phone/step-N.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    public static final String SCREEN = "w360dp-h720dp-hdpi";

    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        BufferedReader in = steps == null || steps.isEmpty() || steps.equals("-")
                ? new BufferedReader(new InputStreamReader(System.in))
                : new BufferedReader(new FileReader(steps));
        // The device id comes from -Dphone.device, with a fixed default, so runs of the script
        // keep one device instead of the random id of the no-argument constructor.
        PhoneDriver phone = new PhoneDriver(System.getProperty("phone.device", "phone-device-1"));
        phone.launch();
        report(phone, 0, "start");
        int n = 1;
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            // The split keeps at most three words. For "type name Hello there", words[2] is "Hello
            // there", so typed text and JSON bodies keep their spaces.
            String[] words = line.split("\\s+", 3);
            String result = "";
            switch (words[0]) {
                case "tap":
                    // substring(4) drops "tap " and keeps the rest of the line whole, so a target
                    // such as "Sign in now" is matched with its spaces.
                    result = phone.tap(line.substring(4).trim()) ? "" : " (not found)";
                    break;
                case "type":
                    result = phone.type(words[1], words.length > 2 ? words[2] : "") ? "" : " (no such field)";
                    break;
                case "swipe":
                    // The direction is the second word and the target is the rest, so "swipe up
                    // list" drags list upward. Without a target the step reports not found.
                    result = words.length > 2 && phone.swipe(words[2], words[1]) ? "" : " (not found)";
                    break;
                case "back":
                    phone.back();
                    break;
                case "restart":
                    phone.restart();
                    break;
                case "wait":
                    // Seconds may be fractional: "wait 1.5" runs the phone for 1500 ms.
                    phone.run((long) (Double.parseDouble(words[1]) * 1000));
                    break;
                case "open":
                    phone.start(new Intent().setClassName(phone.app, words[1]));
                    break;
                case "attribution":
                    // substring(12) skips "attribution " (11 letters and a space). A bare
                    // "attribution" sends an empty map.
                    Attribution.convert(new Gson().fromJson(words.length > 1 ? line.substring(12) : "{}",
                            new TypeToken<Map<String, Object>>() { }.getType()));
                    break;
                case "server":
                    // Two words make a GET and three make a POST whose body is the rest of the
                    // line. The server's answer is added to the report.
                    result = " -> " + (words.length > 2 ? StandIn.post(words[1], words[2]) : StandIn.get(words[1]));
                    break;
                default:
                    result = " (unknown step)";
            }
            // Every step, back and wait included, gets another 300 ms so the app can react before
            // the screen is read.
            phone.run(300);
            report(phone, n++, line + result);
        }
        phone.close();
    }

    /**
     * Time of the newest request already reported. newRequests skips anything at or before it.
     */
    private static long lastRequest;

    private static void report(PhoneDriver phone, int n, String step) throws Exception {
        File png = new File("target/phone/step-" + n + ".png");
        phone.screenshot(png);
        System.out.println("== step " + n + ": " + step + "\n" + phone.describe() + "\nscreen: " + png.getPath()
                + "\nserver got: " + newRequests() + "\napp log: " + newLogs());
    }

    /**
     * Lines of Robolectric's log before this index were reported already, so each report shows
     * only what was logged since.
     */
    private static int logsSeen;

    /** The app's info, warning and error log lines since the last step. */
    private static List<String> newLogs() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        List<String> lines = new ArrayList<>();
        for (int i = logsSeen; i < logs.size(); i++) {
            ShadowLog.LogItem item = logs.get(i);
            if (item.type >= Log.INFO && item.msg != null) {
                // utilcode's logger frames each line in box-drawing characters.
                String msg = item.msg.replaceAll("[\\u2500-\\u257f]+", " ").replaceAll("\\s+", " ").trim();
                // Long messages are cut, so a 200-character message prints its first 160
                // characters and "...".
                lines.add(item.tag + ": " + (msg.length() > 160 ? msg.substring(0, 160) + "..." : msg));
            }
        }
        logsSeen = logs.size();
        return lines;
    }

    /** The requests the stand-in server received since the last step, oldest first. */
    private static List<String> newRequests() {
        List<String> seen = new ArrayList<>();
        long newest = lastRequest;
        // Each poll is itself a request to /control/requests, so paths under control/ are skipped
        // and only the app's own traffic is reported.
        for (JsonElement e : JsonParser.parseString(StandIn.get("/control/requests")).getAsJsonObject().getAsJsonArray("data")) {
            JsonObject request = e.getAsJsonObject();
            long time = request.get("time").getAsLong();
            String path = request.get("path").getAsString();
            if (time <= lastRequest || path.contains("control/")) continue;
            newest = Math.max(newest, time);
            // Each new request is put at the front, so the list comes out in the reverse of the
            // server's order.
            seen.add(0, request.get("method").getAsString() + " " + path);
        }
        lastRequest = newest;
        return seen;
    }
}
