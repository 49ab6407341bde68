package com.lanmenex.smartlife.blemesh.model;

/** The ways of a multi-way switch: the status key and the element offset of each. */
public enum SwitchConfig {
    SWITCH_ONE("switch1", 0),
    SWITCH_TWO("switch2", 1),
    SWITCH_THREE("switch3", 2);

    public final String keyValue;
    public final int switchIndex;

    SwitchConfig(String keyValue, int switchIndex) {
        this.keyValue = keyValue;
        this.switchIndex = switchIndex;
    }
}
