/*
 * Maps one row of the house table, with the column names set by ColumnInfo. The house_id column,
 * not the generated id, is the key that the HouseDao queries and the HouseInfo relations match on.
 * Renaming a field leaves the table as it is, but changing a column name changes the schema.
 */
package com.lanmenex.smartlife.data.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A house (home) of a user, with its mesh network and application keys.
 */
@Entity(tableName = "house")
public class HouseDetail {
    /**
     * This is the local row key that delete and update match on; 0 on insert makes Room generate a
     * new one.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "name")
    private String name;

    /**
     * No unique index is declared here, so two rows can share a house_id, and each of them would
     * then join the same devices, members and rooms.
     */
    @ColumnInfo(name = "house_id")
    private int houseId;

    /**
     * HouseDao's per-user loads filter on this value.
     */
    @ColumnInfo(name = "user_id")
    private String userId;

    @ColumnInfo(name = "owner_id")
    private String ownerId;

    @ColumnInfo(name = "address")
    private String address;

    /**
     * HouseDao.loadHouseByRole searches this column.
     */
    @ColumnInfo(name = "label")
    private String label;

    /**
     * The count is stored and not recomputed from the room table; HouseDao changes it only through
     * roomNumUpdate, which adds to it, or replaceRoomNum, which overwrites it.
     */
    @ColumnInfo(name = "room_num")
    private int roomNum;

    @ColumnInfo(name = "net_key")
    private String netKey;

    @ColumnInfo(name = "app_key")
    private String appKey;

    @ColumnInfo(name = "role")
    private String role;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public String getNetKey() {
        return netKey;
    }

    public void setNetKey(String netKey) {
        this.netKey = netKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
