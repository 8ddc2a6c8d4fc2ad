// Stand-in for the yc video position store (com.yc.videosqllite.manager): how LocationManager keeps
// positions: whether at all, where (type 2: a SQLite database that outlives the process; any other
// type: memory), how many urls at most, and whether to log.
package com.yc.videosqllite.manager;

import android.content.Context;

public class CacheConfig {

    boolean isEffective;
    int type;
    Context context;
    int cacheMax;
    boolean log;

    public void setIsEffective(boolean isEffective) {
        this.isEffective = isEffective;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCacheMax(int cacheMax) {
        this.cacheMax = cacheMax;
    }

    public void setLog(boolean log) {
        this.log = log;
    }
}
