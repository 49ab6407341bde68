/* Stand-in for the mesh SDK's event sink: the app's side that the radio service reports to. */
package com.talsarex.ble.mesh.base.foundation;

public interface EventHandler {
    void onEventHandle(Event<String> event);
}
