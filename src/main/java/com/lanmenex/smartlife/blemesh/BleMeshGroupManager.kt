/*
 * Adds or removes a mesh node's model subscriptions for a group address, one model at a time, and
 * reports the result through OnGroupActionListener. addDeviceToGroup and removeDeviceFromGroup
 * store the node, group and operation type in shared fields. setNextModel then sends a
 * subscription-set message for the current model and arms a 3-second failure timer on the main
 * looper. The event listener moves to the next model when that node replies with a success status,
 * and reports failure otherwise. Starting a new operation overwrites the fields of any running
 * one.
 */
package com.lanmenex.smartlife.blemesh

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.talsarex.ble.mesh.base.core.message.MeshSigModel
import com.talsarex.ble.mesh.base.core.message.config.ConfigStatus
import com.talsarex.ble.mesh.base.core.message.config.ModelSubscriptionSetMessage
import com.talsarex.ble.mesh.base.core.message.config.ModelSubscriptionStatusMessage
import com.talsarex.ble.mesh.base.foundation.EventListener
import com.talsarex.ble.mesh.base.foundation.event.StatusNotificationEvent
import com.lanmenex.smartlife.blemesh.model.MeshInfo
import com.lanmenex.smartlife.blemesh.model.NodeInfo

/**
 * 蓝牙组关系维护类
 */
