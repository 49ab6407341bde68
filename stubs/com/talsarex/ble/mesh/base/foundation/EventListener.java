/* Stand-in for the mesh SDK's event listener. */
package com.talsarex.ble.mesh.base.foundation;

public interface EventListener<T> {
    void performed(Event<T> event);
}
