package com.lanmenex.smartlife.blemesh.model;

import android.util.SparseBooleanArray;

import com.talsarex.ble.mesh.base.core.message.MeshSigModel;
import com.talsarex.ble.mesh.base.core.message.vendor.zdk.radar.RadarParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A provisioned mesh node, or a group: its addresses and type as provisioning gives them, the
 * models of each of its elements, and the state last sent to it or reported by it.
 */
public class NodeInfo {
    private final int meshAddress;
    private final String macAddress;
    private final String meshType;
    /** The model ids of each element; element i has the address meshAddress + i. */
    private final List<int[]> elements;

    private int mode;
    private int lum;
    private int temp;
    private int onOff;
    private String rnColor;
    private String sceneMode;
    private boolean offline;
    private List<String> data;
    private Map<String, Object> searchCommand = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();
    private final RadarParam radarParam = new RadarParam();

    public NodeInfo(int meshAddress, String macAddress, String meshType, List<int[]> elements) {
        this.meshAddress = meshAddress;
        this.macAddress = macAddress;
        this.meshType = meshType;
        this.elements = elements;
    }

    /** The address of the first element that has {@code modelId}, or -1. */
    public int getTargetEleAdr(int modelId) {
        for (int i = 0; i < elements.size(); i++) {
            for (int id : elements.get(i)) {
                if (id == modelId) return meshAddress + i;
            }
        }
        return -1;
    }

    /** The addresses of the elements with a Generic OnOff server, one per switch. */
    public List<Integer> getOnOffEleAdrList() {
        List<Integer> addresses = new ArrayList<>();
        for (int i = 0; i < elements.size(); i++) {
            if (hasModel(i, MeshSigModel.SIG_MD_G_ONOFF_S.modelId)) addresses.add(meshAddress + i);
        }
        return addresses;
    }

    /** The elements with a Light Lightness server, keyed by address. */
    public SparseBooleanArray getLumEleInfo() {
        return elementsWith(MeshSigModel.SIG_MD_LIGHTNESS_S.modelId);
    }

    /** The elements with a Light CTL Temperature server, keyed by address. */
    public SparseBooleanArray getTempEleInfo() {
        return elementsWith(MeshSigModel.SIG_MD_LIGHT_CTL_TEMP_S.modelId);
    }

    private SparseBooleanArray elementsWith(int modelId) {
        SparseBooleanArray result = new SparseBooleanArray();
        for (int i = 0; i < elements.size(); i++) {
            if (hasModel(i, modelId)) result.put(meshAddress + i, true);
        }
        return result;
    }

    private boolean hasModel(int element, int modelId) {
        for (int id : elements.get(element)) {
            if (id == modelId) return true;
        }
        return false;
    }

    public int getMeshAddress() {
        return meshAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getMeshType() {
        return meshType;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getLum() {
        return lum;
    }

    public void setLum(int lum) {
        this.lum = lum;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public String getRnColor() {
        return rnColor;
    }

    public void setRnColor(String rnColor) {
        this.rnColor = rnColor;
    }

    public String getSceneMode() {
        return sceneMode;
    }

    public void setSceneMode(String sceneMode) {
        this.sceneMode = sceneMode;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /** The status codes last asked of this node. */
    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    /** The status request waiting for this node's report. */
    public Map<String, Object> getSearchCommand() {
        return searchCommand;
    }

    public void setSearchCommand(Map<String, Object> searchCommand) {
        this.searchCommand = searchCommand;
    }

    /** Switch key ("switch1" ...) to its last value. */
    public Map<String, String> getValues() {
        return values;
    }

    public RadarParam getRadarParam() {
        return radarParam;
    }
}
