/* Stand-in for the mesh SDK's notification: a status from node {@code src}, parsed and raw. */
package com.talsarex.ble.mesh.base.core.message;

public class NotificationMessage {
    private final int src;
    private final StatusMessage statusMessage;
    private final byte[] params;

    public NotificationMessage(int src, StatusMessage statusMessage, byte[] params) {
        this.src = src;
        this.statusMessage = statusMessage;
        this.params = params;
    }

    public int getSrc() {
        return src;
    }

    public StatusMessage getStatusMessage() {
        return statusMessage;
    }

    public byte[] getParams() {
        return params;
    }
}
