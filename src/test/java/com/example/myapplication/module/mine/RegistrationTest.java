/*
 * Covers the registration screen that a first fast login opens. The tests cover a full form with a
 * picked photo, a form with no photo, a server path taken down, and field-by-field validation
 * followed by skip. Each test starts from MineSteps.atRegistration. After next or skip, it checks
 * the user the server returns for the id AccountManager held at the start. The /control/down posts
 * switch a server path off and on again; the finally block turns it back on so later tests see a
 * working server.
 */
package com.example.myapplication.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.myapplication.MainActivity;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.module.mine.activity.RegistrationActivity;
import com.example.myapplication.module.mine.adapter.AvatarSelectAdapter;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;
import com.iberrygo.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** J3 registration, from a first login. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class RegistrationTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Test
    public void aFirstLoginRegistersWithAPickedPhotoAndOpensMain() {
        File photo = MineSteps.photo();
        PhoneDriver phone = MineSteps.atRegistration();
        RegistrationActivity registration = (RegistrationActivity) phone.foreground();
        // Read before registering, so the server lookups afterwards target this user.
        String userId = AccountManager.getInstance().getUserId();

        phone.type("edit_nickname", "Alice");
        phone.tap("birth_layout");
        phone.tap("Confirm");
        phone.tap("country_layout");
        phone.tap("Canada");
        phone.tap("avatar"); // the camera tile: the album hands back the photo
        // Item 0 of the avatar adapter receives the picked file. Its selection arrives
        // asynchronously, hence the 3 s wait.
        AvatarSelectAdapter.AvatarBean picked = registration.avatarAdapter.getData().get(0);
        assertTrue(phone.runUntil(() -> picked.selected, 3000));
        assertEquals(photo.getPath(), picked.url);
        phone.tap("next");

        // Main opens only once registration ends, so this gets a 15 s allowance.
        assertTrue(phone.waitFor(MainActivity.class, 15000));
        UserInfo user = MineSteps.serverUser(userId);
        assertEquals("Alice", user.getNickname());
        assertEquals("Canada", user.getCountry());
        assertFalse(user.getBirthday().isEmpty());
        // The server keeps the avatar under uploads/<userId>/, and the local account copy must
        // hold the same key.
        assertTrue(user.getAvatar(), user.getAvatar().startsWith("uploads/" + userId + "/"));
        assertEquals(user.getAvatar(), AccountManager.getInstance().getUserInfo().getAvatar());
    }

    @Test
    public void aPresetAvatarIsUploadedWhenNoPhotoIsPicked() {
        PhoneDriver phone = MineSteps.atRegistration();
        String userId = AccountManager.getInstance().getUserId();
        // Going by the assertion below, female is stored as gender 2 on the server.
        phone.tap("female");
        phone.type("edit_nickname", "Bea");
        phone.tap("birth_layout");
        phone.tap("Confirm");
        phone.tap("country_layout");
        phone.tap("Chile");
        // No photo is picked, yet the server still ends up with an uploaded avatar under this
        // user's folder.
        phone.tap("next");

        assertTrue(phone.waitFor(MainActivity.class, 15000));
        UserInfo user = MineSteps.serverUser(userId);
        assertEquals(2, user.getGender());
        assertTrue(user.getAvatar(), user.getAvatar().startsWith("uploads/" + userId + "/"));
    }

    @Test
    public void anAvatarWhoseUploadPolicyFailsStillOpensMain() {
        PhoneDriver phone = MineSteps.atRegistration();
        phone.type("edit_nickname", "Cleo");
        phone.tap("birth_layout");
        phone.tap("Confirm");
        phone.tap("country_layout");
        phone.tap("Chile");
        // Marks this opaque path as down on the server; main must open even so.
        StandIn.post("/control/down", "{\"path\":\"71f462b2-f839-4dcd-9314-9cbb242e972d\"}");
        try {
            phone.tap("next");
            assertTrue(phone.waitFor(MainActivity.class, 15000));
        } finally {
            // Passing "down":false turns the path back on, even when the assertion above fails.
            StandIn.post("/control/down", "{\"path\":\"71f462b2-f839-4dcd-9314-9cbb242e972d\",\"down\":false}");
        }
    }

    @Test
    public void anIncompleteFormIsRefusedFieldByFieldAndSkipOpensMainWithoutSaving() {
        PhoneDriver phone = MineSteps.atRegistration();
        String userId = AccountManager.getInstance().getUserId();
        String nickname = MineSteps.serverUser(userId).getNickname();

        // A nickname of only spaces counts as no nickname.
        phone.type("edit_nickname", "   ");
        phone.tap("next");
        assertEquals(phone.app.getString(R.string.input_nickname), MineSteps.lastToast());
        phone.type("edit_nickname", "Alice");
        phone.run(1000); // taps on one button closer than 550 ms count as one
        phone.tap("next");
        // Each refusal names the first field still missing, in the order nickname, birthday,
        // country.
        assertEquals(phone.app.getString(R.string.input_birthday), MineSteps.lastToast());
        phone.tap("birth_layout");
        phone.tap("Confirm");
        // The same 1 s gap, so this tap on next is not merged with the last one.
        phone.run(1000);
        phone.tap("next");
        assertEquals(phone.app.getString(R.string.input_country), MineSteps.lastToast());
        assertTrue(phone.foreground() instanceof RegistrationActivity);

        phone.tap("skip");
        assertTrue(phone.waitFor(MainActivity.class, 8000));
        // Skip saves nothing: the server's nickname is still the one read before any typing.
        assertEquals(nickname, MineSteps.serverUser(userId).getNickname());
    }
}
