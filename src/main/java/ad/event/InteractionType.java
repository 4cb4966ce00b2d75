package ad.event;

import java.util.Locale;

/**
 *
 * 广告交互方式
 */

public enum  InteractionType {

    CLICK,
    DRAW;  //展开式
    /**
     * Lower-cases the constant name, e.g. DRAW gives "draw".
     */
    public String toLowerCaseName() {
        return this.name().toLowerCase(Locale.ROOT);
    }

}
