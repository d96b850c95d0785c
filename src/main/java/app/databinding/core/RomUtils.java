/*
 * Works out which device build family the phone runs and a version-like value for it, and caches
 * the answer. getRomInfo lowercases Build.BRAND and Build.MANUFACTURER and checks them against
 * twenty keyword groups in order. The first group that matches names the result, and its value
 * comes from getSystemProperty. That method tries a reflected Build method, then getRomProperty
 * (command output, a properties file, then reflection below Android P), then Build.DISPLAY, then a
 * fixed string. The statics systemPropMethod and cachedRomInfo are filled lazily on first use and
 * shared by every caller afterwards.
 */
package app.databinding.core;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import app.codec2.DecryptKt;
import com.tk.pws.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Properties;

public final class RomUtils {
    /**
     * Each array is one keyword group, and element [0] becomes the RomInfo name when the group
     * matches. Groups are checked from first to twentieth and the search stops at the first hit,
     * so a brand matching two groups takes the earlier one.
     */
    public static final String[] firstRomKeywords = new String[]{};
    /**
     * Keyword entries produced by the decoder are computed once during class initialization and
     * stay fixed for the process.
     */
    public static final String[] secondRomKeywords = new String[]{StringDecoder.decode(new byte[]{}, 154)};
    public static final String[] thirdRomKeywords = new String[]{};
    public static final String[] fourthRomKeywords = new String[]{};
    public static final String[] fifthRomKeywords = new String[]{};
    public static final String[] sixthRomKeywords = new String[]{};
    public static final String[] seventhRomKeywords = new String[]{StringDecoder.decode(new byte[]{}, 27)};

    public static final String[] eighthRomKeywords = new String[]{};

    public static final String[] ninthRomKeywords = new String[]{};

    public static final String[] tenthRomKeywords = new String[]{};
    public static final String[] eleventhRomKeywords = new String[]{};
    public static final String[] twelfthRomKeywords = new String[]{};

    public static final String[] thirteenthRomKeywords = new String[]{};

    public static final String[] fourteenthRomKeywords = new String[]{};
    public static final String[] fifteenthRomKeywords = new String[]{};

    public static final String[] sixteenthRomKeywords = new String[]{};

    public static final String[] seventeenthRomKeywords = new String[]{StringDecoder.decode(new byte[]{}, 34)};

    public static final String[] eighteenthRomKeywords = new String[]{};
    public static final String[] nineteenthRomKeywords = new String[]{};
    public static final String[] twentiethRomKeywords = new String[]{};

    // These decoded values are computed and discarded.
    static {
        // These calls run during class initialization, so an exception thrown by a decoder here
        // surfaces as an initialization error of RomUtils.
        DecryptKt.decryptString(new byte[]{}, 96);
        StringDecoder.decode(new byte[]{}, 7);
        StringDecoder.decode(new byte[]{}, 32);
        StringDecoder.decode(new byte[]{}, 235);
        StringDecoder.decode(new byte[]{}, 189);
        StringDecoder.decode(new byte[]{}, 211);
        StringDecoder.decode(new byte[]{}, 116);
        DecryptKt.decryptString(new byte[]{}, 76);
        DecryptKt.decryptString(new byte[]{}, 198);
        DecryptKt.decryptString(new byte[]{}, 114);
    }


    /**
     * Set by ensureSystemPropMethod and left null if the lookup fails. While it is null, each
     * getSystemProperty call retries the lookup and then moves on to getRomProperty.
     */
    public static Method systemPropMethod;


