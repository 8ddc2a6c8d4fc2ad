// Stand-in for the yc video kernel (com.yc.kernel.utils): the factory for a kernel type. This stand-in
// has one kernel, IjkVideoPlayer (MediaPlayer and a play clock), so every type gets it.
package com.yc.kernel.utils;

import com.yc.kernel.factory.PlayerFactory;
import com.yc.kernel.impl.ijk.IjkVideoPlayer;

public final class PlayerFactoryUtils {

    public static PlayerFactory getPlayer(int type) {
        // The type is ignored in this stub; the library picks the kernel by it, such as ijkplayer,
        // ExoPlayer or MediaPlayer.
        return IjkVideoPlayer::new;
    }
}
