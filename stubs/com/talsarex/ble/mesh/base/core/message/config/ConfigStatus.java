/* Stand-in for the mesh SDK's configuration status codes (Bluetooth Mesh Profile 4.3.5). */
package com.talsarex.ble.mesh.base.core.message.config;

public enum ConfigStatus {
    SUCCESS(0x00);

    public final int code;

    ConfigStatus(int code) {
        this.code = code;
    }
}
