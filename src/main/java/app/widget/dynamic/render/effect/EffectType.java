package app.widget.dynamic.render.effect;

/**
 * The properties a keyframe animation may animate, named as templates write them and as
 * EffectTarget's setters name them (translateX for setTranslateX). TRANSLATE and SCALE animate both
 * axes: their name takes an "X" or "Y" suffix.
 */
public enum EffectType {
    BACKGROUND_COLOR("backgroundColor"),
    TRANSLATE("translate"),
    TRANSLATE_X("translateX"),
    TRANSLATE_Y("translateY"),
    SCALE("scale"),
    SCALE_X("scaleX"),
    SCALE_Y("scaleY"),
    ROTATE_X("rotateX"),
    ROTATE_Y("rotateY"),
    ROTATE_Z("rotateZ"),
    ALPHA("alpha"),
    BORDER_RADIUS("borderRadius");

    private final String name;

    EffectType(String name) {
        this.name = name;
    }

    /**
     * The type a template names, or null for a name that is none of these.
     */
    public static EffectType fromString(String name) {
        for (EffectType type : values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getPropertyName() {
        return name;
    }

    /**
     * The name without its axis: "translate" for TRANSLATE, TRANSLATE_X and TRANSLATE_Y.
     */
    public String getPrefix() {
        return name.replaceFirst("[XYZ]$", "");
    }
}
