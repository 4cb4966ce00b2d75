package ad.event;

import java.util.Locale;

/**
 * 广告位内容位置类型
 */
public enum ContentSlotType {
    NO_VALUE, //默认值
    VIDEO_CELL, //子item
    VIDEO_HEAD,//头部视频
    LIVE_CELL,//直播子集cell
    LIVE_CARD;//直播card item cell


    /**
     * Lower-cases the constant name, e.g. VIDEO_HEAD gives "video_head".
     */
    public String toLowerCaseName() {
        return this.name().toLowerCase(Locale.ROOT);
    }
}
