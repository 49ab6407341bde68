/*
 * Shows one row of item_smart_device per DeviceDetail, with the device's name in tv_device_name;
 * BaseQuickAdapter inflates, recycles and rebinds the rows, calling convert for each binding.
 */
package com.lanmenex.smartlife.smart.create.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanmenex.smartlife.data.database.entity.DeviceDetail
import com.lanmenex.smartlife.smart.R

/** A row per device: its name. */
class SmartDeviceListAdapter : BaseQuickAdapter<DeviceDetail, BaseViewHolder>(R.layout.item_smart_device) {
    override fun convert(holder: BaseViewHolder, item: DeviceDetail) {
        holder.setText(R.id.tv_device_name, item.name)
    }
}
