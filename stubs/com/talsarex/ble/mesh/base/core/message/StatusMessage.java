/* Stand-in for the mesh SDK's incoming status: a subclass parses the raw params of its opcode. */
package com.talsarex.ble.mesh.base.core.message;

public abstract class StatusMessage {
    public abstract void parse(byte[] params);
}
