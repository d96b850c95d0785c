/*
 * Helpers that read the JSON array under a key into a list of non-empty strings or of compiled
 * regex patterns, returning null when the array is absent or reading fails.
 */
package app.monitor.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonListUtils {

   /**
    * Returns null when the key is missing, is not an array, is empty, or reading fails. Empty
    * strings are skipped, so ["", "a"] yields ["a"] and [""] yields an empty list, not null.
    */
   public static List<String> parseStringList(JSONObject json, String name) {
      try {
         JSONArray arr = json.optJSONArray(name);
         if (arr != null && arr.length() > 0) {
            int len = arr.length();
            List<String> ret = new ArrayList<String>(len);
            for (int i = 0; i < len; ++i) {
               String s = arr.getString(i);
               if (!TextUtils.isEmpty(s)) {
                  ret.add(s);
               }
            }

            return ret;
         }
      } catch (Exception e) {
         // ignore exception
      }
      return null;
   }

   public static boolean isNullOrEmpty(List<?> list) {
      return list == null || list.size() == 0;
   }

   public static List<Pattern> parsePatternList(JSONObject json, String key) {
      try {
         JSONArray arr = json.optJSONArray(key);

         if (arr != null && arr.length() > 0) {
            int len = arr.length();
            List<Pattern> ret = new ArrayList<Pattern>(len);
            for (int i = 0; i < len; ++i) {
               String s = arr.getString(i);
               if (!TextUtils.isEmpty(s)) {
                  // An invalid pattern throws PatternSyntaxException, which is caught below, so
                  // one bad entry makes the whole result null.
                  ret.add(Pattern.compile(s));
               }
            }

            return ret;
         }
      } catch (Exception e) {
         // ignore exception.
      }
      return null;
   }
}
