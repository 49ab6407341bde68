/*
 * Factory methods that turn one radar setting or status query for a device address into a mesh
 * message. Each set method packs its value into a small payload, pairs it with a command id from
 * RadarCmdID in a RadarVendorScene, and hands that to ZDKVendorModeSet, so its ack argument picks
 * the acknowledged or unacknowledged set opcode. The two status methods build ZDKVendorModeGet
 * messages with command type 0xfe, and RadarParam.parserParams decodes their replies.
 */
package com.talsarex.ble.mesh.base.core.message.vendor.zdk.radar;

import com.talsarex.ble.mesh.base.core.message.MeshMessage;
import com.talsarex.ble.mesh.base.core.message.vendor.zdk.ZDKVendorModeGet;
import com.talsarex.ble.mesh.base.core.message.vendor.zdk.ZDKVendorModeSet;

public class RadarVendorCommand {

    /**
     * Set induction switch
     */
   public static MeshMessage setRadarInductionOnOff(String pid,int desAddr,int inductionOnOff,boolean ack){
       byte[]params=new byte[1];
       // The (byte) cast keeps only the low eight bits, so a value of 256 is sent as 0; the same
       // holds for every single-byte setter here.
       params[0]=(byte)inductionOnOff;

       return  ZDKVendorModeSet.createInstance(new RadarVendorScene(pid,RadarCmdID.RADAR_INDUCTION_ON_OFF_SET,params,desAddr,ack)) ;
   }

    /**
     * Strength level
     */
    public static MeshMessage setRadarStrengthLevel(String pid,int desAddr,int strengthValue,boolean ack){
        byte[]params=new byte[1];
        params[0]=(byte)strengthValue;

        return  ZDKVendorModeSet.createInstance(new RadarVendorScene(pid,RadarCmdID.RADAR_STRENGTH_LEVEL_SET,params,desAddr,ack)) ;
    }

    /**
     *  Light level
     */
    public static MeshMessage setRadarLightLevel(String pid,int desAddr,int lightLevel,boolean ack){
        byte[]params=new byte[1];
        params[0]=(byte)lightLevel;

        return  ZDKVendorModeSet.createInstance(new RadarVendorScene(pid,RadarCmdID.RADAR_LIGHT_LEVEL_SET,params,desAddr,ack)) ;
    }

    /**
     *  Light model
     */
    public static MeshMessage setRadarLightModel(String pid,int desAddr,int lightModel,boolean ack){
        byte[]params=new byte[1];
        params[0]=(byte)lightModel;

        return  ZDKVendorModeSet.createInstance(new RadarVendorScene(pid,RadarCmdID.RADAR_LIGHT_MODEL_SET,params,desAddr,ack)) ;
    }

    /**
     * Light model with time (little-endian 16-bit)
     */
   public static MeshMessage setRadarLightModelAndTime(String pid,int desAddr,int lightModel,int time,boolean ack){
       // The payload is the model byte followed by the time as little-endian 16 bits, e.g. time
       // 300 (0x012C) gives {model, 0x2C, 0x01}. Bits above 16 are dropped.
       byte[]params=new byte[3];
       params[0]=(byte)lightModel;
       params[1]=(byte)time;
       params[2]=(byte)(time>>8);


       // Sent under RADAR_LIGHT_VALUE_SET (0x05), not RADAR_LIGHT_MODEL_SET.
       return  ZDKVendorModeSet.createInstance(new RadarVendorScene(pid,RadarCmdID.RADAR_LIGHT_VALUE_SET,params,desAddr,ack));
   }

   public static MeshMessage setRadarSmallLightLevel(String pid,int desAddr,int value,boolean ack){
       byte[]params=new byte[1];
       params[0]=(byte)value;
       return  ZDKVendorModeSet.createInstance(new RadarVendorScene(pid,RadarCmdID.RADAR_SMALL_LIGHT_SET,params,desAddr,ack)) ;
   }

    public static MeshMessage setRadarLightOnOff(String pid,int desAddr,int value,boolean ack){
        byte[]params=new byte[1];
        params[0]=(byte)value;
        return  ZDKVendorModeSet.createInstance(new RadarVendorScene(pid,RadarCmdID.RADAR_TURN_SMALL_LIGHT_ON_OFF,params,desAddr,ack)) ;
    }

    public static MeshMessage setRadarMode(String pid,int desAddr,int value,boolean ack){
        byte[]params=new byte[1];
        params[0]=(byte)value;
        // The mode set here is read back in a full status through RadarParam.parserMode.
        return  ZDKVendorModeSet.createInstance(new RadarVendorScene(pid,RadarCmdID.RADAR_MODE,params,desAddr,ack)) ;
    }

    /**
     * ZDKVendorModeGet forces its own ack to true, so this ack argument reaches only the scene.
     * The payload is a single 0x00 byte.
     */
    public static MeshMessage getRadarAllStatus(String pid,int desAddr,boolean ack){
        byte[]params=new byte[1];
        params[0]=0x00;
        return  ZDKVendorModeGet.createInstance(new RadarVendorScene(pid,RadarCmdID.RADAR_STATUS_CMD_TYPE_GET,RadarCmdID.RADAR_STATUS_CMD_ID,params,desAddr,ack));
    }

    public static MeshMessage getRadarOtherStatus(String pid,int desAddr,int cmdType,boolean ack){
        byte[]params=new byte[1];
        // cmdType is sent as the command id after 0xfe, with a one-byte zero payload.
        // RadarParam.parserParams decodes replies whose second parameter byte is 0x01 (brightness)
        // or 0xff (radar).
        return  ZDKVendorModeGet.createInstance(new RadarVendorScene(pid,RadarCmdID.RADAR_STATUS_CMD_TYPE_GET,(byte)cmdType,params,desAddr,ack));
    }


}
