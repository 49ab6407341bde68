/*
 * Stand-in for the mesh SDK's scheduler register entry (Bluetooth Mesh Model 5.1.4.2): when an
 * action runs, packed into 80 bits.
 */
package com.talsarex.ble.mesh.base.entity;

public class Scheduler {
    private final int index, year, month, day, hour, minute, second, week, action, transTime, sceneId;

    /**
     * {@code year} 0..99 (0x64 any), {@code month} and {@code week} bit fields, {@code action} 0 off,
     * 1 on, 2 scene recall, 0xF none.
     */
    public Scheduler(int index, int year, int month, int day, int hour, int minute, int second, int week,
                     int action, int transTime, int sceneId) {
        this.index = index;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.week = week;
        this.action = action;
        this.transTime = transTime;
        this.sceneId = sceneId;
    }

    /** The fields in order, each from the lowest bit up, little-endian. */
    public byte[] toBytes() {
        long low = (index & 0xFL) | (year & 0x7FL) << 4 | (month & 0xFFFL) << 11 | (day & 0x1FL) << 23
                | (hour & 0x1FL) << 28 | (minute & 0x3FL) << 33 | (second & 0x3FL) << 39
                | (week & 0x7FL) << 45 | (action & 0xFL) << 52 | (transTime & 0xFFL) << 56;
        byte[] bytes = new byte[10];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) (low >> (8 * i));
        }
        bytes[8] = (byte) sceneId;
        bytes[9] = (byte) (sceneId >> 8);
        return bytes;
    }
}
