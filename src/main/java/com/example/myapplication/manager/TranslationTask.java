/*
 * Translates a single text into the device's language by posting it to the translation host from
 * the build config and emitting the first translated string, or "" on failure. The same class also
 * serves as a predicate that accepts values ordered at or above a fixed threshold. Which role an
 * instance plays depends on the constructor used, since both fields are untyped and are cast
 * inside the callback.
 */
package com.example.myapplication.manager;

import com.example.myapplication.BuildConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Predicate;

import java.util.Comparator;
import java.util.Locale;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TranslationTask implements ObservableOnSubscribe, Predicate {

    /**
     * Holds the TranslationManager for the subscribe role or the Comparator for the predicate
     * role; using an instance in the other role fails with a ClassCastException.
     */
    private final Object owner;
    /**
     * Holds the text to translate, or the threshold value that test compares against.
     */
    private final Object text;

    public TranslationTask(TranslationManager manager, String text) {
        this.owner = manager;
        this.text = text;
    }

    public TranslationTask(Comparator comparator, Object contentText) {
        this.owner = comparator;
        this.text = contentText;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        TranslationManager manager = (TranslationManager) this.owner;
        String textValue = (String) this.text;
        // This check runs outside the try, so a null manager propagates out of subscribe instead
        // of emitting "".
        Objects.requireNonNull(manager);
        // Starts as "" so that a JSONException in the inner try still emits an empty result.
        String result = "";
        try {
            HttpUrl.Builder urlBuilder = HttpUrl.get(BuildConfig.TRANSLATOR_HOST).newBuilder();
            urlBuilder.encodedPath("/translate");
            urlBuilder.addQueryParameter("api-version", "3.0");
            String language = Locale.getDefault().getLanguage();
            // Example: zh_TW and zh_HK both give "zh_tw", while zh_CN keeps "zh"; a language such
            // as "en" passes through unchanged.
            if ("zh".equals(language) && !"CN".equals(Locale.getDefault().getCountry())) {
                language = "zh_tw";
            }
            urlBuilder.addQueryParameter("to", language);
            HttpUrl url = urlBuilder.build();
            // A new client is built on every subscription, so no connection pool is shared between
            // translations.
            OkHttpClient okHttpClient = new OkHttpClient();
            // request body: [{"Text": text}]
            String json = new JSONArray().put(new JSONObject().put("Text", String.valueOf(textValue))).toString();
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.method("POST", requestBody);
            AppConfigManager configManager = AppConfigManager.SingletonHolder.instance;
            String key = "YOUR_MICROSOFT_TRANSLATOR_KEY";
            AppConfigManager.Config config = configManager.config;
            // With no loaded config, or a non-string value under the key, the built-in literal is
            // sent as the subscription key.
            if (config != null) {
                Object configValue = config.values.get("microsoft_translation_key");
                if (configValue instanceof String) {
                    key = (String) configValue;
                }
            }
            builder.addHeader("Ocp-Apim-Subscription-Key", key);
            builder.addHeader("Content-type", "application/json");
            Request request = builder.build();
            Call call = okHttpClient.newCall(request);
            // Runs synchronously and blocks whichever thread subscribed to this source.
            Response response = call.execute();
            // The body is read regardless of the HTTP status, so an error reply is parsed like a
            // success and usually ends in "".
            String responseString = response.body().string();
            JsonElement jelement = new JsonParser().parse(responseString);
            // A reply that is not a JSON array throws here, and the outer catch then emits "".
            JSONArray jsonArray = new JSONArray(jelement.toString());
            try {
                // A missing "translations" array gives a NullPointerException, which the inner
                // catch does not handle, so the outer one emits "".
                result = jsonArray.getJSONObject(0).optJSONArray("translations").getJSONObject(0).optString("text");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The only signal sent; onComplete and onError are never called. A failure emits "",
            // which the manager hands on as no translation.
            emitter.onNext(result);
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onNext("");
        }
    }

    @Override
    public boolean test(Object value) {
        Comparator comparator = (Comparator) this.owner;
        Object object = this.text;
        // Example: with a numeric comparator and a threshold of 5, the value 7 passes and 3 is
        // filtered out.
        return (comparator.compare(value, object) >= 0);
    }
}
