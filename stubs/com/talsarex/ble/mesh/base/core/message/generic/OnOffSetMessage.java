/* Stand-in for the mesh SDK's Generic OnOff Set. Params: OnOff, TID. */
package com.talsarex.ble.mesh.base.core.message.generic;

import com.talsarex.ble.mesh.base.core.message.MeshMessage;
import com.talsarex.ble.mesh.base.core.message.Opcode;

public class OnOffSetMessage extends MeshMessage {
    private OnOffSetMessage(int address, int appKeyIndex, boolean ack, int rspMax, byte[] params) {
        super(address, appKeyIndex, ack ? Opcode.G_ONOFF_SET : Opcode.G_ONOFF_SET_NOACK,
                ack ? Opcode.G_ONOFF_STATUS : null, rspMax, params);
        setTidPosition(1);
    }

    public static OnOffSetMessage getSimple(int address, int appKeyIndex, int onOff, boolean ack, int rspMax) {
        return new OnOffSetMessage(address, appKeyIndex, ack, rspMax, new byte[]{(byte) onOff, 0});
    }
}
