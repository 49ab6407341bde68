/*
 * Maps one row of the device table, with each field stored in the column named by its ColumnInfo
 * and read and written by Room through the getters and setters. The house_id and room_id columns
 * are the keys that HouseInfo and RoomAndDeviceList join on to gather a house's or a room's
 * devices. The equals and hashCode methods ignore every column except device_id.
 */
package com.lanmenex.smartlife.data.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * A device of a house: its cloud record, its room and, for a mesh device, its mesh type (the
 * product id). A device is visible until it is marked for removal; devices are equal when their
 * device ids are.
 */
@Entity(tableName = "device")
public class DeviceDetail {
    /**
     * This is the local row key, separate from device_id; a row inserted with id 0 is given a new
     * generated id, so inserting the same device twice that way gives two rows.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "bind_time")
    private long bindTime;

    @ColumnInfo(name = "category")
    private String category;

    /**
     * This is the only field that equals and hashCode read, so lists and sets treat two rows with
     * the same device id as one device.
     */
    @ColumnInfo(name = "device_id")
    private String deviceId;

    @ColumnInfo(name = "device_type")
    private String deviceType;

    @ColumnInfo(name = "mesh_type")
    private String meshType;

    @ColumnInfo(name = "icon")
    private String icon;

    @ColumnInfo(name = "label")
    private String label;

    @ColumnInfo(name = "model")
    private String model;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "online")
    private String online;

    /**
     * HouseInfo.deviceDetailList gathers devices by matching this value against the house's
     * house_id, not its generated id.
     */
    @ColumnInfo(name = "house_id")
    private int houseId;

    @ColumnInfo(name = "owner_id")
    private String ownerId;

    @ColumnInfo(name = "product_key")
    private String productKey;

    @ColumnInfo(name = "product_name")
    private String productName;

    /**
     * The room name is stored on each device; RoomDao's name queries change only the room table,
     * so this copy stays as it was written.
     */
    @ColumnInfo(name = "room_name")
    private String roomName;

    /**
     * RoomAndDeviceList gathers a room's devices by matching this value against the room's
     * room_id, and rows without a matching room appear in no such list.
     */
    @ColumnInfo(name = "room_id")
    private int roomId;

    @ColumnInfo(name = "switch_status")
    private int switchStatus;

    @ColumnInfo(name = "is_support_group")
    private int isSupportGroup;

    /**
     * New objects start at 1, so a device built in code and inserted is visible; rows read back
     * take the stored value.
     */
    @ColumnInfo(name = "visible")
    private int isVisible = 1;

    /**
     * Stored as a long, unlike the int order_num that rooms use.
     */
    @ColumnInfo(name = "sort")
    private long sort;

    @ColumnInfo(name = "ip")
    private String ip;

    @ColumnInfo(name = "mac")
    private String mac;

    @ColumnInfo(name = "version")
    private String version;

    @ColumnInfo(name = "node_json")
    private String nodeJson;

    @ColumnInfo(name = "wifi_mac")
    private String wifiMac;

    @ColumnInfo(name = "ble_token")
    private String bleToken;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getBindTime() {
        return bindTime;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getMeshType() {
        return meshType;
    }

    public void setMeshType(String meshType) {
        this.meshType = meshType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    public int getIsSupportGroup() {
        return isSupportGroup;
    }

    public void setIsSupportGroup(int isSupportGroup) {
        this.isSupportGroup = isSupportGroup;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNodeJson() {
        return nodeJson;
    }

    public void setNodeJson(String nodeJson) {
        this.nodeJson = nodeJson;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public String getBleToken() {
        return bleToken;
    }

    public void setBleToken(String bleToken) {
        this.bleToken = bleToken;
    }

    @Override
    public boolean equals(Object o) {
        // A row with id 5 and a row with id 9 are equal when their device ids match. Two rows
        // whose device ids are both null are also equal, because Objects.equals treats two nulls
        // as equal.
        return o instanceof DeviceDetail && Objects.equals(deviceId, ((DeviceDetail) o).deviceId);
    }

    @Override
    public int hashCode() {
        // Hashes only device_id, matching equals, so equal devices land in the same hash bucket; a
        // null device id hashes to 0.
        return Objects.hashCode(deviceId);
    }

}
