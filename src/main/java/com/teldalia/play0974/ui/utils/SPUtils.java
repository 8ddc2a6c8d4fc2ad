/*
 * Reads and writes app preferences. put and get work on the share_data file and choose the typed
 * setter or getter from the runtime class of the value or default, so a key must be read with a
 * default of the type it was written with. saveBean2Sp turns a whole object into bytes by Java
 * serialization, stores them as Base64 text in a file the caller names, and getBeanFromSp reverses
 * those steps.
 */
package com.teldalia.play0974.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * SharedPreferences helpers. put/get/remove use one shared file; the bean helpers keep a
 * Serializable object, Base64 encoded, in the named file.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Long or Boolean; any other value is stored as its toString().
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            // Storing a null string removes the key in SharedPreferences, so put with null works
            // like remove.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply writes to disk in the background, but a get right after already sees the new
        // value.
        editor.apply();
    }

    /**
     * Reads the value of the default's type, or the default when the key is absent.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // The default's class picks the getter: reading a key stored as an int with a String
        // default throws ClassCastException, and a null default falls through to getString.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * A null bean removes the entry.
     */
    public static void saveBean2Sp(Context context, Serializable bean, String fileName, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (bean == null) {
            editor.remove(key).apply();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(bean);
        } catch (IOException e) {
            // A failure such as a field that cannot be serialized is rethrown unchecked on the
            // caller's thread, and nothing is written.
            throw new IllegalStateException(e);
        }
        editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
    }

    /**
     * Returns null when nothing is stored under key, or when the stored copy no longer reads back.
     */
    public static Object getBeanFromSp(Context context, String fileName, String key) {
        String data = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
        if (data == null) {
            return null;
        }
        // Text that is not valid Base64 throws IllegalArgumentException here, outside the try.
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
