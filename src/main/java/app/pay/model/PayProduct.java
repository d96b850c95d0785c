/*
 * Gson-mapped product model: the JSON field prd_id fills prdId and pay_prd_ids fills payPrdIds.
 * payPrdIds stays null when the JSON omits it, and prdId stays 0 in that case.
 */
package app.pay.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class PayProduct {
    @SerializedName("prd_id")
    private int prdId;
    @SerializedName("pay_prd_ids")
    private List<String> payPrdIds;

    public List<String> getPayPrdIds() {
        return payPrdIds;
    }

    public int getPrdId() {
        return prdId;
    }

    public void setPrdId(int prdId) {
        this.prdId = prdId;
    }

    public void setPayPrdIds(List<String> payPrdIds) {
        this.payPrdIds = payPrdIds;
    }
}
