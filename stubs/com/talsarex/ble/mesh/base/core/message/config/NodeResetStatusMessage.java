/* Stand-in for the mesh SDK's Config Node Reset Status; it has no params. */
package com.talsarex.ble.mesh.base.core.message.config;

import com.talsarex.ble.mesh.base.core.message.StatusMessage;

public class NodeResetStatusMessage extends StatusMessage {
    @Override
    public void parse(byte[] params) {
    }
}
