package sdk.content.internal.core.feed.api;

import java.util.Collection;

import org.json.JSONObject;

/**
 * A content API response: ret 0 means success, msg the server's message, req_id the request id,
 * the payload in data and the raw JSON it was read from.
 */
public class ApiResponse<T> {
    public int ret = -1;
    public String msg;
    public String reqId;
    public T data;
    public JSONObject rawJson;

    public boolean isSuccess() {
        return ret == 0;
    }

    public boolean isEmpty() {
        Object d = getData();
        return d == null || (d instanceof Collection && ((Collection<?>) d).isEmpty());
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getErrorCode() {
        return ret;
    }

    public String getErrorMessage() {
        return msg;
    }

    public int getCode() {
        return ret;
    }

    public String getMessage() {
        return msg;
    }

    public String getReqId() {
        return reqId;
    }

    public String getRequestId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public Object getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public JSONObject getRawJson() {
        return rawJson;
    }

    public void setRawJson(JSONObject rawJson) {
        this.rawJson = rawJson;
    }

    public void setRaw(JSONObject raw) {
        this.rawJson = raw;
    }

    /** Reads the answer's ret, msg and req_id and keeps the json; a null json leaves the defaults. */
    public void parseJson(JSONObject json) {
        if (json == null) return;
        ret = json.optInt("ret", -1);
        msg = json.optString("msg", null);
        reqId = json.optString("req_id", null);
        rawJson = json;
    }
}