class BleMeshGroupManager private constructor(
    private val mesh: MeshInfo?,
    private val context: Application
) {
    /**
     * Group address, operation type and model position of the running sequence; modelIndex indexes
     * models.
     */
    private var opGroupAdr = 0
    private var opType = 0
    private var modelIndex = 0
    /**
     * Node whose replies are awaited; while it is null, status events are ignored and setNextModel
     * sends nothing.
     */
    private var deviceInfo: NodeInfo? = null
    var onGroupActionListener: OnGroupActionListener? = null

    private val models: Array<MeshSigModel> by lazy { createModels() }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared instance, so removeCallbacks can cancel the pending timeout before a new one is
     * posted.
     */
    private val failedRunnable: Runnable = FailedRunnable()


    private fun createModels(): Array<MeshSigModel> {
        return MeshSigModel.getDefaultSubList()
    }

    private val eventListener =
        EventListener<String> { event ->
            when (event?.type) {
                MODEL_STATUS_MESSAGE_EVENT -> {
                    val statusEvent = event as StatusNotificationEvent
                    val data = statusEvent.notificationMessage
                    val statusMessage = data.statusMessage as ModelSubscriptionStatusMessage
                    LogUtils.e("src" + data.src + "status:" + statusMessage.status.toInt())
                    val src = data.src
                    // Replies from other nodes are ignored, so a stray status cannot advance or
                    // fail the current sequence.
                    if (deviceInfo != null && src == deviceInfo!!.meshAddress) {
                        if (statusMessage.status.toInt() == ConfigStatus.SUCCESS.code) {
                            LogUtils.e("src:" + statusMessage.address + "model:" + modelIndex)
                            modelIndex++
                            setNextModel()
                        } else {
                            LogUtils.e("src fail modelIndex :$modelIndex")
                            // The timeout is cancelled here so onFail is not reported a second
                            // time when the timer fires.
                            handler.removeCallbacks(failedRunnable)
                            if (onGroupActionListener != null) {
                                onGroupActionListener!!.onFail(deviceInfo)
                            }
                        }
                    }
                }
                "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED" -> {
                    onGroupActionListener?.onNetworkState(false)
                }
                "com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED" -> {
                    onGroupActionListener?.onNetworkState(true)
                }
            }
        }

    init {
        // The same listener is registered for three event types and tells them apart by
        // event.type.
        BleMeshManager.getInstance().addEventListener(MODEL_STATUS_MESSAGE_EVENT, eventListener)
        BleMeshManager.getInstance()
            .addEventListener("com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED", eventListener)
        BleMeshManager.getInstance()
            .addEventListener("com.telink.ble.mesh.EVENT_TYPE_NODE_STATUS_CHANGED", eventListener)
    }

    fun createGroup(): Int {
        // Returns -1 when no MeshInfo was given.
        return mesh?.createGroup() ?: -1
    }

    fun removeGroup(address: Int) {
        mesh?.removeGroup(address)
    }

    /**
     * 添加设备至某一级分组中
     */
    fun addDeviceToGroup(macAddress: String, groupAddress: Int) {
        val deviceInfo = mesh?.getDeviceByMacAddress(macAddress)
        // Operation type 0 is passed for adding and 1 for removing; unknown MAC addresses are
        // silently ignored.
        if (deviceInfo != null) setDeviceGroupAction(deviceInfo, groupAddress, 0)
    }

    /**
     * 从一级分组中移除设备
     */
    fun removeDeviceFromGroup(macAddress: String, groupAddress: Int) {
        val deviceInfo = mesh?.getDeviceByMacAddress(macAddress)
        if (deviceInfo != null) setDeviceGroupAction(deviceInfo, groupAddress, 1)
    }

    /**
     * 获取设备的分组等详情
     */
    fun getNodeInfoDetail(macAddress: String): NodeInfo? {
        return mesh?.getDeviceByMacAddress(macAddress)
    }

    /**
     * 添加设备至某一级分组中
     */
    fun addDeviceToGroup(deviceInfo: NodeInfo, groupAddress: Int) {
        setDeviceGroupAction(deviceInfo, groupAddress, 0)
    }

    /**
     * 从一级分组中移除设备
     */
    fun removeDeviceFromGroup(deviceInfo: NodeInfo, groupAddress: Int) {
        setDeviceGroupAction(deviceInfo, groupAddress, 1)
    }

    private fun setDeviceGroupAction(deviceInfo: NodeInfo, groupAddress: Int, opType: Int) {
        LogUtils.e("macAddress: " + deviceInfo.macAddress + ", groupAddress : " + groupAddress + ", opType : " + opType)
        this.deviceInfo = deviceInfo
        // Every new operation restarts from the first model.
        modelIndex = 0
        this.opType = opType
        this.opGroupAdr = groupAddress
        setNextModel()
    }

    inner class FailedRunnable : Runnable {
        override fun run() {
            LogUtils.e(" fail Runnable ...")
            if (onGroupActionListener != null) {
                onGroupActionListener!!.onFail(deviceInfo)
            }
        }
    }

    private fun setNextModel() {
        handler.removeCallbacks(failedRunnable)
        // Passing null clears every pending callback and message on this handler, not only the
        // timeout.
        handler.removeCallbacksAndMessages(null)
        if (deviceInfo != null) {
            LogUtils.e("ele send modelIndex:$modelIndex")
            // For example, with three models, a success reply for index 2 sets modelIndex to 3,
            // which is greater than 2, so onSuccess fires and the index resets.
            if (modelIndex > models.size - 1) {
                modelIndex = 0
                if (onGroupActionListener != null) {
                    onGroupActionListener!!.onSuccess(deviceInfo!!)
                }
                return
            }
            val adr = deviceInfo!!.getTargetEleAdr(models[modelIndex].modelId)
            // A model with no matching element address is skipped without sending, by recursing
            // with the next index.
            if (adr == -1) {
                LogUtils.e("ele adr is error")
                modelIndex++
                setNextModel()
                return
            }
            // Only the vendor server model is sent as non-SIG.
            val isSig = models[modelIndex].modelId != MeshSigModel.SIG_MD_VENDOR_SERVER.modelId
            val message = ModelSubscriptionSetMessage.getSimple(
                deviceInfo!!.meshAddress,
                opType,
                adr,
                opGroupAdr,
                models[modelIndex].modelId,
                isSig
            )
            BleMeshManager.getInstance().sendMeshMessage(message)
            // If no status arrives within 3000 ms, failedRunnable reports onFail; a success reply
            // cancels it through setNextModel.
            handler.postDelayed(failedRunnable, 3000)
        }
    }

    /**
     * 设备重置，执行相关的操作
     *
     * @param macAddress              目标设备
     * @param groupAddress            需要重置的组号
     * @param mOPType                 重置或者添加
     */
    fun sendRemoveMessage(macAddress: String, groupAddress: Int, mOPType: Int) {
        // Sends only for the models at index 0 and 1, with no timeout and no listener callbacks.
        val deviceInfo = mesh?.getDeviceByMacAddress(macAddress)
        if (deviceInfo != null) {
            buildMessage(deviceInfo, groupAddress, mOPType, 0)
            buildMessage(deviceInfo, groupAddress, mOPType, 1)
        }
    }

    private fun buildMessage(
        nodeInfo: NodeInfo?,
        groupAdr: Int,
        mOPType: Int,
        index: Int
    ) {
        // Clearing deviceInfo makes the event listener ignore the replies to these messages and
        // stops any running sequence from advancing.
        deviceInfo = null
        if (nodeInfo == null) {
            return
        }
        // Throws if models has fewer entries than index + 1.
        val adr = nodeInfo.getTargetEleAdr(models[index].modelId)
        if (adr == -1) {
            LogUtils.e("ele adr is error")
            return
        }
        val isSig = models[index].modelId != MeshSigModel.SIG_MD_VENDOR_SERVER.modelId
        val message = ModelSubscriptionSetMessage.getSimple(
            nodeInfo.meshAddress,
            mOPType,
            adr,
            groupAdr,
            models[index].modelId,
            isSig
        )
        BleMeshManager.getInstance().sendMeshMessage(message)
    }

    fun clear() {
        // Dropping the listener means a timeout that is still pending later finds no one to report
        // to.
        onGroupActionListener = null
        deviceInfo = null
        modelIndex = 0
        opGroupAdr = 0
        opType = 0
    }

    interface OnGroupActionListener {
        fun onSuccess(deviceInfo: NodeInfo)
        fun onFail(deviceInfo: NodeInfo?)
        fun onNetworkState(online: Boolean)
    }

    companion object {
        /**
         * Event type used to receive subscription status replies is the class name of the status
         * message.
         */
        private val MODEL_STATUS_MESSAGE_EVENT =
            ModelSubscriptionStatusMessage::class.java.name

        @JvmStatic
        fun with(mesh: MeshInfo?, context: Application): BleMeshGroupManager =
            BleMeshGroupManager(mesh, context)
    }

}
