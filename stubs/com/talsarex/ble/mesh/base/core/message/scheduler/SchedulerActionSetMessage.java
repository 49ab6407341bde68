/* Stand-in for the mesh SDK's Scheduler Action Set. Params: the packed register entry. */
package com.talsarex.ble.mesh.base.core.message.scheduler;

import com.talsarex.ble.mesh.base.core.message.MeshMessage;
import com.talsarex.ble.mesh.base.core.message.Opcode;
import com.talsarex.ble.mesh.base.entity.Scheduler;

public class SchedulerActionSetMessage extends MeshMessage {
    private SchedulerActionSetMessage(int address, int appKeyIndex, boolean ack, int rspMax, byte[] params) {
        super(address, appKeyIndex, ack ? Opcode.SCHD_ACTION_SET : Opcode.SCHD_ACTION_SET_NOACK,
                ack ? Opcode.SCHD_ACTION_STATUS : null, rspMax, params);
    }

    public static SchedulerActionSetMessage getSimple(int address, int appKeyIndex, Scheduler scheduler,
                                                      boolean ack, int rspMax) {
        return new SchedulerActionSetMessage(address, appKeyIndex, ack, rspMax, scheduler.toBytes());
    }
}
