package com.lanmenex.smartlife.blemesh.model;

/** The product ids (PID, 4 hex digits) of the mesh products that need their own handling. */
public enum PidConfig {
    MESH_ZDK_RADAR("0B01");

    public final String devPid;

    PidConfig(String devPid) {
        this.devPid = devPid;
    }
}
