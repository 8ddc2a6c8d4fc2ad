/*
 * Unlike the paged wrappers, data is a bare list with no hasNext, so all types come in one reply.
 */
package com.teldalia.play0974.ui.bean;

import com.teldalia.play0974.ui.base.BaseEntity;
import java.util.List;

/**
 * Response wrapper whose data is the list of video types, in tab order.
 */
public class VideoTListBean extends BaseEntity {
    private List<VideoTypeBean> data;

    public List<VideoTypeBean> getData() {
        return data;
    }
}
