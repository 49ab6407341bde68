/* Stand-in for the mesh SDK's Config Node Reset: the node leaves the network and answers first. */
package com.talsarex.ble.mesh.base.core.message.config;

import com.talsarex.ble.mesh.base.core.message.MeshMessage;
import com.talsarex.ble.mesh.base.core.message.Opcode;

public class NodeResetMessage extends MeshMessage {
    public NodeResetMessage(int destinationAddress) {
        super(destinationAddress, 0, Opcode.NODE_RESET, Opcode.NODE_RESET_STATUS, 1, new byte[0]);
    }
}
