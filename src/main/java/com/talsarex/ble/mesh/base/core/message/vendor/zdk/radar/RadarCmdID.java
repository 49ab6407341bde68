/*
 * Byte constants for the radar vendor commands: ids 0x00 to 0x07 name the setting each
 * RadarVendorCommand set method writes, and the status group gives the command type and id of the
 * status get.
 */
package com.talsarex.ble.mesh.base.core.message.vendor.zdk.radar;

public interface RadarCmdID {
    public static final byte RADAR_MODE=0x00;
    public static final byte RADAR_INDUCTION_ON_OFF_SET=0x01;
    public static final byte RADAR_STRENGTH_LEVEL_SET=0x02;
    public static final byte RADAR_LIGHT_LEVEL_SET=0x03;
    public static final byte RADAR_LIGHT_MODEL_SET=0x04;
    public static final byte RADAR_LIGHT_VALUE_SET=0x05;
    public static final byte RADAR_SMALL_LIGHT_SET=0x06;
    public static final byte RADAR_TURN_SMALL_LIGHT_ON_OFF=0x07;
    public static final byte RADAR_STATUS_GET=0x10;

    /**
     * getRadarAllStatus sends this with the 0xfe command type, and RadarParam reads a reply whose
     * parameters start 0xfe, 0x00 as a full status.
     */
    public static final byte  RADAR_STATUS_CMD_ID =0x00;
    public static final byte RADAR_STATUS_CMD_TYPE_GET =(byte) 0xfe;
    public static final byte RADAR_STATUS_BACK=(byte) 0x80;
    public static final byte RADAR_MESSAGE_ERROR =(byte) 0xff;

}
