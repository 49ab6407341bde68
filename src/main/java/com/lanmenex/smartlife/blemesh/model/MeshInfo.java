package com.lanmenex.smartlife.blemesh.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The mesh network: its provisioned nodes and its groups. Nodes and groups are found by their
 * device id, the MAC address, given with or without colons and in either case.
 */
public class MeshInfo {
    /** Group addresses start here (Bluetooth Mesh group address range 0xC000..0xFEFF). */
    private static final int GROUP_ADDRESS_START = 0xC000;

    public int defaultAppKeyIndex = 0;
    private final List<NodeInfo> devices = new ArrayList<>();
    private final List<NodeInfo> groups = new ArrayList<>();

    public List<NodeInfo> getDevices() {
        return devices;
    }

    public NodeInfo getDeviceByMacAddress(String id) {
        return find(devices, id);
    }

    public NodeInfo getGroupByMacAddress(String id) {
        return find(groups, id);
    }

    /** Adds a group at the lowest free group address, its device id that address in hex, and returns it. */
    public int createGroup() {
        int address = GROUP_ADDRESS_START;
        while (findByAddress(address) != null) address++;
        groups.add(new NodeInfo(address, String.format(Locale.ROOT, "%04X", address), null, new ArrayList<>()));
        return address;
    }

    public void removeGroup(int address) {
        groups.remove(findByAddress(address));
    }

    private NodeInfo findByAddress(int address) {
        for (NodeInfo group : groups) {
            if (group.getMeshAddress() == address) return group;
        }
        return null;
    }

    private static NodeInfo find(List<NodeInfo> nodes, String id) {
        if (id == null) return null;
        String key = normalize(id);
        for (NodeInfo node : nodes) {
            if (node.getMacAddress() != null && normalize(node.getMacAddress()).equals(key)) return node;
        }
        return null;
    }

    private static String normalize(String id) {
        return id.replace(":", "").toUpperCase(Locale.ROOT);
    }
}
