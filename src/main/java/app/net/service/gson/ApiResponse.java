/*
 * Holds the code, message and data of a wrapped server reply; ApiResponseBodyConverter fills it
 * field by field and returns it whole when ApiResponse itself is requested.
 */
package app.net.service.gson;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.tk.pws.StringDecoder;

public class ApiResponse {

    /**
     * Marks a code the reply never supplied, and is also attached to the converter's own failures.
     */
    public static final int UNSET_CODE = -256;


    @SerializedName("code")
    public int code = UNSET_CODE;

    @SerializedName("message")
    public String message = "";

    @SerializedName("data")
    public JsonElement data;

    @Override
    public String toString() {
        // Only whether data exists is reported, never its content.
        String status = data != null ? StringDecoder.decode(new byte[]{}, 67)
                : StringDecoder.decode(new byte[]{}, 167);
        return StringDecoder.decode(new byte[]{}, 219) + code
                + StringDecoder.decode(new byte[]{}, 163) + message
                + StringDecoder.decode(new byte[]{}, 215) + status + "}";
    }
}
