/*
 * Reads a house row together with every device, member and room row whose house_id equals the
 * house's house_id. Room fills each list through the transaction in
 * HouseDao.loadHouseInfoListByUserId.
 */
package com.lanmenex.smartlife.data.database.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/** A house with its devices, members and rooms, joined on house_id. */
public class HouseInfo {
    /**
     * The relations read house_id from this embedded row.
     */
    @Embedded
    public HouseDetail houseDetail;

    @Relation(parentColumn = "house_id", entityColumn = "house_id")
    public List<DeviceDetail> deviceDetailList;

    @Relation(parentColumn = "house_id", entityColumn = "house_id")
    public List<MemberDetail> memberDetails;

    @Relation(parentColumn = "house_id", entityColumn = "house_id")
    public List<RoomDetail> roomDetails;
}
