/*
 * Declares the reads and writes of the device table, with rows as DeviceDetail objects. The
 * visible column marks a shown device with 1 and a hidden one with 0, and writes match a device by
 * its device_id text.
 */
package com.lanmenex.smartlife.data.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lanmenex.smartlife.data.database.entity.DeviceDetail;

import java.util.List;

@Dao
public interface DeviceDao {
    /**
     * A row with the same id is replaced whole. An id of 0 always gets a new row, so a device_id
     * can end up on several rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDevice(DeviceDetail device);

    /** The mesh devices of a house that are marked for removal (hidden). */
    @Query("select * from device where house_id = :houseId and visible = 0 and mesh_type is not null")
    List<DeviceDetail> loadMeshDevInvisiableByHouseId(int houseId);

    /** The visible devices of a room. */
    @Query("select * from device where room_id = :roomId and visible = 1")
    LiveData<List<DeviceDetail>> loadDeviceListByRoomId(int roomId);

    @Query("delete from device where device_id = :deviceId")
    void deleteById(String deviceId);

    @Query("update device set switch_status = :status where device_id = :deviceId")
    void updateDeviceSwitch(String deviceId, int status);
}
