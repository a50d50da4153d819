/*
 * Subclasses Gson's TypeToken to capture List<? extends UserInfo.Media> at runtime.
 */
package com.example.myapplication.db;

import com.example.myapplication.model.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MediaListTypeToken extends TypeToken<List<? extends UserInfo.Media>> {
}
