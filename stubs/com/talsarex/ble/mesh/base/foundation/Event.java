/* Stand-in for the mesh SDK's event: what happened, named by its type. */
package com.talsarex.ble.mesh.base.foundation;

public class Event<T> {
    private final Object sender;
    private final T type;

    public Event(Object sender, T type) {
        this.sender = sender;
        this.type = type;
    }

    public Object getSender() {
        return sender;
    }

    public T getType() {
        return type;
    }
}
