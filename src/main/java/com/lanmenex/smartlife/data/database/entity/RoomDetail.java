/*
 * Maps one row of the room table, with each field stored in the column named by its ColumnInfo.
 * The room_id column ties the room to its devices in RoomAndDeviceList, and house_id ties it to
 * its house in HouseInfo. The RoomDao queries select by these two columns, and order_num sets the
 * order of the sorted lists.
 */
package com.lanmenex.smartlife.data.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A room of a house.
 */
@Entity(tableName = "room")
public class RoomDetail {
    /**
     * This is the local row key that RoomDao.updateRooms matches on, separate from room_id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    /**
     * RoomDao's name, order and delete queries find the room by this value, not by id.
     */
    @ColumnInfo(name = "room_id")
    private int roomId;

    @ColumnInfo(name = "house_id")
    private int houseId;

    @ColumnInfo(name = "user_id")
    private String userId;

    @ColumnInfo(name = "owner_id")
    private String ownerId;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "label")
    private String label;

    /**
     * The ordered RoomDao loads sort ascending on this value; rooms with equal values come back in
     * whatever order SQLite returns them.
     */
    @ColumnInfo(name = "order_num")
    private int orderNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
