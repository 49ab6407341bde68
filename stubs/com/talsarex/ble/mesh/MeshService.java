/*
 * Stand-in for the Bluetooth-mesh SDK's radio service (a device, not rebuilt here). It records
 * every message handed to it so that a run can read what went out, and lets a caller deliver a
 * status from a node, which reaches the app as a StatusNotificationEvent, or any other event.
 */
package com.talsarex.ble.mesh;

import com.talsarex.ble.mesh.base.core.message.MeshMessage;
import com.talsarex.ble.mesh.base.core.message.NotificationMessage;
import com.talsarex.ble.mesh.base.core.message.StatusMessage;
import com.talsarex.ble.mesh.base.foundation.Event;
import com.talsarex.ble.mesh.base.foundation.EventHandler;
import com.talsarex.ble.mesh.base.foundation.event.StatusNotificationEvent;

import java.util.ArrayList;
import java.util.List;

public class MeshService {
    private static final MeshService INSTANCE = new MeshService();

    private final List<MeshMessage> sentMessages = new ArrayList<>();
    private EventHandler eventHandler;

    public static MeshService getInstance() {
        return INSTANCE;
    }

    public void init(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public boolean sendMeshMessage(MeshMessage meshMessage) {
        sentMessages.add(meshMessage);
        return true;
    }

    /** The messages sent so far, oldest first. */
    public List<MeshMessage> getSentMessages() {
        return sentMessages;
    }

    /** A status from node {@code src}: its raw params are parsed into {@code statusType}. */
    public void deliverStatus(int src, Class<? extends StatusMessage> statusType, byte[] params) throws ReflectiveOperationException {
        StatusMessage statusMessage = statusType.getDeclaredConstructor().newInstance();
        statusMessage.parse(params);
        NotificationMessage notification = new NotificationMessage(src, statusMessage, params);
        dispatchEvent(new StatusNotificationEvent(this, statusType.getName(), notification));
    }

    public void dispatchEvent(Event<String> event) {
        if (eventHandler != null) eventHandler.onEventHandle(event);
    }
}
