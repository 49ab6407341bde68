/* Stand-in for the mesh SDK's Generic OnOff Get. */
package com.talsarex.ble.mesh.base.core.message.generic;

import com.talsarex.ble.mesh.base.core.message.MeshMessage;
import com.talsarex.ble.mesh.base.core.message.Opcode;

public class OnOffGetMessage extends MeshMessage {
    private OnOffGetMessage(int address, int appKeyIndex, int rspMax) {
        super(address, appKeyIndex, Opcode.G_ONOFF_GET, Opcode.G_ONOFF_STATUS, rspMax, new byte[0]);
    }

    public static OnOffGetMessage getSimple(int address, int appKeyIndex, int rspMax) {
        return new OnOffGetMessage(address, appKeyIndex, rspMax);
    }
}
