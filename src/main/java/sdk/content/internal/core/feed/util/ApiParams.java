/*
 * Packs request headers into an encrypted, versioned query string and unpacks version-0 encrypted
 * responses into feed items. buildApiParams resolves the scene and calls buildSignedQuery, which
 * emits "<header length><version><salt><partner><timestamp><Base64 ciphertext>". parseFeeds takes
 * the reverse path: parseApiData reads the version, decryptV0Payload checks the expiry and
 * decrypts, and the JSON result becomes a PageResult whose children are returned. Every failure is
 * logged and yields null rather than throwing.
 */
package sdk.content.internal.core.feed.util;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPApiScene;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import app.tnc.util.AesCipher;
import app.tnc.util.HashUtils;
import app.model2.PageResult;
import api.mix.request.ApiResponseParser;
import api.endpoints.DataApi;
import app.feed.item.FeedItem;

public class ApiParams {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile ApiParams instance;

    public static ApiParams getInstance() {
        if (instance == null) {
            synchronized (ApiParams.class) {
                if (instance == null) {
                    instance = new ApiParams();
                }
            }
        }
        return instance;
    }

    public String buildApiParams(@Nullable DPApiScene scene) {
        // A null scene falls back to WINDOW, so the stream-only header is added only when
        // API_STREAM is passed explicitly.
        DPApiScene resolvedScene = scene == null ? DPApiScene.WINDOW : scene;
        return buildSignedQuery(resolvedScene);
    }

    /**
     * Returns null on bad input, an expired payload, decryption failure or an unsuccessful
     * response; otherwise returns the parsed children, which may be null or empty.
     */
    public List<FeedItem> parseFeeds(String apiData) {
        try {
            String json = parseApiData(apiData);
            JSONObject jObj = JSON.build(json);
            if (jObj == null || jObj.length() <= 0) {
                LG.d("ApiParamsUtil", "parse json is null");
                return null;
            }

            PageResult result = ApiResponseParser.parse(jObj);
            if (!result.isSuccess()) {
                LG.d("ApiParamsUtil", "parse rsp error: " + result.getErrorCode() + ", " + result.getErrorMessage());
                return null;
            }

            LG.d("ApiParamsUtil", "parse result: " + result.getChildren());
            if (result.getChildren() != null && !result.getChildren().isEmpty()) {
                // Each non-null item is flagged as cached before the list is returned.
                for (FeedItem h : result.getChildren()) {
                    if (h != null) {
                        h.setCached(true);
                    }
                }
            }
            return result.getChildren();
        } catch (Throwable throwable) {
            LG.d("ApiParamsUtil", "parse feed error: ", throwable);
            return null;
        }
    }

    public String parseApiData(String data) {
        // Inputs shorter than 20 characters are rejected before any substring is taken.
        if (TextUtils.isEmpty(data) || data.length() < 20) {
            LG.d("ApiParamsUtil", "parse api data error, data not valid");
            return null;
        }
        // Characters 2 and 3 hold the version; "00" parses to 0, and so does an unparseable pair,
        // because parseIntSafe falls back to 0.
        int v = parseIntSafe(data.substring(2, 4), 0);
        switch (v) {
            case 0:
                return decryptV0Payload(data);
            default:
                return null;
        }
    }

    public final String buildSignedQuery(DPApiScene scene) {
        try {
            Map<String, String> headers = DataApi.getInstance().buildHeaders(null);
            if (scene == DPApiScene.API_STREAM) {
                headers.put("awake_type", DPApiScene.API_STREAM.getScene());
            }

            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                if (!TextUtils.isEmpty(key)) {
                    query.append(key).append("=").append(entry.getValue()).append("&");
                }
            }
            // An empty map or one with only empty keys leaves nothing to encrypt, so null is
            // returned.
            if (query.length() <= 0) {
                LG.d("ApiParamsUtil", "params v0 is null");
                return null;
            }
            // Removes the trailing "&" left by the loop.
            query.deleteCharAt(query.length() - 1);

            String v = formatZeroPadded(0, 2);
            String salt = HashUtils.shortUuid().substring(0, 6);
            String ts = System.currentTimeMillis() / 1000 + "";
            // For example, partner "ab" gives info = "00" + 6 salt chars + "ab" + 10-digit
            // seconds, which is 20 characters, so the result starts with "20".
            String info = v + salt + DevInfo.sPartner + ts;
            // The salt travels in clear inside info, so the receiver can derive the same key.
            String encryptKey = HashUtils.saltedKey(salt);
            byte[] bytes = AesCipher.encryptUtf8(query.toString(), encryptKey);
            String content = Base64.encodeToString(bytes, Base64.DEFAULT);

            int contentLen = info.length();
            String lenStr = String.valueOf(contentLen);
            return lenStr + info + content;
        } catch (Throwable throwable) {
            LG.d("ApiParamsUtil", "params v0 error: ", throwable);
        }
        return null;
    }

    public final String decryptV0Payload(String data) {
        try {
            // The first two digits give the header length; adding 2 covers those digits
            // themselves.
            int cLen = parseIntSafe(data.substring(0, 2), 0);
            cLen += 2;

            String content = data.substring(0, cLen);
            // The salt sits after the two length digits and the two version digits.
            String salt = content.substring(4, 10);
            // The last 10 header characters are read as an expiry time in epoch seconds; a value
            // that does not fit in an int parses as 0 and is treated as expired.
            String expire = content.substring(cLen - 10);
            long v = parseIntSafe(expire, 0);
            long now = System.currentTimeMillis() / 1000;
            if (now > v) {
                LG.d("ApiParamsUtil", "parse v0 expire data: " + v);
                return null;
            }

            String encryptKey = HashUtils.saltedKey(salt);
            // Everything after the header is Base64 ciphertext.
            byte[] bytes = Base64.decode(data.substring(cLen).getBytes(), Base64.DEFAULT);
            byte[] content1 = AesCipher.decrypt(bytes, encryptKey);
            // Decodes the plaintext with the platform default charset.
            return new String(content1);
        } catch (Throwable throwable) {
            LG.d("ApiParamsUtil", "parse v0 error: ", throwable);
        }
        return null;
    }

    public final int parseIntSafe(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Throwable throwable) {
            // ignored
        }
        return def;
    }

    public final String formatZeroPadded(int num, int intPartLength) {
        // For example, (0, 2) formats as "00", the version prefix.
        return String.format(Locale.getDefault(), "%0" + intPartLength + "d", num);
    }
}
