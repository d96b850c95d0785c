/*
 * Maps numeric message codes to text. Codes 101 to 108 get strings produced by two decoding
 * helpers from inline byte data and an int argument, while 111 and the x11 codes from 211 to 811
 * are read from string resources through ResourceUtils. Any other code falls back to a default
 * resource message.
 */
package app.core.util.ui.state.flag.chart.msg;

import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;
import app.res.ResourceUtils;

/**
 * 国际化-消息
 */
public final class FlagMessage {

    public static final FlagMessage INSTANCE = new FlagMessage();

    /**
     * getMessage matches these by exact value, so each constant needs a matching case label to get
     * its own text.
     */
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;
    public static final int CODE_111 = 111;
    public static final int CODE_211 = 211;
    public static final int CODE_311 = 311;
    public static final int CODE_411 = 411;
    public static final int CODE_511 = 511;
    public static final int CODE_611 = 611;
    public static final int CODE_711 = 711;
    public static final int CODE_811 = 811;

    private FlagMessage() {
    }

    /**
     * 根据错误码获取错误信息
     *
     * @param code 错误码
     * @return 错误信息
     */
    public final String getMessage(int code) {
        // Only the fourteen listed codes have their own text; 103, 106, 109 and any negative code
        // all reach the default branch.
        switch (code) {
            case CODE_101:
                return StringDecoder.decode(new byte[]{}, 251);
            case CODE_102:
                return DecryptKt.decryptString(new byte[]{}, 36);
            case CODE_104:
                return DecryptKt.decryptString(new byte[]{}, 27);
            case CODE_105:
                return StringDecoder.decode(new byte[]{}, 158);
            case CODE_107:
                return StringDecoder.decode(new byte[]{}, 30);
            case CODE_108:
                return StringDecoder.decode(new byte[]{}, 16);
            case CODE_111:
                // Each x11 code reads the resource with the same number, so a new code of this
                // kind needs a constant, a case and a message_code_ resource.
                return ResourceUtils.INSTANCE.getString2(R.string.message_code_111);
            case CODE_211:
                return ResourceUtils.INSTANCE.getString2(R.string.message_code_211);
            case CODE_311:
                return ResourceUtils.INSTANCE.getString2(R.string.message_code_311);
            case CODE_411:
                return ResourceUtils.INSTANCE.getString2(R.string.message_code_411);
            case CODE_511:
                return ResourceUtils.INSTANCE.getString2(R.string.message_code_511);
            case CODE_611:
                return ResourceUtils.INSTANCE.getString2(R.string.message_code_611);
            case CODE_711:
                return ResourceUtils.INSTANCE.getString2(R.string.message_code_711);
            case CODE_811:
                return ResourceUtils.INSTANCE.getString2(R.string.message_code_811);
            // Unknown codes still get text here, so callers receive the default resource message
            // instead of a code-specific one.
            default:
                return ResourceUtils.INSTANCE.getString2(R.string.message_code_default);
        }
    }

}
