/* Stand-in for the mesh SDK's model table: the server models this project addresses. */
package com.talsarex.ble.mesh.base.core.message;

public enum MeshSigModel {
    SIG_MD_G_ONOFF_S(0x1000),
    SIG_MD_LIGHTNESS_S(0x1300),
    SIG_MD_LIGHT_CTL_TEMP_S(0x1306),
    SIG_MD_LIGHT_HSL_S(0x1307),
    /** Vendor model 0x0000 of company 0xFFFF, as model id << 16 | company id. */
    SIG_MD_VENDOR_SERVER(0x0000FFFF);

    public final int modelId;

    MeshSigModel(int modelId) {
        this.modelId = modelId;
    }

    /** The models a light subscribes to a group address. */
    public static MeshSigModel[] getDefaultSubList() {
        return new MeshSigModel[]{SIG_MD_G_ONOFF_S, SIG_MD_LIGHTNESS_S, SIG_MD_LIGHT_CTL_TEMP_S,
                SIG_MD_LIGHT_HSL_S, SIG_MD_VENDOR_SERVER};
    }
}
