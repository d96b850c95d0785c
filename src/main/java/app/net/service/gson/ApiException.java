/*
 * Extends IOException with a numeric code and a detail string, so the response converter can throw
 * it from convert while keeping the server's error code and text.
 */
package app.net.service.gson;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;

import java.io.IOException;

public class ApiException extends IOException {

    public final int code;

    public final String detail;

    public ApiException(String detailMessage, Throwable throwable, int code,
                 String detail) {
        super(detailMessage, throwable);
        this.code = code;
        this.detail = detail;
    }

    @Nullable
    @Override
    public String getMessage() {
        // A code of 0 with empty detail counts as unset here, so the plain base message is
        // returned unchanged.
        if (this.code == 0 && TextUtils.isEmpty(this.detail)) {
            return super.getMessage();
        }
        // A null detail with a nonzero code is rendered as the text null by string concatenation.
        return super.getMessage() + StringDecoder.decode(new byte[]{}, 57)
                + StringDecoder.decode(new byte[]{}, 232) + this.code
                + StringDecoder.decrypt(new byte[]{}, 154) + detail
                + StringDecoder.decrypt(new byte[]{}, 0);
    }
}
