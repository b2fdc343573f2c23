/*
 * Wraps a Gson JsonObject that may be null so callers can walk nested keys and read strings
 * without their own checks. Each missed lookup yields either a null string or another wrapper over
 * null.
 */
package com.norrolio.l4_clean.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Null-safe reads on a JsonObject that may itself be null.
 */
public class JsonHelper {

    private final JsonObject object;

    private JsonHelper(JsonObject object) {
        this.object = object;
    }

    public static JsonHelper from(JsonObject object) {
        return new JsonHelper(object);
    }

    public boolean isNull() {
        return object == null;
    }

    public String getString(String key) {
        if (object == null) {
            return null;
        }
        JsonElement element = object.get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        // Numbers and booleans come back as their text.
        return element.getAsString();
    }

    public JsonHelper getAsJsonHelper(String key) {
        if (object == null) {
            return from(null);
        }
        JsonElement element = object.get(key);
        // A key that holds a string or an array is treated as missing, not as an error.
        if (element == null || !element.isJsonObject()) {
            return from(null);
        }
        return from(element.getAsJsonObject());
    }

    public <T> T as(Class<T> cls) {
        // Gson returns null for a null element, so a wrapper over null yields a null bean.
        return new Gson().fromJson(object, cls);
    }
}
