/*
 * Uploads an image, given either as a URL or a drawable resource id, to an object store using an
 * upload policy fetched from the server. For each upload the policy is fetched first. Then, on an
 * io thread, Glide loads the image at a requested size of 2600 by 2600, it is saved as a JPEG in a
 * cache subdirectory, and it is posted as a multipart form to the policy's host. The host's JSON
 * reply is parsed for a filename. OssCallback receives that name on the main thread, or an empty
 * string when any step fails.
 */
package com.example.myapplication.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.example.myapplication.MyApplication;
import com.example.myapplication.model.BaseBean;
import com.example.myapplication.model.OssPolicy;
import com.example.myapplication.net.ApiFactory;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OssUpdateManager {
    /**
     * Volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    public static volatile OssUpdateManager instance = null;
    public final String pictureDirectory;

    public OssUpdateManager() {
        // MyApplication.instance must already be set when getInstance is first called, or this
        // line throws.
        String cacheDir = MyApplication.instance.getCacheDir().getPath();
        pictureDirectory = cacheDir + File.separator + "picture_update";
    }

    public static OssUpdateManager getInstance() {
        if (instance == null) {
            synchronized (OssUpdateManager.class) {
                if (instance == null) {
                    instance = new OssUpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Writes a JPEG at quality 80, named by the current millisecond, so two saves in the same
     * millisecond share a name and the later one overwrites. A file that cannot be written throws.
     */
    public final File saveBitmapToFile(Bitmap bitmap) throws IOException {
        String filePath = pictureDirectory + File.separator;
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File fileName = new File(filePath, System.currentTimeMillis() + ".jpg");
        filePath = fileName.getPath();
        // The bitmap is compressed into memory first, and the bytes are then written in one call.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] buffer = baos.toByteArray();
        try (FileOutputStream fos = new FileOutputStream(fileName)) {
            fos.write(buffer);
            fos.flush();
        }
        return new File(filePath);
    }

    /**
     * The url is passed back as the callback's second argument, so a caller with several uploads
     * in flight can tell which result belongs to which source.
     */
    public void uploadImageByUrl(Context context, String url, OssCallback ossCallback) {
        ApiFactory.getProvider().getMineApi().getOssPolicy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseBean<OssPolicy>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseBean<OssPolicy> bean) {
                        // The inner observable runs on an io thread because it blocks on Glide and
                        // disk I/O. Its emitter is handed to uploadToOss, which emits later from
                        // the OkHttp callback thread.
                        new ObservableCreate<String>(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                                // futureTarget.get() blocks until Glide finishes loading, and a
                                // load or save failure throws here, which reaches onError below.
                                FutureTarget<Bitmap> futureTarget = Glide.with(context).asBitmap().load(url).submit(2600, 2600);
                                File file = saveBitmapToFile(futureTarget.get());
                                // The target is cleared only after the file is written, because
                                // Glide may reuse the bitmap once its target is cleared.
                                Glide.with(context).clear(futureTarget);
                                uploadToOss(context, bean.getData(), file, emitter);
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull String s) {
                                // parseFileName yields "" for a non-zero code or unreadable JSON,
                                // so a rejected upload also reaches the callback as an empty name.
                                ossCallback.onResult(parseFileName(s), url);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // This covers Glide, file and network failures, and an empty host,
                                // all reported the same way.
                                ossCallback.onResult("", url);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                    // A failure to fetch the policy reports an empty name.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ossCallback.onResult("", url);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same steps as uploadImageByUrl but loads a resource id. It always passes "" as
     * the callback's second argument, whether the upload succeeds or fails.
     */
    public void uploadImageByResId(Context context, int resId, OssCallback ossCallback) {
        ApiFactory.getProvider().getMineApi().getOssPolicy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<BaseBean<OssPolicy>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseBean<OssPolicy> bean) {
                        new ObservableCreate<String>(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                                FutureTarget<Bitmap> futureTarget = Glide.with(context).asBitmap().load(resId).submit(2600, 2600);
                                File file = saveBitmapToFile(futureTarget.get());
                                Glide.with(context).clear(futureTarget);
                                uploadToOss(context, bean.getData(), file, emitter);
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull String s) {
                                // The second argument is "" here, since there is no URL to match
                                // the result against.
                                ossCallback.onResult(parseFileName(s), "");
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                ossCallback.onResult("", "");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failure to fetch the policy reports an empty name.
                        ossCallback.onResult("", "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * An empty host is reported to the subscriber through onError without uploading.
     */
    public void uploadToOss(Context context, OssPolicy ossPolicy, File file, ObservableEmitter<String> emitter) {
        if (TextUtils.isEmpty(ossPolicy.getHost())) {
            emitter.onError(new IOException("The upload policy has no host"));
            return;
        }
        // The part is sent as octet-stream, even though saveBitmapToFile always writes JPEG.
        MediaType mediaType = MediaType.parse("application/octet-stream");
        RequestBody fileBody = RequestBody.create(mediaType, file);

        final MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // These policy fields go out as plain form parts ahead of the file part.
        builder.addFormDataPart("ossaccessKeyId", ossPolicy.getAccessKeyId());
        builder.addFormDataPart("policy", ossPolicy.getPolicy());
        builder.addFormDataPart("signature", ossPolicy.getSignature());
        String key = "";
        String dir = ossPolicy.getDir();
        String filename = file.getName();

        // 对象名：dir + 时间戳 + 原文件扩展名
        if (!TextUtils.isEmpty(dir) && !TextUtils.isEmpty(filename)) {
            // For example, dir "img/" and file "123.jpg" give "img/" + current millis + ".jpg". A
            // name with no dot, or whose only dot is first, gets no extension. An empty dir leaves
            // key empty, and the key is still sent.
            int index = filename.lastIndexOf(".");
            if (index > 0) {
                key = filename.substring(index);
            }
            key = dir + System.currentTimeMillis() + key;
        }
        builder.addFormDataPart("key", key);
        builder.addFormDataPart("callback", ossPolicy.getCallback());
        builder.addPart(MultipartBody.Part.createFormData("file", file.getName(), fileBody));
        MultipartBody requestBody = builder.build();

        // A new client is built for every upload, so no connection pool is shared between uploads.
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        OkHttpClient okHttpClient = httpBuilder.build();
        Request.Builder request = new Request.Builder();
        request.url(ossPolicy.getHost());
        request.method("POST", requestBody);
        // enqueue returns at once. onFailure or onResponse runs later on an OkHttp thread, and
        // observeOn moves the result to the main thread.
        okHttpClient.newCall(request.build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                emitter.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is emitted whatever the HTTP status, so an error page reaches
                // parseFileName and normally yields an empty name.
                emitter.onNext(response.body().string());
            }
        });
    }

    /**
     * Expects a shape like {"code":0,"data":{"filename":"..."}}. A missing code makes getInt
     * throw, which is caught and returns "". A missing filename gives "" through optString.
     */
    public String parseFileName(String json) {
        String filename = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 0 && jsonObject.has("data")) {
                JSONObject dataObj = jsonObject.getJSONObject("data");
                filename = dataObj.optString("filename");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return filename;
    }

    /**
     * The first argument receives the parsed filename, or "" on failure. The second receives the
     * source URL, or "" for resource uploads.
     */
    public interface OssCallback {
        void onResult(String url, String dividedFrom);
    }
}
