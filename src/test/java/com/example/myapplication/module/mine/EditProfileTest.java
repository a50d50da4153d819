/*
 * Drives the edit-profile screen of a new user who skipped registration, and checks each change
 * against the server's copy of the user from MineSteps.serverUser. open taps from the mine tab
 * into the editor and returns the live activity, so tests can read its mediaAdapter. galleryPhotos
 * counts the server's media list and treats a null list as zero. Tests that add a photo call
 * MineSteps.photo before the phone starts, since that is what points the album at the generated
 * PNG.
 */
package com.example.myapplication.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.myapplication.MainActivity;
import com.example.myapplication.manager.AccountManager;
import com.example.myapplication.model.UserInfo;
import com.example.myapplication.module.mine.activity.EditProfileActivity;
import com.example.myapplication.phone.Phone;
import com.example.myapplication.phone.PhoneDriver;
import com.example.myapplication.phone.StandIn;
import com.iberrygo.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.example.myapplication.phone.PhoneTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J19 edit profile, opened from the mine tab. */
@RunWith(PhoneTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
public class EditProfileTest {
    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    private static EditProfileActivity open(PhoneDriver phone) {
        phone.tap("tab_mine");
        phone.tap("edit");
        assertTrue(phone.waitFor(EditProfileActivity.class, 5000));
        // The cast only holds because waitFor has just seen EditProfileActivity in front.
        return (EditProfileActivity) phone.foreground();
    }

    private static int galleryPhotos(String userId) {
        List<UserInfo.Media> media = MineSteps.serverUser(userId).getMediaList();
        return media == null ? 0 : media.size();
    }

    @Test
    public void anEditedNicknameAndANewGalleryPhotoReachTheServerAndShowAfterARestart() {
        MineSteps.photo();
        PhoneDriver phone = MineSteps.atMain();
        String userId = AccountManager.getInstance().getUserId();
        open(phone);

        phone.type("edit_nickname", "Bob");
        phone.tap("birth_layout"); // a user who skipped registration has none yet
        phone.tap("Confirm");
        phone.tap("add");
        // The upload completes asynchronously, so this waits up to 8 s for the server to list
        // exactly one photo before next is tapped.
        assertTrue(phone.runUntil(() -> galleryPhotos(userId) == 1, 8000));
        phone.tap("next");
        assertTrue("saved: back to main", phone.waitFor(MainActivity.class, 5000));
        assertEquals("Bob", MineSteps.serverUser(userId).getNickname());

        // A restart starts the main screen again, which queues its pop-ups again, hence
        // closePopUps before tapping the mine tab.
        phone.restart();
        assertTrue(phone.waitFor(MainActivity.class, 8000));
        MineSteps.closePopUps(phone);
        phone.tap("tab_mine");
        assertTrue(phone.texts().contains("Bob"));
        EditProfileActivity edit = open(phone);
        List<MultiItemEntity> tiles = edit.mediaAdapter.getData();
        assertEquals(2, tiles.size()); // the photo, then the add tile
        // The first tile must be the very photo the server holds, matched by media id.
        assertEquals(MineSteps.serverUser(userId).getMediaList().get(0).getMediaId(),
                ((UserInfo.Media) tiles.get(0)).getMediaId());
    }

    @Test
    public void anEmptyNicknameIsRefusedAndAboutCountsItsLength() {
        PhoneDriver phone = MineSteps.atMain();
        String userId = AccountManager.getInstance().getUserId();
        String nickname = MineSteps.serverUser(userId).getNickname();
        open(phone);

        phone.type("about", "Hello there!");
        // "Hello there!" is 12 characters, so the counter reads 12 against its 200 limit.
        assertTrue(phone.texts().contains("12/200"));
        phone.type("edit_nickname", "");
        phone.tap("next");
        // An empty nickname is refused with the input_nickname toast. A second later the editor is
        // still in front and the server's nickname is unchanged.
        assertEquals(phone.app.getString(R.string.input_nickname), MineSteps.lastToast());
        phone.run(1000);
        assertTrue(phone.foreground() instanceof EditProfileActivity);
        assertEquals(nickname, MineSteps.serverUser(userId).getNickname());
    }

    @Test
    public void aGalleryPhotoIsDeletedAndAPickedPhotoBecomesTheAvatar() {
        MineSteps.photo();
        PhoneDriver phone = MineSteps.atMain();
        String userId = AccountManager.getInstance().getUserId();
        EditProfileActivity edit = open(phone);

        phone.tap("add");
        assertTrue(phone.runUntil(() -> galleryPhotos(userId) == 1, 8000));
        phone.run(500);
        // The photo tile's cancel control deletes it. The server's count falls back to 0 and the
        // adapter keeps only the add tile.
        phone.tap("cancel");
        assertTrue(phone.runUntil(() -> galleryPhotos(userId) == 0, 5000));
        assertEquals(1, edit.mediaAdapter.getData().size()); // the add tile alone

        // Read before the tap, so the wait below can tell the new avatar key from the old one.
        String before = MineSteps.serverUser(userId).getAvatar();
        phone.tap("portrait");
        assertTrue(phone.runUntil(() -> !before.equals(MineSteps.serverUser(userId).getAvatar()), 8000));
        String avatar = MineSteps.serverUser(userId).getAvatar();
        assertTrue(avatar, avatar.startsWith("uploads/" + userId + "/"));
        // The local account's thumbnail URL must catch up with the server's within 3 s.
        assertTrue(phone.runUntil(() -> MineSteps.serverUser(userId).getAvatarThumbUrl()
                .equals(AccountManager.getInstance().getUserInfo().getAvatarThumbUrl()), 3000));
    }
}
