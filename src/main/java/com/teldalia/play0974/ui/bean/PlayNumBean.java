package com.teldalia.play0974.ui.bean;

import com.teldalia.play0974.ui.base.BaseEntity;

/**
 * Reply to a play count or play record update. Declares no members of its own.
 */
public class PlayNumBean extends BaseEntity {
}
