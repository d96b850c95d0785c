/*
 * Gson-mapped attribution record holding a platform, a campaign name and an organic flag, each
 * read and written under the JSON key in its SerializedName annotation.
 */
package app.net.response;

import com.google.gson.annotations.SerializedName;

public final class AttributionInfo {
    @SerializedName("platform")
    private String platform;
    @SerializedName("campaign_name")
    private String campaignName;
    /**
     * Kept as an int rather than a boolean to match is_organic; it stays 0 when never set.
     */
    @SerializedName("is_organic")
    private int organic;



    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setOrganic(int organic) {
        this.organic = organic;
    }

    public String getPlatform() {
        return platform;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public int getOrganic() {
        return organic;
    }
}
