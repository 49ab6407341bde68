package com.talsarex.ble.mesh.base.core.message.vendor.zdk;

import com.talsarex.ble.mesh.base.core.message.StatusMessage;

/**
 * The status a ZDK node answers with (opcode VD_MESH_ZDK_STATUS). Its raw params, laid out as the
 * ZDK set and get messages send theirs, are read by RadarParam.parserParams.
 */
public class ZDKVendorStatusMessage extends StatusMessage {
    @Override
    public void parse(byte[] params) {
    }
}
