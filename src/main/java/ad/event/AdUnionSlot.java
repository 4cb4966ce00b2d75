package ad.event;

import java.util.Locale;

/**
 * 广告位
 *
 */
public enum  AdUnionSlot {
    NO_VALUE,//默认值
    AD_UNION_EXCITATION,//激励视频（发放自定义奖励）,
    AD_UNION_INSERT,//插屏
    AD_UNION_FEED,//信息流
    AD_UNION_DRAW;//draw
    /**
     * Lower-cases the constant name, e.g. AD_UNION_FEED gives "ad_union_feed".
     */
    public String toLowerCaseName() {
        return this.name().toLowerCase(Locale.ROOT);
    }

}
