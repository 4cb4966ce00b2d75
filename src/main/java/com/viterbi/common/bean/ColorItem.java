package com.viterbi.common.bean;

/**
 * One choice of a picker: the value it stands for and the name shown for it.
 */
public class ColorItem {
    private final String value;
    private final String name;

    public ColorItem(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
