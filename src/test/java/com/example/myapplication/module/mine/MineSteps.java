/*
 * Shared setup for the mine tests: a new PhoneDriver taken through fast login to registration or
 * on to the main screen, a generated album photo, and readers for the latest toast and the
 * server's view of a user. atMain builds on atRegistration and then closePopUps, and each step
 * waits for its activity before the next tap. photo only sets the easyphotos.dir system property,
 * so it must run before the picker does. serverUser blocks on the API call and returns what the
 * server holds at that moment.
 */
package com.example.myapplication.module.mine;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import android.widget.Toast;

import com.example.myapplication.MainActivity;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.module.login.activity.LoginActivity;
import com.example.myapplication.module.mine.activity.RegistrationActivity;
import com.example.myapplication.net.ApiFactory;
import com.example.myapplication.phone.PhoneDriver;

import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Steps the mine tests share: a new user up to registration or the main screen, a photo to pick. */
public final class MineSteps {
    private MineSteps() {
    }

    /** A new phone whose first login has opened registration. */
    public static PhoneDriver atRegistration() {
        // Each call builds a new PhoneDriver and launches the app from the start.
        PhoneDriver phone = new PhoneDriver();
        phone.launch();
        assertTrue(phone.waitFor(LoginActivity.class, 8000));
        phone.tap("btn_fast_login");
        assertTrue(phone.waitFor(RegistrationActivity.class, 8000));
        return phone;
    }

    /** A new user who skipped registration, on the main screen with its first pop-ups closed. */
    public static PhoneDriver atMain() {
        PhoneDriver phone = atRegistration();
        phone.tap("skip");
        assertTrue(phone.waitFor(MainActivity.class, 8000));
        closePopUps(phone);
        return phone;
    }

    /** Closes the gifted-coins and promotion pop-ups that a start of the main screen queues. */
    public static void closePopUps(PhoneDriver phone) {
        // This handles up to two pop-ups. Each pass waits up to 4 s for a dialog and closes it
        // with back. A pass that finds none just times out, so a start with no pop-ups costs up to
        // 8 s.
        for (int i = 0; i < 2; i++) {
            if (phone.runUntil(() -> phone.topDialog() != null, 4000)) phone.back();
        }
    }

    /** Puts a new PNG in a folder of its own and names that folder as the album's. */
    public static File photo() {
        try {
            // A new temp folder per call makes photo.png the only file in the album folder.
            File dir = Files.createTempDirectory("album").toFile();
            File png = new File(dir, "photo.png");
            // 120 by 120 pixels with a 100-pixel orange circle, giving the picker a real,
            // non-blank PNG.
            BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.ORANGE);
            g.fillOval(10, 10, 100, 100);
            g.dispose();
            ImageIO.write(image, "png", png);
            System.setProperty("easyphotos.dir", dir.getPath());
            return png;
        } catch (IOException e) {
            // I/O failures become an unchecked exception, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** The text of the latest toast; the app's toasts carry it in their own view. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast with its own view carries a message TextView. Without one, this falls back to
        // Robolectric's recorded text, and it returns null when no toast was shown.
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The user as the server has it now. */
    public static UserInfo serverUser(String userId) {
        return ApiFactory.getProvider().getVideoApi().getUserInfo(userId).blockingFirst().getData();
    }
}
