// Stand-in for the yc video kernel (com.yc.kernel.factory): makes the engine a VideoPlayer plays with.
package com.yc.kernel.factory;

import com.yc.kernel.impl.ijk.IjkVideoPlayer;

public interface PlayerFactory {

    IjkVideoPlayer createPlayer();
}
