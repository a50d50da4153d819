/*
 * Subclasses Gson's TypeToken to capture List<? extends String> at runtime.
 */
package com.example.myapplication.db;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