    /**
     * An empty key returns "" before any lookup. Otherwise each stage runs only if the previous
     * one produced nothing usable: the reflected method, then getRomProperty, then the lowercased
     * Build.DISPLAY, then a decoded default.
     */
    public static String getSystemProperty(String propName) {
        if (TextUtils.isEmpty(propName)) {
            return "";
        }

        ensureSystemPropMethod();
        String result = "";
        if (systemPropMethod != null) {
            try {
                // The null target only works for a static method. Any invocation failure is
                // swallowed and the chain continues with an empty result.
                result = (String) systemPropMethod.invoke(null, propName);
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
            } catch (Exception ignored) {

            }
        }

        if (!TextUtils.isEmpty(propName)) {
            result = getRomProperty(propName);
        }

        // An empty value, or one equal to this decoded string, is treated as no answer and
        // replaced by the build display string.
        if (TextUtils.isEmpty(result)
                || result.equals(

                        DecryptKt.decryptString(new byte[]{}, 23))) {
            try {
                String buildDisplay = Build.DISPLAY;
                if (!TextUtils.isEmpty(buildDisplay)) {
                    result = buildDisplay.toLowerCase();
                }
            } catch (Throwable ignored) {

            }
        }

        // Reached only when every source came up empty, so callers get a decoded constant rather
        // than an empty string.
        if (TextUtils.isEmpty(result)) {
            result =

                    DecryptKt.decryptString(new byte[]{}, 110);
        }
        return result;
    }

