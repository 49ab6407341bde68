/*
 * Declares the Room queries for the house table, most of which select rows by the house_id column
 * rather than by the generated id. Inserts replace a row only when its primary key clashes. Delete
 * and update find rows by that generated id, so the objects passed to them should come from a
 * load. The LiveData methods emit again whenever the table changes.
 */
package com.lanmenex.smartlife.data.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.lanmenex.smartlife.data.database.entity.HouseDetail;
import com.lanmenex.smartlife.data.database.entity.HouseInfo;

import java.util.List;

@Dao
public interface HouseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHouse(HouseDetail house);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHouse(List<HouseDetail> houseList);

    @Delete
    void deleteHouse(HouseDetail house);

    @Update
    void updateHouse(HouseDetail house);

    @Query("delete from house where house_id = :houseId")
    void deleteHouseById(int houseId);

    @Query("delete from house")
    int clear();

    /**
     * Adds count to the stored number, so a negative count lowers it: room_num 3 with count -1
     * becomes 2.
     */
    @Query("update house set room_num = room_num + :count where house_id = :houseId")
    void roomNumUpdate(int count, int houseId);

    @Query("update house set room_num = :count where house_id = :houseId")
    void replaceRoomNum(int count, int houseId);

    @Query("select * from house where user_id = :useId")
    LiveData<List<HouseDetail>> loadAllHouseByUser(String useId);

    @Query("select * from house where house_id = :houseId")
    LiveData<HouseDetail> loadHouseLiveDataById(int houseId);

    @Query("select * from house where house_id = :houseId")
    HouseDetail loadHouseById(int houseId);

    /**
     * Matches on the label column, not the role column; it returns null when no row matches.
     */
    @Query("select * from house where label = :label")
    HouseDetail loadHouseByRole(String label);

    @Transaction
    @Query("select * from house where user_id = :userId ")
    LiveData<List<HouseInfo>> loadHouseInfoListByUserId(String userId);
}
