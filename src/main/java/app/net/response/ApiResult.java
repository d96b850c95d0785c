/*
 * Holds a server result's message, detail and numeric code; isSuccess is true only when the code
 * equals 0.
 */
package app.net.response;

public final class ApiResult {
    private String message;
    private String detail;
    /**
     * Starts at -1, so a result whose code was never set reports failure.
     */
    private int code = -1;

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }


    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
