/*
 * Gson-mapped common parameters (product id, user id, version) stored under the JSON keys p_id,
 * uid and ver.
 */
package app.net.response;

import com.google.gson.annotations.SerializedName;

public final class CommonParams {
    /**
     * Each field starts as an empty string, so a getter returns "" until it is set; a setter can
     * still store null.
     */
    @SerializedName("p_id")
    private String pId = "";
    @SerializedName("uid")
    private String uid = "";
    @SerializedName("ver")
    private String version = "";


    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPId() {
        return pId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUid() {
        return uid;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public String getVersion() {
        return version;
    }
}
