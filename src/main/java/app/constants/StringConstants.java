package app.constants;

import app.codec2.DecryptKt;
import com.tk.pws.StringDecoder;

/**
 * 字符串常量管理类
 * 所有非空常量在类加载时解码
 */
public final class StringConstants {

    /**
     * 备用字符串常量类
     * 部分常量为 null
     */
    public static final class FallbackStrings {

        public static String fallbackConstant01 = (StringDecoder.decode(new byte[]{}, 115));

        public static String fallbackConstant02 = (StringDecoder.decode(new byte[]{}, 14));

        public static String fallbackConstant03 = null;

        public static String fallbackConstant04 = (DecryptKt.decryptString(new byte[]{}, 205));
        public static String fallbackConstant05 = (DecryptKt.decryptString(new byte[]{}, 96));
        public static String fallbackConstant06 = (DecryptKt.decryptString(new byte[]{}, 229));
        public static String fallbackConstant07 = (DecryptKt.decryptString(new byte[]{}, 244));
        public static String fallbackConstant08 = null;
        public static String fallbackConstant09 = (StringDecoder.decode(new byte[]{}, 46));
        public static String fallbackConstant10 = (DecryptKt.decryptString(new byte[]{}, 58));
        public static String fallbackConstant11 = (StringDecoder.decode(new byte[]{}, 184));
        public static String fallbackConstant12 = (StringDecoder.decode(new byte[]{}, 82));
        public static String fallbackConstant13 = (DecryptKt.decryptString(new byte[]{}, 234));
        public static String fallbackConstant14 = (StringDecoder.decode(new byte[]{}, 27));
        public static String fallbackConstant15 = (DecryptKt.decryptString(new byte[]{}, 223));
        public static String fallbackConstant16 = (StringDecoder.decode(new byte[]{}, 214));
        public static String fallbackConstant17 = (DecryptKt.decryptString(new byte[]{}, 199));
        public static String fallbackConstant18 = (StringDecoder.decode(new byte[]{}, 29));

    }

    /**
     * 核心字符串常量类
     */
    public static final class CoreStrings {

        public static String coreConstant01 = (StringDecoder.decode(new byte[]{}, 62));
        public static String coreConstant02 = (DecryptKt.decryptString(new byte[]{}, 54));

