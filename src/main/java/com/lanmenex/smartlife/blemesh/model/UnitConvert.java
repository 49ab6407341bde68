package com.lanmenex.smartlife.blemesh.model;

import java.util.TimeZone;

/** Conversions between the app's percentages and the ranges of the mesh lighting and time models. */
public class UnitConvert {
    /** Light CTL Temperature range in Kelvin. */
    private static final int TEMP_MIN = 800;
    private static final int TEMP_MAX = 20000;

    /** Brightness 0..100 % to Light Lightness 0..65535. */
    public static int lum2lightness(int lum) {
        return lum * 0xFFFF / 100;
    }

    /** Color temperature 0..100 % to 800..20000 K. */
    public static int temp100ToTemp(int temp100) {
        return TEMP_MIN + (TEMP_MAX - TEMP_MIN) * temp100 / 100;
    }

    /** This zone's offset from UTC as the Time model sends it: in 15-minute steps, plus 64. */
    public static int getZoneOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (15 * 60 * 1000) + 64;
    }
}
