/*
 * Stand-in for OkGo (com.lzy.okgo): the text and file parameters of one request.
 */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {

    /** Text values per key, in the order put. */
    public final Map<String, List<String>> urlParams = new LinkedHashMap<>();
    /** Files per key; any file makes the request multipart. */
    public final Map<String, File> fileParams = new LinkedHashMap<>();

    /**
     * isReplace true drops the values already put under key; false adds value beside them.
     */
    public void put(String key, String value, boolean isReplace) {
        List<String> values = urlParams.get(key);
        if (values == null || isReplace) {
            values = new ArrayList<>();
            urlParams.put(key, values);
        }
        values.add(value);
    }

    public void put(String key, int value, boolean isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, long value, boolean isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, File file) {
        fileParams.put(key, file);
    }
}
