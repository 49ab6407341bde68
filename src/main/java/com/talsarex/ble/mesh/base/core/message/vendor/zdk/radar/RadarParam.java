/*
 * Decodes radar status replies into a mutable holder whose nullable Integer fields stay null until
 * a reply supplies them. parserParams drops the first three reply bytes and acts only on
 * parameters that start with the 0xfe status command type. The next byte selects one of three
 * cases: a full status with mode, on/off and a run of tagged blocks, a single brightness block, or
 * a single radar block. parserModeWithContentLength sizes the block tags and parserAllModes
 * dispatches them. The brightness and radar decoders each demand an exact length and otherwise
 * leave the holder untouched.
 */
package com.talsarex.ble.mesh.base.core.message.vendor.zdk.radar;

import com.talsarex.ble.mesh.base.core.MeshUtils;
import com.talsarex.ble.mesh.base.util.Arrays;
import com.talsarex.ble.utils.MeshLogger;

import java.nio.ByteOrder;

public class RadarParam {
    /**
     * Fills radarParam in place and returns it. It returns null only when radarParam is null, and
     * leaves radarParam unchanged when the reply is null or has three bytes or fewer.
     */
    public static RadarParam parserParams(RadarParam radarParam,byte[]replyData){

        if (replyData!=null)
            MeshLogger.e("RadarParam:parse+"+Arrays.bytesToHexString(replyData));

        if (radarParam==null) {
            MeshLogger.e("radarParam Object is null error");
            return null;
        }
        if (replyData==null||replyData.length<=3){
            MeshLogger.e("replyData length error");
            return radarParam;
        }

       // The first three reply bytes are skipped, so index 0 of params is the command type.
       byte []params= java.util.Arrays.copyOfRange(replyData,3,replyData.length);
        MeshLogger.e("Param:parse+"+Arrays.bytesToHexString(params));

        // Status reply
        if (params.length>4&&params[0]==RadarCmdID.RADAR_STATUS_CMD_TYPE_GET){
            // Reply with all modes
           if (params[1]==RadarCmdID.RADAR_STATUS_CMD_ID){
               // parserMode maps the mode byte, e.g. 0x01 to 0 and 0xff to 1.
               radarParam.mode=parserMode(params[2]);
               // A byte cast to int keeps its sign, so values from 0x80 up read as negative.
               radarParam.onOff=(int) params[3];
               // Tagged blocks start right after the mode and on/off bytes.
               int i=4;
                // Walk through the mode blocks
               while (i+2<params.length) {
                    // The length includes the tag byte: 5 for 0x01, 7 for 0x02, 11 for 0xff.
                    int modelContentLength=parserModeWithContentLength(params[i]);
                    if (modelContentLength==0){
                        // Unknown block type, its length is unknown
                        break;
                    }
                    // A block that runs past the end is skipped, but i still moves past it, which
                    // ends the loop. Example: with 20 params and a 0xff tag at 4, bytes 4 to 14
                    // are decoded, then the walk continues at 15 because 17 < 20.
                    if (params.length>=i+modelContentLength){
                        byte []modeParams= java.util.Arrays.copyOfRange(params,i,i+modelContentLength);
                        parserAllModes(radarParam,modeParams);
                    }
                    i=modelContentLength+i;
                }
            }else if (params[1]==0x01){
                // Direct brightness reply: the bytes after the two header bytes go to
                // parserBrightMode, which needs exactly five, so params must be 7 bytes long.
                byte []bright_params= java.util.Arrays.copyOfRange(params,2,params.length);
                parserBrightMode(radarParam,bright_params);
            }else if (params[1]==(byte)0xff){// Radar mode
                // A direct radar reply needs exactly 10 bytes after the header, so params must be
                // 12 bytes long.
                byte []radar_params= java.util.Arrays.copyOfRange(params,2,params.length);
                parserRadarMode(radarParam,radar_params);
            }
        }
        return radarParam;

    }

    public static void parserAllModes(RadarParam radarParam,byte[]params){
        MeshLogger.e("RadarParam:parse+"+Arrays.bytesToHexString(params));
      // params still starts with its tag, and a 0x01 block is passed whole, so the length check of
      // 5 in parserAllWithBrightMode counts the tag.
      if (params[0]==0x01){
          parserAllWithBrightMode(radarParam,params);
      }else if (params[0]==0x02){

      }else if (params[0]==(byte)0xff){
          // Stripping the 0xff tag from an 11-byte block leaves the 10 bytes parserRadarMode
          // expects.
          byte []radar_params= java.util.Arrays.copyOfRange(params,1,params.length);
          MeshLogger.e("RadarParam:parse+"+Arrays.bytesToHexString(radar_params));
          parserRadarMode(radarParam,radar_params);
      }

    }

    public static void parserAllWithBrightMode(RadarParam radarParam,byte[]bright_params){
        if (bright_params!=null&&bright_params.length==5) {
            // Index 0 is the tag itself, which parserAllModes has already matched as 0x01.
            if(bright_params[0]==0x01){
                // Brightness is the little-endian 16-bit field at index 3, scaled to 0-100 with
                // integer division, e.g. 0x4000 (16384) gives 1638400 / 65535 = 25.
                int brightness= MeshUtils.bytes2Integer(bright_params,3,2, ByteOrder.LITTLE_ENDIAN);
                radarParam.brightness=brightness*100/0xFFFF;

            }

        }
    }

