/*
 * Declares the Room queries for the room table, where rooms are found by room_id and grouped by
 * house_id. Plain updates match rows by the generated id, while the name and order queries match
 * by room_id. The LiveData loads emit again when the tables they read change. The relation loads
 * pair each room with the devices whose room_id equals its room_id.
 */
package com.lanmenex.smartlife.data.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.lanmenex.smartlife.data.database.entity.RoomAndDeviceList;
import com.lanmenex.smartlife.data.database.entity.RoomDetail;

import java.util.List;

@Dao
public interface RoomDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRoom(List<RoomDetail> list);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRoom(RoomDetail room);

    @Update
    void updateRooms(List<RoomDetail> rooms);

    /**
     * This and update run the same statement, and each returns the number of rows changed, which
     * is 0 when no room has that room_id.
     */
    @Query("update room set name = :name where room_id = :id")
    int updateName(int id, String name);

    @Query("update room set name = :name where room_id = :id")
    int update(int id, String name);

    @Query("update room set order_num = :orderNum where room_id = :id")
    void updateOrderNum(int id, int orderNum);

    @Query("delete from room where room_id = :id")
    void deleteRoomById(int id);

    /**
     * Deletes every room of the house and returns how many rows went; rows of the device table are
     * not touched.
     */
    @Query("delete from room where house_id = :houseId")
    int clear(int houseId);

    /**
     * Row order is left to SQLite; use loadAllRoomOrderByHouseId when the list must follow
     * order_num.
     */
    @Query("select * from room where house_id = :houseId")
    LiveData<List<RoomDetail>> loadAllRoomByHouseId(int houseId);

    @Query("select * from room where house_id = :houseId")
    List<RoomDetail> loadAllRoomListByHouseId(int houseId);

    @Query("select * from room where house_id = :houseId order by order_num asc")
    LiveData<List<RoomDetail>> loadAllRoomOrderByHouseId(int houseId);

    @Query("select * from room where room_id = :roomId")
    LiveData<RoomDetail> loadRoomById(int roomId);

    @Query("select * from room where room_id = :roomId")
    RoomDetail getRoomById(int roomId);

    /**
     * The transaction reads the room row and its device list together, so the two agree; the
     * LiveData holds null when no room matches both ids.
     */
    @Transaction
    @Query("select * from room where room_id = :roomId and house_id = :houseId")
    LiveData<RoomAndDeviceList> loadRoomAndDeviceListById(int roomId, int houseId);

    /**
     * Without an explicit direction SQLite sorts ascending, so the room with order_num 0 comes
     * before the room with 1.
     */
    @Transaction
    @Query("select * from room where house_id = :houseId order by order_num")
    LiveData<List<RoomAndDeviceList>> loadAllRoomAndDeviceListById(int houseId);
}
