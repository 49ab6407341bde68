package com.lanmenex.smartlife.blemesh

import com.lanmenex.smartlife.blemesh.model.MeshInfo
import com.lanmenex.smartlife.blemesh.model.NodeInfo
import com.talsarex.ble.mesh.MeshService
import com.talsarex.ble.mesh.base.core.message.MeshMessage
import com.talsarex.ble.mesh.base.core.message.config.NodeResetMessage
import com.talsarex.ble.mesh.base.foundation.Event
import com.talsarex.ble.mesh.base.foundation.EventHandler
import com.talsarex.ble.mesh.base.foundation.EventListener

/**
 * The app's side of the mesh: keeps the network's MeshInfo, hands messages to the radio and passes
 * each of the radio's events to the listeners of its type.
 */
class BleMeshManager private constructor() : EventHandler {
    var meshInfo: MeshInfo? = null
        private set
    private val eventListeners = HashMap<String, MutableList<EventListener<String>>>()

    fun setup(meshInfo: MeshInfo) {
        this.meshInfo = meshInfo
        MeshService.getInstance().init(this)
    }

    fun addEventListener(type: String, listener: EventListener<String>) {
        eventListeners.getOrPut(type) { ArrayList() }.add(listener)
    }

    fun getDevice(deviceId: String): NodeInfo? = meshInfo?.getDeviceByMacAddress(deviceId)

    /** Resets the node: it leaves the network and answers with a NodeResetStatusMessage. */
    fun removeDevice(meshAddress: Int): Boolean = sendMeshMessage(NodeResetMessage(meshAddress))

    fun sendMeshMessage(message: MeshMessage): Boolean = MeshService.getInstance().sendMeshMessage(message)

    override fun onEventHandle(event: Event<String>) {
        eventListeners[event.type]?.toList()?.forEach { it.performed(event) }
    }

    companion object {
        private val INSTANCE = BleMeshManager()

        @JvmStatic
        fun getInstance(): BleMeshManager = INSTANCE
    }
}
