/*
 * Reads system property values through a reflected static method on Build that takes and returns a
 * String. The method is looked up on first use and cached in one field, which getProperty needs
 * before each call. Any failure along the way yields an empty string instead of an exception.
 * getSystemVersion chooses a property key from the platform version checks and passes it to
 * getProperty.
 */
package app.resource.xml;

import android.os.Build;
import android.text.TextUtils;

import app.codec2.DecryptKt;
import app.platform.device.version.AndroidVersion;

import com.tk.pws.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemProperties {
    public static final String PROP_PRIMARY;
    public static final String PROP_QUATERNARY;
    public static final String PROP_SECONDARY;
    public static final String PROP_TERTIARY;
    /**
     * Null until a lookup succeeds; after a failed lookup it stays null and the next call tries
     * again.
     */
    private Method propertyGetter;

    // Looks up a hidden static String(String) method on Build once and makes it accessible.
    private void ensurePropertyGetter() {
        if (this.propertyGetter == null) {
            // The second null check inside the lock stops two threads that both saw null from
            // looking the method up twice.
            synchronized (this) {
                if (this.propertyGetter != null) {
                    return;
                }
                Method declaredMethod = null;
                try {
                    declaredMethod = Build.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 4), String.class);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (declaredMethod != null) {
                    // Needed because the method is not public; without it invoke throws
                    // IllegalAccessException.
                    declaredMethod.setAccessible(true);
                    this.propertyGetter = declaredMethod;
                }
            }
        }
    }

    static {
        // Computed once when the class loads, shared by all instances.
        PROP_PRIMARY = StringDecoder.decode(new byte[]{}, 184);
        PROP_SECONDARY = StringDecoder.decode(new byte[]{}, 41);
        PROP_TERTIARY = DecryptKt.decryptString(new byte[]{}, 174);
        PROP_QUATERNARY = StringDecoder.decode(new byte[]{}, 87);
    }

    // The last matching check decides which property key is read; the checks pair as DeviceChecks pairs them with its primary to fourth texts.
    public String getSystemVersion() {
        String str;
        if (AndroidVersion.INSTANCE.isAndroid8()) {
            str = StringDecoder.decode(new byte[]{}, 57);
        } else {
            // With no check matching, the empty key goes to getProperty unchanged.
            str = "";
        }
        if (AndroidVersion.INSTANCE.isAndroid10()) {
            str = StringDecoder.decode(new byte[]{}, 229);
        }
        if (AndroidVersion.INSTANCE.isAndroid7()) {
            str = StringDecoder.decode(new byte[]{}, 243);
        }
        if (AndroidVersion.INSTANCE.isAndroid6()) {
            str = StringDecoder.decode(new byte[]{}, 87);
        }
        String property = getProperty(str);
        // Both an empty value and one equal to the decoded marker string come back as an empty
        // string.
        return (TextUtils.isEmpty(property) || StringDecoder.decode(new byte[]{}, 148).equals(property)) ? "" : property;
    }

    public String getProperty(String name) {
        ensurePropertyGetter();
        Method method = this.propertyGetter;
        String str = "";
        if (method != null) {
            String str2 = null;
            try {
                // A null first argument is valid because the looked-up method is static.
                str2 = (String) method.invoke(null, name);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e2) {
                e2.printStackTrace();
            }
            if (str2 != null) {
                str = str2;
            }
        }
        // Empty when the method was not found, invoke threw, or the property value was null.
        return str;
    }
}
