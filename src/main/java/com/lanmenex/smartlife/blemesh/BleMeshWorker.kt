/*
 * Works through a queue of mesh devices to remove, one at a time. For the device at the head, it
 * finds the mesh node and sends a remove command. It then waits one second for a
 * NodeResetStatusMessage from that node's address. A matching reply deletes the device row and
 * reports success. A timeout, or a device with no known node, reports failure instead. Either way
 * nextRemoveDevice drops the head and starts the next device, or calls cancel once the queue is
 * empty. The entry points, the main-looper timeout and the event listener all share isRemoving,
 * mCurrentDevice, mCurrentNode and deleteList.
 */
package com.lanmenex.smartlife.blemesh

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.talsarex.ble.mesh.base.core.message.config.NodeResetStatusMessage
import com.talsarex.ble.mesh.base.foundation.Event
import com.talsarex.ble.mesh.base.foundation.EventListener
import com.talsarex.ble.mesh.base.foundation.event.StatusNotificationEvent
import com.lanmenex.smartlife.blemesh.model.NodeInfo
import com.lanmenex.smartlife.data.database.AppDatabase
import com.lanmenex.smartlife.data.database.entity.DeviceDetail
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Singleton held by a lazy holder object, so the reset listener is registered once, on first
 * access, and stays registered for the process.
 */
class BleMeshWorker private constructor() {

    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The head is always the device in progress; contains and remove on this list rely on
     * DeviceDetail equality.
     */
    private lateinit var deleteList: MutableList<DeviceDetail>
    private var mCurrentNode: NodeInfo? = null
    private var mCurrentDevice: DeviceDetail? = null
    /**
     * True while a remove command waits for its reply or timeout; nextRemoveDevice clears it
     * before it moves on.
     */
    private var isRemoving = AtomicBoolean(false)
    private var listener: DeviceResetListener? = null

    /**
     * 监听 Mesh 重置指令
     */
    private val notifyListener: EventListener<String> = EventListener {
        if (it.type == NodeResetStatusMessage::class.java.name) {
            LogUtils.e("收到设备重置指令..")
            parseResetStatus(it)
        }
    }

    /**
     * Fires 1000 ms after a remove command when no matching reset status has arrived, reports
     * failure for the current device, and advances the queue.
     */
    private val timeOutRunnable = Runnable {
        LogUtils.e("删除超时，---")
        listener?.reset(mCurrentDevice, false)
        nextRemoveDevice()
    }

    init {
        deleteList = ArrayList<DeviceDetail>()
        BleMeshManager.getInstance().addEventListener(NodeResetStatusMessage::class.java.name, notifyListener)
    }

    companion object {
        val instance: BleMeshWorker
            get() = BleMeshWorkerHolder.instance
    }

    private object BleMeshWorkerHolder {
        val instance = BleMeshWorker()
    }

    /**
     * Returns without calling the listener when offline; otherwise merges the house's invisible
     * mesh devices into the queue, skipping ones already present.
     */
    fun startDeleteWorker(houseId: Int) {
        if (!NetworkUtils.isConnected()) return
        // 获取所有需要删除的设备
        val list = AppDatabase.getInstance(Utils.getApp())
            .deviceDao()
            .loadMeshDevInvisiableByHouseId(houseId)
        list.forEach {
            if (!deleteList.contains(it)) {
                deleteList.add(it)
            }
        }
        // The merge happens before this check, so while a removal runs the new devices wait in the
        // queue and the running chain reaches them.
        if (deleteList.isEmpty() || isRemoving.get()) {
            LogUtils.e("没有拿到删除的设备了")
            return
        }
        mCurrentDevice = deleteList[0]
        removeDevice()
    }

    fun setResetListener(mListener: DeviceResetListener) {
        listener = mListener
    }

    /**
     * Adds without a duplicate check, so the same device can appear twice and be processed twice.
     */
    fun addRemoveDevice(device: DeviceDetail) {
        if (!NetworkUtils.isConnected()) return
        deleteList.add(device)
        if (!isRemoving.get()) {
            mCurrentDevice = deleteList[0]
            removeDevice()
        }
    }

    fun queuingRemoveDevices(devices: MutableList<DeviceDetail>) {
        if (!NetworkUtils.isConnected()) {
            listener?.cancel()
            return
        }
        // While a removal runs, the devices join its queue and the running chain reaches them.
        if (isRemoving.get()) {
            devices.forEach { if (!deleteList.contains(it)) deleteList.add(it) }
            return
        }
        this.isRemoving.set(true)
        // Otherwise the caller's list becomes the queue and is shrunk as devices finish. devices
        // must not be empty, or devices[0] throws.
        this.deleteList = devices
        mCurrentDevice = devices[0]
        removeDevice()
    }

    /**
     * With no current device id this returns and leaves isRemoving as it was.
     */
    private fun removeDevice() {
        val deviceId = mCurrentDevice?.deviceId ?: return
        val device = BleMeshManager.getInstance().getDevice(deviceId)
        device?.let {
            isRemoving.set(true)
            mCurrentNode = it
            // Clears the previous device's timeout before arming a new one, so at most one timeout
            // is pending.
            handler.removeCallbacksAndMessages(null)
            LogUtils.e("删除设备中")
            BleMeshManager.getInstance().removeDevice(it.meshAddress)
            handler.postDelayed(timeOutRunnable, 1000)
        } ?: let {
            listener?.reset(mCurrentDevice, false)
            nextRemoveDevice()
        }
    }

    /**
     * Example: queue [A, B] with A current; A is removed, B becomes current and removeDevice runs;
     * once B finishes the queue is empty, so state is cleared and cancel is called.
     */
    private fun nextRemoveDevice() {
        isRemoving.set(false)
        mCurrentDevice?.let {
            deleteList.remove(it)
        }
        if (deleteList.size > 0) {
            mCurrentDevice = deleteList[0]
            removeDevice()
        }else {
            mCurrentNode = null
            mCurrentDevice = null
            LogUtils.e("没有可以删除的设备了")
            listener?.cancel()
        }
    }

    private fun parseResetStatus(event: Event<String>) {
        val message = (event as StatusNotificationEvent).notificationMessage
        // A reply that arrives while no removal is pending is only logged.
        if (mCurrentNode == null) {
            LogUtils.e("parse node is null" + message.src)
            return
        }

        if (message.statusMessage is NodeResetStatusMessage) {
            // 重置信息
            if (message.src == mCurrentNode!!.meshAddress) {
                LogUtils.e("收到设备重置指令" + message.src)
                val dao = AppDatabase.getInstance(Utils.getApp()).deviceDao()
                dao.deleteById(mCurrentDevice?.deviceId)
                listener?.reset(mCurrentDevice, true)
                // Cancelling the timeout here stops it from also reporting failure for a device
                // already reported as reset.
                handler.removeCallbacksAndMessages(null)
                nextRemoveDevice()
            }
        }
    }

    /**
     * reset is called with true after a confirmed reset, and with false after a timeout or for an
     * unknown node; cancel is called when the queue drains, or when queuingRemoveDevices runs
     * offline.
     */
    interface DeviceResetListener {
        fun reset(device: DeviceDetail?, deleteFlag: Boolean)
        fun cancel()
    }
}