    public static void parserBrightMode(RadarParam radarParam,byte[]bright_params){

        if (bright_params!=null&&bright_params.length==5) {
            // Here index 0 is the on/off byte rather than a tag; brightness uses the same field
            // and scaling as parserAllWithBrightMode.
            radarParam.onOff=(int)bright_params[0];

            int brightness= MeshUtils.bytes2Integer(bright_params,3,2, ByteOrder.LITTLE_ENDIAN);
            radarParam.brightness=brightness*100/0xFFFF;

        }
    }

    /**
     * Radar (intelligent) mode
     */
    public static void parserRadarMode(RadarParam radarParam,byte[]radarParams){
        // The ten bytes come in a fixed order: induction on/off, strength, light level, light
        // model, light time (2 bytes, little-endian), small light time (2 bytes, little-endian),
        // small light level, light model on/off. Any other length changes nothing.
        if (radarParams!=null&&radarParams.length==10){

            radarParam.inductionOnOff=(int)radarParams[0];
            radarParam.strengthValue=(int)radarParams[1];
            radarParam.lightLevel=(int)radarParams[2];
            radarParam.lightModel=(int)radarParams[3];
            // Example: bytes 0x2C, 0x01 give 0x012C = 300.
            radarParam.lightTime= MeshUtils.bytes2Integer(new byte[]{radarParams[4],radarParams[5]}, ByteOrder.LITTLE_ENDIAN);

            radarParam.smallLightTime= MeshUtils.bytes2Integer(new byte[]{radarParams[6],radarParams[7]},ByteOrder.LITTLE_ENDIAN);
            radarParam.smallLightLevel=(int)radarParams[8];
            radarParam.lightModelOnOff=(int)radarParams[9];
            MeshLogger.e(radarParam.toString());
        }
    }

    public void setSmallLightTime(Integer smallLightTime) {
        this.smallLightTime = smallLightTime;
    }

    public Integer getSmallLightTime() {
        return smallLightTime;
    }

    public Integer getInductionOnOff() {
        return inductionOnOff;
    }

    public void setInductionOnOff(int inductionOnOff) {
        this.inductionOnOff = inductionOnOff;
    }



    public Integer getStrengthValue() {
        return strengthValue;
    }

    public void setStrengthValue(Integer strengthValue) {
        this.strengthValue = strengthValue;
    }

    public Integer getLightLevel() {
        return lightLevel;
    }

    public void setLightLevel(Integer lightLevel) {
        this.lightLevel = lightLevel;
    }

    public Integer getLightModel() {
        return lightModel;
    }

    public void setLightModel(Integer lightModel) {
        this.lightModel = lightModel;
    }

    public Integer getLightTime() {
        return lightTime;
    }

    public void setLightTime(Integer lightTime) {
        this.lightTime = lightTime;
    }

    public Integer getSmallLightLevel() {
        return smallLightLevel;
    }

    public void setSmallLightLevel(Integer smallLightLevel) {
        this.smallLightLevel = smallLightLevel;
    }

    public Integer getLightModelOnOff() {
        return lightModelOnOff;
    }

    public void setLightModelOnOff(Integer lightModelOnOff) {
        this.lightModelOnOff = lightModelOnOff;
    }




    public Integer getBrightness() {
        return brightness;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setBrightness(Integer brightness) {
        this.brightness = brightness;
    }

    public void setOnOff(Integer onOff) {
        this.onOff = onOff;
    }

    public Integer getOnOff() {
        return onOff;
    }

    /**
     * A field is set only by a reply that carries it or by its setter, and toString prints null
     * for fields not yet set.
     */
    private Integer  inductionOnOff;//0x01
    private Integer  strengthValue;//0x02
    private Integer  lightLevel;//0x03
    private Integer  lightModel;//0x04
    private Integer  lightTime;//0x05
    private Integer  smallLightTime;
    private Integer  smallLightLevel;//0x06
    private Integer  lightModelOnOff;//0x07
    private Integer  onOff;
    private Integer  brightness;
    private Integer  mode;

    @Override
    public String toString() {
        return "RadarParam{" +
                "inductionOnOff=" + inductionOnOff +
                ", strengthValue=" + strengthValue +
                ", lightLevel=" + lightLevel +
                ", lightModel=" + lightModel +
                ", lightTime=" + lightTime +
                ", smallLightTime=" + smallLightTime +
                ", smallLightLevel=" + smallLightLevel +
                ", lightModelOnOff=" + lightModelOnOff +
                ", onOff=" + onOff +
                ", brightness=" + brightness +
                ", mode=" + mode +
                '}';
    }

    /**
     * 0xff is checked before the subtraction because a Java byte 0xff is -1 and would otherwise
     * map to -2; 0x02 also maps to 1.
     */
    public static int parserMode(byte bytes){
        if (bytes==(byte)0xff)
            return 1;
        return bytes-1;
    }

    /**
     * Returns the full block length including the tag, matching the lengths
     * parserAllWithBrightMode and parserRadarMode accept; 0 marks an unknown tag and stops the
     * block walk in parserParams.
     */
    public static int parserModeWithContentLength(byte bytes){
        if (bytes==0x01)
            return 5;
        if (bytes==0x02)
            return 7;
        if (bytes==(byte)0xff)
            return 11;
        return 0;
    }
}
