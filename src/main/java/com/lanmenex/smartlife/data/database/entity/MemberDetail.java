/*
 * Maps one row of the member table, with each field stored in the column named by its ColumnInfo.
 * A member belongs to a house through house_id, which HouseInfo.memberDetails matches against the
 * house's house_id. The generated id is only the local row key, while the u_id column holds a
 * separate string identifier.
 */
package com.lanmenex.smartlife.data.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A member of a house.
 */
@Entity(tableName = "member")
public class MemberDetail {
    /**
     * A value of 0 on insert makes Room generate a new key, so adding the same member twice this
     * way gives two rows.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    /**
     * This column is separate from the generated id and from username; none of the three is
     * declared unique here.
     */
    @ColumnInfo(name = "u_id")
    private String uId;

    @ColumnInfo(name = "nickname")
    private String nickname;

    @ColumnInfo(name = "mobile")
    private String mobile;

    @ColumnInfo(name = "icon")
    private String icon;

    @ColumnInfo(name = "type")
    private int type;

    @ColumnInfo(name = "username")
    private String username;

    /**
     * HouseInfo gathers members by matching this value against a house's house_id, so a member
     * whose value matches no house appears in no HouseInfo.
     */
    @ColumnInfo(name = "house_id")
    private int houseId;

    /**
     * The column name is share_nickname, so renaming the field keeps the stored column the same.
     */
    @ColumnInfo(name = "share_nickname")
    private String shareNickName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getShareNickName() {
        return shareNickName;
    }

    public void setShareNickName(String shareNickName) {
        this.shareNickName = shareNickName;
    }
}
