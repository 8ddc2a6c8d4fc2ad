/*
 * Returns the same random id on every call once it is stored; clearing app data or removing
 * deviceId makes the next call create a new one.
 */
package com.teldalia.play0974.ui.utils;

import android.content.Context;

import java.util.UUID;

/**
 * An id for this install: a random UUID made on first use and kept in preferences.
 */
public class DeviceIdUtil {

    public static String getDeviceId(Context context) {
        String id = (String) SPUtils.get(context, "deviceId", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SPUtils.put(context, "deviceId", id);
        }
        return id;
    }
}
