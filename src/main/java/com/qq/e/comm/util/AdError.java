package com.qq.e.comm.util;

/**
 * Holds an ad error code and message. The no-argument constructor leaves the code at 0 and the
 * message null.
 */
public class AdError {

    /**
     * 广告返回错误码
     */
    public int errorCode;
    /**
     * 广告返回错误描述
     */
    public String errorMsg;

    public AdError() {

    }

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

}
