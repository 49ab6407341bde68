package com.talsarex.ble.mesh.base.core.message.vendor.zdk;

/**
 * One ZDK vendor command: the product id (PID, 4 hex digits), command type, command id and payload,
 * with the node address it goes to and whether a status reply is asked for.
 */
public class ZDKVendorScene {
    /** The command type of a set; a status request sends RadarCmdID.RADAR_STATUS_CMD_TYPE_GET. */
    public static final byte CMD_TYPE_SET = 0x00;

    private String pid;
    private byte cmdType = CMD_TYPE_SET;
    private final byte cmdId;
    private final byte[] payload;
    private int desAddress;
    private boolean ack;

    public ZDKVendorScene(byte cmdId, byte[] payload) {
        this.cmdId = cmdId;
        this.payload = payload;
    }

    public ZDKVendorScene(byte cmdType, byte cmdId, byte[] payload) {
        this(cmdId, payload);
        this.cmdType = cmdType;
    }

    public ZDKVendorScene(String pid, byte cmdId, byte[] payload, int desAddress, boolean ack) {
        this(cmdId, payload);
        this.pid = pid;
        this.desAddress = desAddress;
        this.ack = ack;
    }

    public ZDKVendorScene(String pid, byte cmdType, byte cmdId, byte[] payload, int desAddress, boolean ack) {
        this(pid, cmdId, payload, desAddress, ack);
        this.cmdType = cmdType;
    }

    public String getPid() {
        return pid;
    }

    public byte getCmdType() {
        return cmdType;
    }

    public byte getCmdId() {
        return cmdId;
    }

    public byte[] getPayload() {
        return payload;
    }

    public int getDesAddress() {
        return desAddress;
    }

    public boolean isAck() {
        return ack;
    }
}
