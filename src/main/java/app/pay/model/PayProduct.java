package app.pay.model;

import java.util.List;

import app.serialization.json.annotation.JsonFieldName;

public final class PayProduct {
    @JsonFieldName("prd_id")
    private int prdId;
    @JsonFieldName("pay_prd_ids")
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
