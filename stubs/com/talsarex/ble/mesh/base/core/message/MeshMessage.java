/*
 * Stand-in for the mesh SDK's outgoing message, written from this project's callers: destination,
 * opcode, parameters laid out as the Bluetooth Mesh models define them, and the status opcode that
 * answers it when acknowledged.
 */
package com.talsarex.ble.mesh.base.core.message;

public class MeshMessage {
    /** No reply is expected. */
    public static final int OPCODE_INVALID = -1;

    protected int destinationAddress;
    protected int appKeyIndex;
    protected int opcode = OPCODE_INVALID;
    protected int responseOpcode = OPCODE_INVALID;
    protected int responseMax;
    protected int tidPosition = -1;
    protected byte[] params;

    protected MeshMessage() {
    }

    /** {@code responseOpcode} null: unacknowledged. */
    protected MeshMessage(int destinationAddress, int appKeyIndex, Opcode opcode, Opcode responseOpcode,
                          int responseMax, byte[] params) {
        this.destinationAddress = destinationAddress;
        this.appKeyIndex = appKeyIndex;
        this.opcode = opcode.value;
        this.responseOpcode = responseOpcode == null ? OPCODE_INVALID : responseOpcode.value;
        this.responseMax = responseMax;
        this.params = params;
    }

    public int getDestinationAddress() {
        return destinationAddress;
    }

    public int getOpcode() {
        return opcode;
    }

    public byte[] getParams() {
        return params;
    }

    public int getResponseOpcode() {
        return responseOpcode;
    }

    public int getResponseMax() {
        return responseMax;
    }

    public int getTidPosition() {
        return tidPosition;
    }

    public void setTidPosition(int tidPosition) {
        this.tidPosition = tidPosition;
    }
}
