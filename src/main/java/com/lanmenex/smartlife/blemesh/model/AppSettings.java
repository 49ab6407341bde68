package com.lanmenex.smartlife.blemesh.model;

public class AppSettings {
    /**
     * Whether nodes report their on/off state through the online-status channel; when they don't,
     * an on/off set asks for one status reply.
     */
    public static final boolean ONLINE_STATUS_ENABLE = false;
}