    /**
     * Synchronized so that concurrent first callers perform the lookup one at a time.
     * setAccessible is needed because getDeclaredMethod can return a non-public method. If the
     * method is missing, the trace is printed and the field stays null.
     */
    @SuppressLint("DiscouragedPrivateApi")
    public static synchronized void ensureSystemPropMethod() {
        if (systemPropMethod == null) {
            Method getMethod = null;
            try {
                Class<Build> cls = Build.class;
                getMethod =
                        cls.getDeclaredMethod(

                                DecryptKt.decryptString(new byte[]{}, 34),
                                String.class);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (getMethod != null) {
                getMethod.setAccessible(true);
                systemPropMethod = getMethod;
            }
        }
    }

    /**
     * Calling equals on the keyword means a null cached name gives false. The first call triggers
     * the full detection in getRomInfo.
     */
    public static boolean isMatchingRom() {
        return thirdRomKeywords[0].equals(RomUtils.RomInfo.getName(RomUtils.getRomInfo()));
    }

    // Runs a command with the key appended and returns its first output line.
    public static String execPropertyCommand(String propName) {
        BufferedReader input = null;
        try {
            Process p =
                    Runtime.getRuntime().exec(

                            StringDecoder.decode(new byte[]{}, 197) + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            String line = input.readLine();
            // readLine returns null when the command prints nothing, which maps to "". An
            // IOException from exec or from reading also gives "", and the finally block closes
            // the reader in every case.
            return line == null ? "" : line;
        } catch (IOException ex) {
            return "";
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The match is a case-sensitive substring test on either value. For example, brand "abcx" with
     * keyword "bc" returns true at once. An empty keyword list returns false.
     */
    public static boolean containsAnyKeyword(
            String value1, String value2, String... brandKeywords) {
        for (String brand : brandKeywords) {
            if ((value1.contains(brand)) || (value2.contains(brand))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lowercasing lets the result match the keyword groups. An empty or unreadable BRAND falls
     * back to a decoded default.
     */
    public static String getBrand() {
        try {
            String brand = Build.BRAND;
            if (!TextUtils.isEmpty(brand)) {
                return brand.toLowerCase();
            }
        } catch (Throwable ignored) {

        }
        return StringDecoder.decode(new byte[]{}, 248);
    }

    /**
     * Same approach as getBrand, but for MANUFACTURER, which also serves as the name when no
     * keyword group matches.
     */
    public static String getManufacturer() {
        try {
            String manufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer)) {
                return manufacturer.toLowerCase();
            }
        } catch (Throwable ignored) {

        }
        return StringDecoder.decode(new byte[]{}, 23);
    }

    /**
     * Assigned before its fields are filled and then returned on every later call. Setting it back
     * to null forces detection to run again.
     */
    public static RomInfo cachedRomInfo = null;

    /**
     * Detection runs once. Groups one to nine set both name and value and return early. Later
     * groups set only the name and fall through to the shared value assignment at the end.
     */
    public static RomInfo getRomInfo() {
        if (cachedRomInfo != null) {
            return cachedRomInfo;
        }
        cachedRomInfo = new RomInfo();
        String brand = getBrand();
        String manufacturer = getManufacturer();
        if (containsAnyKeyword(brand, manufacturer, firstRomKeywords)) {
            RomInfo.setName(cachedRomInfo, firstRomKeywords[0]);
            String romName = getSystemProperty(StringDecoder.decode(new byte[]{}, 176));
            // When the split yields two or more pieces, only arr[1], the second piece, is kept.
            // For example, three pieces keep the middle one, and a value without the separator is
            // kept whole.
            String[] arr = romName.split(StringDecoder.decode(new byte[]{}, 178));
            if (arr.length > 1) {
                RomInfo.setValue(cachedRomInfo, arr[1]);
            } else {
                RomInfo.setValue(cachedRomInfo, romName);
            }
            return cachedRomInfo;
        } else if (containsAnyKeyword(brand, manufacturer, secondRomKeywords)) {
            RomInfo.setName(cachedRomInfo, secondRomKeywords[0]);
            RomInfo.setValue(cachedRomInfo, getSystemProperty(StringDecoder.decode(new byte[]{}, 58)));
            return cachedRomInfo;
        } else if (containsAnyKeyword(brand, manufacturer, thirdRomKeywords)) {
            RomInfo.setName(cachedRomInfo, thirdRomKeywords[0]);
            RomInfo.setValue(cachedRomInfo, getSystemProperty(DecryptKt.decryptString(new byte[]{}, 162)));
            return cachedRomInfo;
        } else if (containsAnyKeyword(brand, manufacturer, fourthRomKeywords)) {
            RomInfo.setName(cachedRomInfo, fourthRomKeywords[0]);
            RomInfo.setValue(cachedRomInfo, getSystemProperty(StringDecoder.decode(new byte[]{}, 190)));
            return cachedRomInfo;
        } else if (containsAnyKeyword(brand, manufacturer, fifthRomKeywords)) {
            RomInfo.setName(cachedRomInfo, fifthRomKeywords[0]);
            RomInfo.setValue(cachedRomInfo, getSystemProperty(StringDecoder.decode(new byte[]{}, 138)));
            return cachedRomInfo;
        } else if (containsAnyKeyword(brand, manufacturer, sixthRomKeywords)) {
            RomInfo.setName(cachedRomInfo, sixthRomKeywords[0]);
            RomInfo.setValue(cachedRomInfo, getSystemProperty(StringDecoder.decode(new byte[]{}, 172)));
            return cachedRomInfo;
        } else if (containsAnyKeyword(brand, manufacturer, seventhRomKeywords)) {
            RomInfo.setName(cachedRomInfo, seventhRomKeywords[0]);
            RomInfo.setValue(cachedRomInfo, getSystemProperty(StringDecoder.decode(new byte[]{}, 151)));
            return cachedRomInfo;
        } else if (containsAnyKeyword(brand, manufacturer, eighthRomKeywords)) {
            RomInfo.setName(cachedRomInfo, eighthRomKeywords[0]);
            RomInfo.setValue(cachedRomInfo, getSystemProperty(StringDecoder.decode(new byte[]{}, 192)));
            return cachedRomInfo;
        } else if (containsAnyKeyword(brand, manufacturer, ninthRomKeywords)) {
            RomInfo.setName(cachedRomInfo, ninthRomKeywords[0]);
            RomInfo.setValue(cachedRomInfo, getSystemProperty(StringDecoder.decode(new byte[]{}, 107)));
            return cachedRomInfo;
        } else if (containsAnyKeyword(brand, manufacturer, tenthRomKeywords)) {
            // From this group on, no specific property is read; the value is assigned after the
            // chain.
            RomInfo.setName(cachedRomInfo, tenthRomKeywords[0]);
        } else if (containsAnyKeyword(brand, manufacturer, eleventhRomKeywords)) {
            RomInfo.setName(cachedRomInfo, eleventhRomKeywords[0]);
        } else if (containsAnyKeyword(brand, manufacturer, twelfthRomKeywords)) {
            RomInfo.setName(cachedRomInfo, twelfthRomKeywords[0]);
        } else if (containsAnyKeyword(brand, manufacturer, thirteenthRomKeywords)) {
            RomInfo.setName(cachedRomInfo, thirteenthRomKeywords[0]);
        } else if (containsAnyKeyword(brand, manufacturer, fourteenthRomKeywords)) {
            RomInfo.setName(cachedRomInfo, fourteenthRomKeywords[0]);
        } else if (containsAnyKeyword(brand, manufacturer, fifteenthRomKeywords)) {
            RomInfo.setName(cachedRomInfo, fifteenthRomKeywords[0]);
        } else if (containsAnyKeyword(brand, manufacturer, sixteenthRomKeywords)) {
            RomInfo.setName(cachedRomInfo, sixteenthRomKeywords[0]);
        } else if (containsAnyKeyword(brand, manufacturer, seventeenthRomKeywords)) {
            RomInfo.setName(cachedRomInfo, seventeenthRomKeywords[0]);
        } else if (containsAnyKeyword(brand, manufacturer, eighteenthRomKeywords)) {
            RomInfo.setName(cachedRomInfo, eighteenthRomKeywords[0]);
        } else if (containsAnyKeyword(brand, manufacturer, nineteenthRomKeywords)) {
            RomInfo.setName(cachedRomInfo, nineteenthRomKeywords[0]);
        } else if (containsAnyKeyword(brand, manufacturer, twentiethRomKeywords)) {
            RomInfo.setName(cachedRomInfo, twentiethRomKeywords[0]);
        } else {
            // No group matched, so the lowercased manufacturer is stored as the name.
            RomInfo.setName(cachedRomInfo, manufacturer);
        }
        // getSystemProperty returns "" for an empty key before any lookup, so groups ten to twenty
        // and the manufacturer case always end with an empty value.
        RomInfo.setValue(cachedRomInfo, getSystemProperty(""));
        return cachedRomInfo;
    }

    /**
     * Reads a properties file under Environment.getRootDirectory(), the system partition root. A
     * missing key returns "", and any failure such as a missing or unreadable file also returns
     * "". The try-with-resources block closes the stream.
     */
    public static String loadPropertyFromFile(String propName) {
        String result = "";
        Properties properties = new Properties();
        try (FileInputStream input =
                     new FileInputStream(
                             new File(Environment.getRootDirectory(),

                                     DecryptKt.decryptString(new byte[]{}, 90)))) {
            properties.load(input);
            result = properties.getProperty(propName, "");
        } catch (Exception ignored) {

        }
        return result;
    }

    /**
     * Loads a class by a decoded name and calls its public two-String method with "" as the second
     * argument. Passing clazz as the target is ignored when that method is static. Any failure
     * leaves the value "".
     */
    public static String reflectProperty(String propKey) {
        String value = "";
        try {
            Class<?> clazz =
                    Class.forName(StringDecoder.decode(new byte[]{}, 237));
            Method method =
                    clazz.getMethod(

                            DecryptKt.decryptString(new byte[]{}, 173),
                            String.class,
                            String.class);
            value = (String) method.invoke(clazz, propKey, "");
        } catch (Exception ignored) {

        }
        return value;
    }

    /**
     * Sources are tried in a fixed order: command output, then the properties file, then
     * reflection, which runs only below API level 28 (P). On P and later, the empty result from
     * the file step is returned.
     */
    public static String getRomProperty(String propName) {
        String value = execPropertyCommand(propName);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        value = loadPropertyFromFile(propName);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            value = reflectProperty(propName);
        }
        return value;
    }

    /**
     * A plain holder whose static accessors take the instance as their first argument. The setters
     * return the value they stored.
     */
    public static class RomInfo {

        public String name;
        public String value;

        public static String getName(RomInfo romInfo) {
            return romInfo.name;
        }

        public static String setName(RomInfo romInfo, String name) {
            romInfo.name = name;
            return name;
        }


        public static String setValue(RomInfo romInfo, String value) {
            romInfo.value = value;
            return value;
        }


        /**
         * String concatenation prints a null name or value as "null", so this never fails on unset
         * fields.
         */
        @Override
        public String toString() {
            return DecryptKt.decryptString(new byte[]{}, 66) + name + DecryptKt.decryptString(new byte[]{}, 231) + value + StringDecoder.decode(new byte[]{}, 229);
        }
    }
}
