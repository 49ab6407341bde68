/*
 * Stand-in for the mesh SDK's opcode table: the opcodes this project sends and answers to. SIG
 * opcodes are those of the Bluetooth Mesh specifications; the vendor opcodes are three bytes, the
 * first 0b11xxxxxx and then the company id 0xFFFF (reserved for testing), packed low byte first.
 */
package com.talsarex.ble.mesh.base.core.message;

public enum Opcode {
    CFG_MODEL_SUB_ADD(0x801B),
    CFG_MODEL_SUB_DEL(0x801C),
    CFG_MODEL_SUB_STATUS(0x801F),
    NODE_RESET(0x8049),
    NODE_RESET_STATUS(0x804A),

    G_ONOFF_GET(0x8201),
    G_ONOFF_SET(0x8202),
    G_ONOFF_SET_NOACK(0x8203),
    G_ONOFF_STATUS(0x8204),

    LIGHTNESS_SET(0x824C),
    LIGHTNESS_SET_NOACK(0x824D),
    LIGHTNESS_STATUS(0x824E),
    LIGHT_CTL_SET(0x825E),
    LIGHT_CTL_SET_NOACK(0x825F),
    LIGHT_CTL_STATUS(0x8260),
    LIGHT_CTL_TEMP_SET(0x8264),
    LIGHT_CTL_TEMP_SET_NOACK(0x8265),
    LIGHT_CTL_TEMP_STATUS(0x8266),
    LIGHT_HSL_SET(0x8276),
    LIGHT_HSL_SET_NOACK(0x8277),
    LIGHT_HSL_STATUS(0x8278),

    TIME_SET(0x5C),
    TIME_STATUS(0x5D),
    SCHD_ACTION_STATUS(0x5F),
    SCHD_ACTION_SET(0x60),
    SCHD_ACTION_SET_NOACK(0x61),

    VD_MESH_ZDK_GET(0xFFFFC1),
    VD_MESH_ZDK_SET(0xFFFFC2),
    VD_MESH_ZDK_SET_NON_ACK(0xFFFFC3),
    VD_MESH_ZDK_STATUS(0xFFFFC4),
    VD_MESH_SCENE_GET(0xFFFFC5),
    VD_MESH_SCENE_SET_NON_ACK(0xFFFFC6),
    VD_MESH_SCENE_STATUS(0xFFFFC7);

    public final int value;

    Opcode(int value) {
        this.value = value;
    }
}
