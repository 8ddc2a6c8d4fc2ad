// Stand-in for the yc video position store (com.yc.videosqllite.manager): the position each video url
// was left at, kept as init's CacheConfig says (the newest cacheMax urls); get answers 0 for a url
// never left.
package com.yc.videosqllite.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.yc.videosqllite.model.VideoLocation;

import java.util.LinkedHashMap;
import java.util.Map;

public class LocationManager {

    private static final LocationManager INSTANCE = new LocationManager();

    private CacheConfig config;
    private SQLiteOpenHelper database;
    private Map<String, Long> memory;

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public void init(CacheConfig cacheConfig) {
        config = cacheConfig;
        if (config.type == 2) {
            database = new SQLiteOpenHelper(config.context, "video_location.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE location (url TEXT PRIMARY KEY, position INTEGER, duration INTEGER, time INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        } else {
            memory = new LinkedHashMap<String, Long>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<String, Long> eldest) {
                    return size() > config.cacheMax;
                }
            };
        }
    }

    public void put(String url, VideoLocation location) {
        if (!config.isEffective) {
            return;
        }
        if (config.log) {
            Log.d("LocationManager", "put " + url + " at " + location.getPosition() + "/" + location.getDuration());
        }
        if (database == null) {
            memory.put(url, location.getPosition());
            return;
        }
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("position", location.getPosition());
        values.put("duration", location.getDuration());
        values.put("time", System.currentTimeMillis());
        SQLiteDatabase db = database.getWritableDatabase();
        db.insertWithOnConflict("location", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.execSQL("DELETE FROM location WHERE url NOT IN (SELECT url FROM location ORDER BY time DESC LIMIT ?)",
                new Object[]{config.cacheMax});
    }

    public long get(String url) {
        if (!config.isEffective) {
            return 0;
        }
        long position = 0;
        if (database == null) {
            Long kept = memory.get(url);
            position = kept == null ? 0 : kept;
        } else {
            try (Cursor cursor = database.getReadableDatabase().query("location", new String[]{"position"},
                    "url = ?", new String[]{url}, null, null, null)) {
                if (cursor.moveToFirst()) {
                    position = cursor.getLong(0);
                }
            }
        }
        if (config.log) {
            Log.d("LocationManager", "get " + url + " at " + position);
        }
        return position;
    }
}
