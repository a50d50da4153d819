/*
 * Drives the app's activities under Robolectric the way a device would. A stack of
 * ActivityControllers models the task: its last entry is the foreground, start() pushes onto it,
 * and finish() and close() pop from it. run() alternates main-looper time with settle(), which
 * turns intents the app started into new stack entries, destroys finished activities and gives new
 * SurfaceViews their surfaces. Steps find views through windows(), which puts a showing dialog
 * before the activity, and then act on them. Every driver is registered in OPEN so that the test
 * runner can close it after each test.
 */
package com.example.myapplication.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.myapplication.MainActivity;
import com.example.myapplication.module.login.activity.LoginActivity;
import com.example.myapplication.module.mine.activity.RegistrationActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the phone under Robolectric: starts the launcher activity, starts each activity that the
 * app asks for, finishes what the app finishes, and lets the main looper and the app's background
 * threads run in real time. Steps tap, type, go back and wait; the screen is read as the texts of
 * the foreground window and saved as a PNG.
 */
public class PhoneDriver {
    /**
     * Controllers in start order. The last one is the foreground activity, and only it is resumed.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final Application app = RuntimeEnvironment.getApplication();

    /** A phone with a new device id, so its first login registers a new account. */
    public PhoneDriver() {
        // A random UUID gives every such phone an ANDROID_ID no earlier phone used.
        this("device-" + java.util.UUID.randomUUID());
    }

    /**
     * Every driver built in this class loader. closeAll empties it, so each test starts with none.
     */
    private static final List<PhoneDriver> OPEN = new ArrayList<>();

    /** Leaves the app on every phone of the test that ends. */
    public static void closeAll() {
        for (PhoneDriver phone : OPEN) phone.close();
        OPEN.clear();
    }

