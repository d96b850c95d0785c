/*
 * Parses a reply body as a JSON object, picks out a code, a message and a data element, and turns
 * them into the requested type. A code differing from the configured value becomes an ApiException
 * carrying that code. An ApiResponse target gets the whole envelope; other targets get data mapped
 * by Gson, or a fresh instance when data is null. Any other failure is wrapped as ApiException
 * with UNSET_CODE.
 */
package app.net.service.gson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class ApiResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Type type;

    private final Gson gson;

    private final JsonParser parser;

    /**
     * The code a reply must carry to count as success; a missing code keeps UNSET_CODE and so
     * fails this check unless mode equals it.
     */
    private final int mode;

    public ApiResponseBodyConverter(Type type, Gson gson, JsonParser parser, int mode) {
        this.type = type;
        this.gson = gson;
        this.parser = parser;
        this.mode = mode;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // 获取JSON对象
            JsonObject root = parser.parse(value.charStream()).getAsJsonObject();
            ApiResponse apiResponse;
            try {
                // getAsJsonPrimitive throws ClassCastException when the key holds an object or
                // array; that escapes the inner catch and is wrapped by the outer one.
                JsonPrimitive codePrim = root.getAsJsonPrimitive(StringDecoder.decrypt(new byte[]{}, 187));

                // 第一个键不存在时使用备用键
                JsonPrimitive messagePrim = root.getAsJsonPrimitive(StringDecoder.decrypt(new byte[]{}, 143));
                if (messagePrim == null) messagePrim = root.getAsJsonPrimitive(StringDecoder.decrypt(new byte[]{}, 134));

                JsonElement data = root.get(StringDecoder.decrypt(new byte[]{}, 103));

                // An object with none of the three keys is rejected below instead of passing as an
                // empty success.
                if (codePrim == null && messagePrim == null && data == null) {
                    apiResponse = null;
                } else {
                    apiResponse = new ApiResponse();
                }

                if (apiResponse != null) {
                    if (codePrim != null) {
                        apiResponse.code = codePrim.getAsInt();
                    }
                    if (messagePrim != null) {
                        apiResponse.message = messagePrim.getAsString();
                    }
                    apiResponse.data = data;
                }
            } catch (JsonSyntaxException e) {
                throw new ApiException(StringDecoder.decode(new byte[]{}, 195), e, ApiResponse.UNSET_CODE, "");
            }

            // 检查响应对象是否存在
            if (apiResponse == null) {
                throw new ApiException(StringDecoder.decrypt(new byte[]{}, 130), null, ApiResponse.UNSET_CODE, "");
            }

            // 检查业务错误码
            if (apiResponse.code != mode) {
                // Example: with mode 0, a reply with code 401 and an empty message throws with
                // code 401 and detail "401".
                String details = TextUtils.isEmpty(apiResponse.message) ?
                        String.valueOf(apiResponse.code) :
                        apiResponse.message;
                throw new ApiException(StringDecoder.decrypt(new byte[]{}, 170), null, apiResponse.code, details);
            }

            // 处理原始类型请求（返回整个响应对象）
            if (type == ApiResponse.class) {
                return (T) apiResponse;
            }

            // 数据字段不为空时按目标类型解析
            if (apiResponse.data != null) {
                // Gson's adapter for the requested type reads the data tree directly, without
                // reserializing it.
                return (T) gson.getAdapter(TypeToken.get(type)).fromJsonTree(apiResponse.data);
            }

            // try create empty data for data is null
            try {
                // Null data yields a new instance through the raw type's public no-arg
                // constructor; interfaces or types lacking one end in ApiException.
                return (T) TypeToken.get(type).getRawType().getConstructor().newInstance();
            } catch (Exception e) {
                throw new ApiException(StringDecoder.decode(new byte[]{}, 73), e, ApiResponse.UNSET_CODE, "");
            }
        } catch (Exception e) {
            // 防止再次包装ApiException
            if (e instanceof ApiException) {
                // Rethrown as is so its code and detail survive instead of being replaced by
                // UNSET_CODE.
                throw e;
            }

            throw new ApiException(StringDecoder.decode(new byte[]{}, 102), e, ApiResponse.UNSET_CODE,
                    StringDecoder.decode(new byte[]{}, 188));
        } finally {
            // Runs on success and on every exception, so the body is released either way.
            value.close();
        }
    }
}
