/*
 * Lists the devices of one room and, when a device is tapped, turns it into a scene action or a
 * scene condition and opens the scene feature screen for a result. initView reads room, function
 * type, smart type and result flag from the arguments, gets two view models through
 * getRootViewModel, and keeps the conditions that the task view model holds. initViewObservable
 * watches that room's device list and switches between the empty view and the list. The click
 * handler picks action or condition from the root view model's smart type and funType. roomId must
 * be read in initView before initViewObservable subscribes, or room -1 is requested.
 */
package com.lanmenex.smartlife.smart.create.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.lanmenex.smartlife.common.mvvm.BaseMvvmFragment
import com.lanmenex.smartlife.common.mvvm.viewmodel.CommonViewModel
import com.lanmenex.smartlife.common.mvvm.viewmodel.ViewModelFactory
import com.lanmenex.smartlife.data.database.entity.DeviceDetail
import com.lanmenex.smartlife.sdk.scene.entity.WCloudSceneAction
import com.lanmenex.smartlife.sdk.scene.entity.WCloudSceneCondtion
import com.lanmenex.smartlife.sdk.scene.entity.WCloudSceneDeviceInfo
import com.lanmenex.smartlife.smart.R
import com.lanmenex.smartlife.smart.constant.DeviceFuncType
import com.lanmenex.smartlife.smart.constant.SceneConditionMatchRule
import com.lanmenex.smartlife.smart.create.CreateSmartViewModel
import com.lanmenex.smartlife.smart.create.adapter.SmartDeviceListAdapter
import com.lanmenex.smartlife.smart.databinding.FragmentSmartDeviceBinding
import com.lanmenex.smartlife.smart.viewmodel.SceneNewTaskSettingViewModel

/**
 * 场景添加设备
 */
class SmartWithDeviceFragment : BaseMvvmFragment<CommonViewModel, FragmentSmartDeviceBinding>() {
    private val deviceListAdapter: SmartDeviceListAdapter = SmartDeviceListAdapter()
    /**
     * These defaults last only while there is no arguments bundle; any bundle overwrites all four
     * fields, and Bundle gives 0 or false for keys it lacks.
     */
    private var roomId: Int = -1
    private var funType: Int = -1
    private var smartType: Int = -1
    private var withBackResult = true

    companion object {
        /**
         * Request codes passed to navigation, so the hosting activity receives the feature
         * screen's result under 103 for a condition or 104 for an action.
         */
        const val ADD_SCENE_CONDITION = 103
        const val ADD_SCENE_ACTION = 104

    }

    /**
     * Builds a new fragment and ignores the state of the instance it is called on; the keys must
     * match the ones read in initView.
     */
    fun start(roomId: Int, funcType: Int, smartType: Int, withBackResult: Boolean): SmartWithDeviceFragment {
        val args = Bundle()
        args.putInt("roomId", roomId)
        args.putInt("funType", funcType)
        args.putInt("smartType", smartType)
        args.putBoolean("withBackResult", withBackResult)
        val fragment = SmartWithDeviceFragment()
        fragment.arguments = args
        return fragment
    }

    /**
     * Only roomId is stored, so initView then reads funType 0, smartType 0 and withBackResult
     * false rather than the field defaults.
     */
    fun start(roomId: Int): SmartWithDeviceFragment {
        val args = Bundle()
        args.putInt("roomId", roomId)
        val fragment = SmartWithDeviceFragment()
        fragment.arguments = args
        return fragment
    }

    private var mRootViewModel: CreateSmartViewModel? = null
    private var mTaskViewModel: SceneNewTaskSettingViewModel? = null
    override fun getContentLayoutId(): Int = R.layout.fragment_smart_device


    override fun initView() {
        mRootViewModel = getRootViewModel(ViewModelFactory.getInstance(requireActivity().application), CreateSmartViewModel::class.java)
        mTaskViewModel = getRootViewModel(ViewModelFactory.getInstance(requireActivity().application), SceneNewTaskSettingViewModel::class.java)
        // Conditions are copied once here and later forwarded as conditionList to the feature
        // screen; they stay null if no task view model was obtained.
        mTaskViewModel?.let {
            sceneConditions = it.getSceneConditions()
        }


        arguments?.let {
            roomId = it.getInt("roomId")
            funType = it.getInt("funType")
            smartType = it.getInt("smartType")
            withBackResult = it.getBoolean("withBackResult")
        }
        LogUtils.e("funType:$funType")
        mDataBinding.rvDevices.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.rvDevices.adapter = deviceListAdapter

    }

