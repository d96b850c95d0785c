package app.util2;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.ArrayMap;

import com.tk.pws.StringDecoder;

import java.util.Collections;
import java.util.Map;

import app.codec2.DecryptKt;

/**
 * Provides some static utility methods on types and code.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CommonUtils {

  public static boolean isEmpty(
      @Nullable
      CharSequence str
  ) {
    return str == null || str.length() == 0;
  }

  /**
   * 将map中的值全部放入bundle
   * @param bundle bundle
   * @param map   待添加到bundle的数据
   */
  public static void putAllToBundle(Bundle bundle, Map<String, String> map) {
    for (Map.Entry<String, String> entry : map.entrySet()) {
      bundle.putString(entry.getKey(), entry.getValue());
    }
  }


  public static boolean isNotMatching(String keyvalue) {
    return keyvalue != null &&
        !keyvalue.matches(StringDecoder.decode(new byte[]{}, 40));
  }

  /**
   * 返回由 URI 的 scheme、host 和 path 拼接成的描述文本。
   * @param uri URI，可能为 null。
   * @return 描述字符串，如果 URI 为 null，则返回一个固定字符串。
   */
  @NonNull
  public static String describeUri(Uri uri) {
    String schemes;
    if (uri == null) {
      return DecryptKt.decryptString(new byte[]{}, 34);
    } else {
      schemes = nullToEmpty(uri.getScheme());
      String hosts = nullToEmpty(uri.getHost());
      return schemes +
          StringDecoder.decode(new byte[]{}, 123) +
          hosts +
          StringDecoder.decode(new byte[]{}, 204) +
          nullToEmpty(uri.getPath());
    }
  }


  @NonNull
  public static Map<String, String> getQueryParams(
      Uri uri
  ) {
    Map<String, String> params;
    if (uri == null) {
      params = Collections.emptyMap();
    } else {
      params = new ArrayMap<>();
      for (String name : uri.getQueryParameterNames()) {
        params.put(name, uri.getQueryParameter(name));

      }
    }
    return params;
  }

  /**
   * 将 null 转为空字符串
   * @param url 字符串，可能为 null。
   * @return 返回非空字符串。
   * 如果为 null，则返回空字符串。否则，仅返回原字符串。
   */
  public static String nullToEmpty(String url) {
    return url == null ? "" : url;
  }
}
