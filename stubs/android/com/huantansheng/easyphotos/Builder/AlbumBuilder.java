// Stand-in for EasyPhotos: there is no album screen here. start() hands back the newest image files
// (up to the count set) from the folder named by the system property "easyphotos.dir", or else the
// app's external Pictures folder, as if the user had picked them; with no image there it reports
// onCancel. The result comes on the main looper, as after an album screen closes.
package com.huantansheng.easyphotos.Builder;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AlbumBuilder {
    /** Names the folder a run or test puts the image to pick in. */
    public static final String DIR_PROPERTY = "easyphotos.dir";

    private static final List<String> IMAGE_EXTENSIONS =
            Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif");

    private final WeakReference<FragmentActivity> activity;

    private AlbumBuilder(FragmentActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        // isShowCamera, useWidth and imageEngine are ignored in this stub, while EasyPhotos shows
        // a camera entry in the album when asked and loads the album's images through the engine.
        Setting.count = 1;
        return new AlbumBuilder(activity);
    }

    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        Setting.fileProviderAuthority = fileProviderAuthority;
        return this;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        Setting.count = selectorMaxCount;
        return this;
    }

    public void start(SelectCallback callback) {
        FragmentActivity host = activity.get();
        if (host == null) {
            return;
        }
        String dirName = System.getProperty(DIR_PROPERTY);
        File dir = dirName != null ? new File(dirName) : host.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        final ArrayList<Photo> photos = newestImages(dir, Setting.count);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (photos.isEmpty()) {
                callback.onCancel();
            } else {
                callback.onResult(photos, false);
            }
        });
    }

    private static ArrayList<Photo> newestImages(File dir, int count) {
        ArrayList<Photo> photos = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles(File::isFile);
        if (files == null) {
            return photos;
        }
        List<File> sorted = new ArrayList<>(Arrays.asList(files));
        sorted.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : sorted) {
            if (photos.size() >= Math.max(1, count)) {
                break;
            }
            if (isImage(file)) {
                photos.add(new Photo(file.getAbsolutePath()));
            }
        }
        return photos;
    }

    /** An image is a file with an image extension, or one the platform reads an image type from. */
    private static boolean isImage(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && IMAGE_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
            return true;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outMimeType != null;
    }
}