    var sceneConditions: List<WCloudSceneCondtion>? = null
    var sceneActions: List<WCloudSceneAction>? = null
    var sceneCondition: WCloudSceneCondtion? = null
    override fun initListener() {
        deviceListAdapter.setOnItemClickListener { adapter, view, position ->
            val deviceDetail = adapter.data[position] as DeviceDetail
            // Throws if a click arrives before initView has set the root view model.
            val mRootViewModel = mRootViewModel!!
            // Smart type 0 always adds an action; any other smart type adds a condition only when
            // funType equals the CONDITION value, and otherwise adds an action.
            if (mRootViewModel.getSmartType() == 0) {
                setAction(deviceDetail)
            } else {
                if (funType == DeviceFuncType.CONDITION.value) {
                    setCondition(deviceDetail)
                } else {
                    LogUtils.e( "跳转到配置界面")
                    setAction(deviceDetail)
                }
            }

        }
    }



    /**
     * Builds a device action of type 1 with icon, name and room for display, then opens the
     * feature screen with the current conditions so the action can be configured.
     */
    fun setAction(deviceInfo:DeviceDetail){
        val action = WCloudSceneAction()
        action.product_key = deviceInfo.productKey
        action.type = 1
        action.name = deviceInfo.name
        action.device_id = deviceInfo.deviceId
        val info = WCloudSceneDeviceInfo()
        info.device_icon = deviceInfo.icon
        info.device_name = deviceInfo.name
        info.room_name = deviceInfo.roomName.toString() + ""
        action.device_info = info

        // The activity, not this fragment, launches the route, so the result returns to the
        // activity's result handler with ADD_SCENE_ACTION.
        ARouter.getInstance().build("/scene/scene_feature")
            .withSerializable("action", action)
            .withObject("conditionList", sceneConditions)
            .withInt("funcType", funType)
            .withInt("smartType", smartType)
            .withBoolean("resultBack", withBackResult)
            .withBoolean("addAction", true)
            .navigation(requireActivity(), ADD_SCENE_ACTION)
    }

    /**
     * Builds a type-1 device condition whose match rule starts as EQ; unlike setAction, no
     * condition list is sent with it.
     */
    fun setCondition(deviceInfo :DeviceDetail){
        val condition = WCloudSceneCondtion()
        condition.product_key = deviceInfo.productKey
        condition.type = 1
        condition.match_rule = SceneConditionMatchRule.EQ.value
        condition.name = deviceInfo.name
        condition.device_id = deviceInfo.deviceId
        val info = WCloudSceneDeviceInfo()
        info.device_icon = deviceInfo.icon
        info.device_name = deviceInfo.name
        info.room_name = deviceInfo.roomName.toString() + ""
        condition.device_info = info

        ARouter.getInstance().build("/scene/scene_feature").withSerializable(
            "condition",
            condition
        )
            .withBoolean("addCondition", true)
            .withInt("funcType", funType)
            .withInt("smartType", smartType)
            .withBoolean("resultBack", withBackResult)
            .navigation(requireActivity(), ADD_SCENE_CONDITION)
    }

    override fun initViewObservable() {
        // Observes with the fragment as lifecycle owner; if either the view model or the returned
        // LiveData is null, nothing is observed and the list stays empty.
        mRootViewModel?.getDeviceListWithRoomId(roomId)?.observe(this, Observer {
            LogUtils.e("设备数量：" + it.size)
            // Exactly one of the empty view and the list is visible: an empty list shows only the
            // empty view.
            mDataBinding.emptyDevice.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            mDataBinding.rvDevices.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            // The adapter takes the emitted list as its data, which requires the list to be
            // mutable at runtime or the cast fails.
            deviceListAdapter.setNewInstance(it as MutableList<DeviceDetail>)
        })
    }


    /**
     * Nothing is loaded here; the device list arrives only through the observer set in
     * initViewObservable.
     */
    override fun initData() {

    }




}
