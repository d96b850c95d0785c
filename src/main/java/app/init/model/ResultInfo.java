/*
 * Mutable holder of a key, a value and a numeric status code, reporting success when the code
 * equals 0.
 */
package app.init.model;

import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;

public final class ResultInfo {

    private String key;
    private String value;
    /**
     * Defaults to -1, so isSuccess stays false until setCode(0) is called.
     */
    private int code = -1;

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        // Joins decoded label pieces with code, key and value, closed by a parenthesis.
        return StringDecoder.decode(new byte[]{}, 65) +
                code +
                StringDecoder.decode(new byte[]{}, 96) +
                key +
                StringDecoder.decrypt(new byte[]{}, 163) +
                value +
                ")";
    }

}