    public PhoneDriver(String deviceId) {
        // Registered first, so closeAll reaches this phone even if the set-up below throws.
        OPEN.add(this);
        FreshProcess.start();
        // Clears the server's state before this phone's app talks to it.
        StandIn.post("/control/reset", "{}");
        // The phone plays any sound the app asks for (a 3 s clip), as a real player would.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The id is written before any activity starts, so the app sees this device id from its
        // first screen.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    /** Starts the manifest's launcher activity, as the home screen would. */
    public Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launcher);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), PackageManager.GET_META_DATA);
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            stack.add(controller);
            controller.setup();
            return controller.get();
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException("No activity for " + intent, e);
        }
    }

    /**
     * null when no activity is on the stack, as after close().
     */
    public Activity foreground() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for millis of real time, starting and finishing activities on the way. */
    public void run(long millis) {
        // Each pass advances the looper clock 50 ms and sleeps 20 ms of wall time, so the app's
        // own threads get real time too. run(300) makes at most about 15 passes. The do-while
        // makes run(0) still do one pass.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again and the remaining time is skipped.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** A new device's first start: fast login, skip registration, the main screen. */
    public static PhoneDriver newUserOnMain() {
        // Each wait allows 8 s, and a failed wait fails the test on the spot with the phone left
        // where it stopped.
        PhoneDriver phone = new PhoneDriver();
        phone.launch();
        org.junit.Assert.assertTrue(phone.waitFor(LoginActivity.class, 8000));
        phone.tap("btn_fast_login");
        org.junit.Assert.assertTrue(phone.waitFor(RegistrationActivity.class, 8000));
        phone.tap("skip");
        org.junit.Assert.assertTrue(phone.waitFor(MainActivity.class, 8000));
        return phone;
    }

    /** Runs until condition holds or timeoutMillis pass; returns whether it held. */
    public boolean runUntil(java.util.function.BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        // The condition is checked before any running, so one that already holds returns true at
        // once without advancing the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            run(100);
        }
        return true;
    }

    /** Runs until an activity of this class is in front. */
    public boolean waitFor(Class<? extends Activity> activity, long timeoutMillis) {
        // isInstance is false for null, so an empty stack keeps waiting.
        return runUntil(() -> activity.isInstance(foreground()), timeoutMillis);
    }

    /** Leaves the app and starts it again from the launcher, keeping its stored data. */
    public Activity restart() {
        // Only the activities end. The driver, its device id and the app's stored data stay as
        // they were.
        close();
        return launch();
    }

    /** Starts the activities that the app asked for and destroys those it finished. */
    public void settle() {
        // At most 20 started intents per call, which stops two activities that start each other
        // from looping forever. Any still queued are left for the next run() pass.
        for (int guard = 0; guard < 20; guard++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                // Finished activities are handled only once no intents are left. The stack is
                // copied because finish() removes from it.
                for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                    if (c.get().isFinishing()) finish(c.get());
                }
                showSurfaces();
                return;
            }
            if (next.getComponent() == null) {
                // An implicit intent gets the component the package manager resolves, or stays
                // null when nothing matches.
                next.setComponent(resolve(next));
            }
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                // An intent for another app (the store, a browser): recorded, not started.
                startedElsewhere.add(next);
                continue;
            }
            start(next);
        }
    }

    public final List<Intent> startedElsewhere = new ArrayList<>();

    /**
     * Weak keys let destroyed views be collected. add() returns false for a view already served,
     * so each surface is created only once.
     */
    private final java.util.Set<SurfaceView> shownSurfaces =
            java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /**
     * Gives each SurfaceView laid out on the foreground screen its surface once, as the device's
     * compositor does: its holder's callbacks get surfaceCreated, then surfaceChanged.
     */
    private void showSurfaces() {
        Activity activity = foreground();
        if (activity != null) showSurfaces(activity.getWindow().getDecorView());
    }

    private void showSurfaces(View view) {
        // Hidden subtrees are skipped, and a surface inside one gets its callbacks when it first
        // shows.
        if (view.getVisibility() != View.VISIBLE) return;
        // A width above zero means the view has been laid out, so surfaceChanged gets real sizes.
        if (view instanceof SurfaceView && view.getWidth() > 0 && shownSurfaces.add((SurfaceView) view)) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
            // The callbacks are copied, so a callback that adds or removes callbacks does not
            // break the loop.
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
            holder.emitSurfaceChanged(PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) showSurfaces(group.getChildAt(i));
        }
    }

    /**
     * Returns null when no activity handles the intent, and settle() then treats the intent as one
     * for another app.
     */
    private ComponentName resolve(Intent intent) {
        android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return info == null || info.activityInfo == null ? null
                : new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    private void finish(Activity activity) {
        // A removed controller goes through pause, stop and destroy. Only when it was the top is
        // the new top resumed, because lower entries were never resumed again. An activity missing
        // from the stack is ignored.
        for (int i = 0; i < stack.size(); i++) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get() == activity) {
                boolean top = i == stack.size() - 1;
                stack.remove(i);
                c.pause().stop().destroy();
                if (top && !stack.isEmpty()) stack.get(stack.size() - 1).resume();
                return;
            }
        }
    }

    /** Presses back on the foreground window: a showing dialog first, else the activity. */
    public void back() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            // The back key goes to the dialog as the key events a device sends, so its key
            // listener sees them before the dialog's own back handling.
            KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            dialog.dispatchKeyEvent(down);
            dialog.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
        } else if (foreground() != null) {
            foreground().onBackPressed();
        }
        run(200);
    }

    /** Taps the view with this id name, or else the view whose text is this (an item of a list or grid through its adapter view). */
    public boolean tap(String idOrText) {
        View view = find(idOrText);
        if (view == null) return false;
        View clickable = view;
        // Walks up from the found view to the nearest ancestor with a click listener. The walk
        // stops at the decor view, whose parent is not a View.
        while (clickable != null && !clickable.hasOnClickListeners() && clickable.getParent() instanceof View) {
            if (clickable.getParent() instanceof AdapterView) {
                // An item of a list or grid: its adapter view handles the tap.
                AdapterView<?> list = (AdapterView<?>) clickable.getParent();
                int position = list.getPositionForView(clickable);
                // The position comes from the adapter view, so the item's own listener gets the
                // right position and id.
                list.performItemClick(clickable, position, list.getItemIdAtPosition(position));
                run(300);
                return true;
            }
            clickable = (View) clickable.getParent();
        }
        (clickable != null && clickable.hasOnClickListeners() ? clickable : view).performClick();
        run(300);
        return true;
    }

    /**
     * Drags a finger across the view with this id name or text, as a user scrolls a list or pulls
     * it: up (finger towards the top, to see what is below or pull up for more) or down (to pull
     * down for a refresh). The touch goes in at the window, so the layouts around the view see it.
     */
    public boolean swipe(String idOrText, boolean up) {
        return swipe(idOrText, up ? "up" : "down");
    }

    /** As swipe(idOrText, up), in any of the directions up, down, left (to see the next page) and right. */
    public boolean swipe(String idOrText, String direction) {
        boolean across = direction.equals("left") || direction.equals("right");
        // "up" and "left" both move the finger toward smaller coordinates. Any other word acts as
        // "down".
        boolean up = direction.equals("up") || direction.equals("left");
        // getIdentifier returns 0 when there is no such id name, and then matching goes by exact
        // text.
        int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
        List<View> matches = new ArrayList<>();
        for (View root : windows()) collectOnScreen(root, id, idOrText, matches);
        if (matches.isEmpty()) return false;
        View view = matches.get(0);
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        float start = across ? shown.left : shown.top;
        float length = across ? shown.width() : shown.height();
        float other = across ? shown.exactCenterY() : shown.exactCenterX();
        // Example: a list shown from y 100 to 500 swiped up starts at 100 + 400 × 0.8 = 420 and
        // ends at 100 + 400 × 0.2 = 180, along its centre x.
        float from = start + length * (up ? 0.8f : 0.2f);
        float to = start + length * (up ? 0.2f : 0.8f);
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        // Ten moves 30 ms apart, then the up at 330 ms, all from one down time, make one gesture
        // that scrolling layouts read as a drag.
        touch(root, down, down, MotionEvent.ACTION_DOWN, across, from, other);
        for (int i = 1; i <= 10; i++) {
            touch(root, down, down + 30L * i, MotionEvent.ACTION_MOVE, across, from + (to - from) * i / 10f, other);
        }
        touch(root, down, down + 330, MotionEvent.ACTION_UP, across, to, other);
        run(500);
        return true;
    }

    /** Views with this id (or else this text) that show on the screen, not on a page beside it. */
    private void collectOnScreen(View view, int id, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        // With an id, only ids count. Without one, only a TextView whose whole text equals the
        // string counts. Children of a match are still searched.
        boolean match = id != 0 ? view.getId() == id
                : view instanceof TextView && String.valueOf(((TextView) view).getText()).equals(text);
        // getGlobalVisibleRect is false for a view wholly off screen, such as one on a
        // neighbouring page.
        if (match && view.getGlobalVisibleRect(new android.graphics.Rect())) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectOnScreen(group.getChildAt(i), id, text, found);
        }
    }

    private static void touch(View root, long down, long time, int action, boolean across, float along, float other) {
        // The along coordinate becomes x for a sideways swipe and y otherwise. The event is
        // recycled after dispatch because it came from the pool.
        MotionEvent event = MotionEvent.obtain(down, time, action, across ? along : other, across ? other : along, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    public boolean type(String id, String text) {
        View view = find(id);
        // False both when nothing is found and when the match is not an EditText. setText replaces
        // any text already there.
        if (!(view instanceof EditText)) return false;
        ((EditText) view).setText(text);
        run(100);
        return true;
    }

    /** Finds a visible view by id name, then by exact text, then by text that contains the words. */
    public View find(String idOrText) {
        // All windows are searched by id before any by text, and the dialog window comes first in
        // each pass. A text "10" is matched exactly before a longer text such as "100" matches by
        // containing it.
        for (View root : windows()) {
            int id = app.getResources().getIdentifier(idOrText, "id", app.getPackageName());
            View byId = id == 0 ? null : findVisibleById(root, id);
            if (byId != null) return byId;
        }
        for (View root : windows()) {
            View byText = findText(root, idOrText, true);
            if (byText != null) return byText;
        }
        for (View root : windows()) {
            View byText = findText(root, idOrText, false);
            if (byText != null) return byText;
        }
        return null;
    }

    /**
     * Depth first in child order: the first visible match wins, and a view inside a hidden parent
     * is never returned.
     */
    private View findVisibleById(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findVisibleById(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View findText(View view, String text, boolean exact) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView) {
            String t = String.valueOf(((TextView) view).getText());
            if (exact ? t.equals(text) : t.contains(text)) return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The foreground windows, topmost first: showing dialogs and dialog fragments, then the activity. */
    public List<View> windows() {
        // At most two roots: the top dialog's decor view, then the foreground activity's.
        List<View> roots = new ArrayList<>();
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        Activity activity = foreground();
        if (activity != null) roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    public Dialog topDialog() {
        Activity activity = foreground();
        // Dialog fragments are preferred over the list of plain dialogs. Only a FragmentActivity
        // is searched for them.
        if (activity instanceof FragmentActivity) {
            Dialog fromFragment = dialogOf(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
            if (fromFragment != null) return fromFragment;
        }
        // The newest dialog of this activity still showing: one shown over another and dismissed
        // leaves the other.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            // The dialog's context is unwrapped, so a dialog built on a themed wrapper of the
            // activity still counts as the activity's.
            if (dialog.isShowing() && activityOf(dialog.getContext()) == activity) return dialog;
        }
        return null;
    }

    private static Activity activityOf(android.content.Context context) {
        // Unwraps ContextWrappers until it reaches an Activity. It returns null for a context that
        // has none in its chain, such as the application.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private Dialog dialogOf(List<Fragment> fragments) {
        // Newest fragment first, and a fragment's children before the fragment itself, so a nested
        // dialog wins over its parent's. Fragments that are not added are skipped.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.isAdded()) {
                Dialog inner = dialogOf(f.getChildFragmentManager().getFragments());
                if (inner != null) return inner;
                if (f instanceof DialogFragment) {
                    Dialog d = ((DialogFragment) f).getDialog();
                    if (d != null && d.isShowing()) return d;
                }
            }
        }
        return null;
    }

    /** The texts of the foreground windows, in drawing order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        List<View> roots = windows();
        // The roots are walked in reverse, so the activity's texts come first and a dialog's last,
        // as they are drawn.
        for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), texts);
        return texts;
    }

    private void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            // Empty and null texts are left out.
            if (t != null && t.length() > 0) texts.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the foreground activity and any dialog over it into a PNG. */
    public void screenshot(File file) throws java.io.IOException {
        Activity activity = foreground();
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero size, so a decor view that was never laid out gives a
        // 1 by 1 image.
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View dv = dialog.getWindow().getDecorView();
            // The screen is dimmed with half-alpha black and the dialog is drawn centred over it.
            // On the 540 by 1080 pixel screen of SCREEN, a 480 by 300 dialog is drawn at (30,
            // 390).
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.save();
            canvas.translate(Math.max(0, (width - dv.getWidth()) / 2f), Math.max(0, (height - dv.getHeight()) / 2f));
            dv.draw(canvas);
            canvas.restore();
        }
        // Creates target/phone on first use. PNG is lossless, so the quality argument has no
        // effect.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public String describe() {
        Activity activity = foreground();
        return "foreground: " + (activity == null ? "none" : activity.getClass().getName())
                + (topDialog() != null ? " (dialog showing)" : "") + "\ntexts: " + texts();
    }

    /** Ends every activity, newest first, as leaving the app does. */
    public void close() {
        // Newest first, like leaving the app. The stack is cleared even when an activity fails to
        // end, so foreground() is null afterwards.
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                stack.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity that already went away
            }
        }
        stack.clear();
    }
}