        public static String coreConstant03 = (StringDecoder.decode(new byte[]{}, 173));
        public static String coreConstant04 = (DecryptKt.decryptString(new byte[]{}, 231));
        public static String coreConstant05 = (StringDecoder.decode(new byte[]{}, 207));
        public static String coreConstant06 = (StringDecoder.decode(new byte[]{}, 164));
        public static String coreConstant07 = (DecryptKt.decryptString(new byte[]{}, 2));
        public static String coreConstant08 = (DecryptKt.decryptString(new byte[]{}, 82));
        public static String coreConstant09 = (DecryptKt.decryptString(new byte[]{}, 79));
        public static String coreConstant10 = (DecryptKt.decryptString(new byte[]{}, 79));
        public static String coreConstant11 = (StringDecoder.decode(new byte[]{}, 129));
        public static String coreConstant12 = (DecryptKt.decryptString(new byte[]{}, 78));
        public static String coreConstant13 = (StringDecoder.decode(new byte[]{}, 106));
        public static String coreConstant14 = (DecryptKt.decryptString(new byte[]{}, 70));
        public static String coreConstant15 = (DecryptKt.decryptString(new byte[]{}, 117));
        public static String coreConstant16 = (DecryptKt.decryptString(new byte[]{}, 246));
        public static String coreConstant17 = (StringDecoder.decode(new byte[]{}, 122));
        public static String coreConstant18 = (StringDecoder.decode(new byte[]{}, 247));
        public static String coreConstant19 = (StringDecoder.decode(new byte[]{}, 37));
        public static String coreConstant20 = (DecryptKt.decryptString(new byte[]{}, 34));
        public static String coreConstant21 = (DecryptKt.decryptString(new byte[]{}, 160));
        public static String coreConstant22 = (StringDecoder.decode(new byte[]{}, 32));
        public static String coreConstant23 = (StringDecoder.decode(new byte[]{}, 231));
        public static String coreConstant24 = (DecryptKt.decryptString(new byte[]{}, 24));
        public static String coreConstant25 = (StringDecoder.decode(new byte[]{}, 193));
        public static String coreConstant26 = (StringDecoder.decode(new byte[]{}, 238));
        public static String coreConstant27 = (DecryptKt.decryptString(new byte[]{}, 151));
        public static String coreConstant28 = (StringDecoder.decode(new byte[]{}, 104));
        public static String coreConstant29 = (DecryptKt.decryptString(new byte[]{}, 94));
        public static String coreConstant30 = (DecryptKt.decryptString(new byte[]{}, 104));
        public static String coreConstant31 = (DecryptKt.decryptString(new byte[]{}, 87));
        public static String coreConstant32 = (DecryptKt.decryptString(new byte[]{}, 164));
        public static String coreConstant33 = (DecryptKt.decryptString(new byte[]{}, 34));
        public static String coreConstant34 = (DecryptKt.decryptString(new byte[]{}, 120));
        public static String coreConstant35 = (StringDecoder.decode(new byte[]{}, 115));
        public static String coreConstant36 = (DecryptKt.decryptString(new byte[]{}, 196));
        public static String coreConstant37 = (DecryptKt.decryptString(new byte[]{}, 110));
        public static String coreConstant38 = (DecryptKt.decryptString(new byte[]{}, 37));
        public static String coreConstant39 = (DecryptKt.decryptString(new byte[]{}, 218));
        public static String coreConstant40 = (StringDecoder.decode(new byte[]{}, 151));
        public static String coreConstant41 = (DecryptKt.decryptString(new byte[]{}, 200));
        public static String coreConstant42 = (DecryptKt.decryptString(new byte[]{}, 223));
        public static String coreConstant43 = (DecryptKt.decryptString(new byte[]{}, 81));
        public static String coreConstant44 = (StringDecoder.decode(new byte[]{}, 211));
        public static String coreConstant45 = (StringDecoder.decode(new byte[]{}, 115));
        public static String coreConstant46 = (StringDecoder.decode(new byte[]{}, 164));
        public static String coreConstant47 = (StringDecoder.decode(new byte[]{}, 135));
        public static String coreConstant48 = (DecryptKt.decryptString(new byte[]{}, 244));
        public static String coreConstant49 = (DecryptKt.decryptString(new byte[]{}, 231));
        public static String coreConstant50 = (StringDecoder.decode(new byte[]{}, 248));
        public static String coreConstant51 = (StringDecoder.decode(new byte[]{}, 28));
        public static String coreConstant52 = (StringDecoder.decode(new byte[]{}, 3));
        public static String coreConstant53 = (StringDecoder.decode(new byte[]{}, 31));
        public static String coreConstant54 = (StringDecoder.decode(new byte[]{}, 191));
        public static String coreConstant55 = (DecryptKt.decryptString(new byte[]{}, 15));
        public static String coreConstant56 = (DecryptKt.decryptString(new byte[]{}, 226));
        public static String coreConstant57 = (DecryptKt.decryptString(new byte[]{}, 119));
        public static String coreConstant58 = (DecryptKt.decryptString(new byte[]{}, 254));
        public static String coreConstant59 = (StringDecoder.decode(new byte[]{}, 55));
        public static String coreConstant60 = (StringDecoder.decode(new byte[]{}, 39));
        public static String coreConstant61 = (StringDecoder.decode(new byte[]{}, 126));
        public static String coreConstant62 = (DecryptKt.decryptString(new byte[]{}, 123));
    }

    /** JSON keys of a server entry, as its fields are serialized ("ip1" the host, "o1" the label). */
    public static final class PrimaryStrings {
        public static final String ipKey = "ip1";
        public static final String labelKey = "o1";
    }
}
