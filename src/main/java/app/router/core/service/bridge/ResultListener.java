/*
 * RxJava BiConsumer taking a String and an Integer. It carries key strings that two decoders
 * compute at class initialization, plus two integer type codes. A nested Constants holder repeats
 * the same field names, built from different decoder arguments.
 */
package app.router.core.service.bridge;

import com.tk.pws.StringDecoder;

import io.reactivex.rxjava3.functions.BiConsumer;

import app.codec2.DecryptKt;

public interface ResultListener extends BiConsumer<String, Integer> {

    /**
     * Gives access to the Constants singleton through the interface itself.
     */
    ResultListener.Constants INSTANCE_KEY = Constants.INSTANCE;
    /**
     * Each KEY is decoded when the interface is first initialized, so a decoder exception surfaces
     * as an initialization error on first field access.
     */
    String KEY_FOUR = StringDecoder.decode(new byte[]{}, 133);

    String KEY_ONE = StringDecoder.decode(new byte[]{}, 102);
    int TYPE_ONE = 1;
    String KEY_TWO = DecryptKt.decryptString(new byte[]{}, 94);
    int TYPE_TWO = 2;
    String KEY_THREE = StringDecoder.decode(new byte[]{}, 88);

    /**
     * ResultListener.KEY_ONE and Constants.KEY_ONE are separate fields computed from different
     * decoder arguments, so they must not be assumed interchangeable.
     */
    public static final class Constants {
        public static final Constants INSTANCE = new Constants();
        public static final String KEY_ONE = StringDecoder.decode(new byte[]{}, 59);
        public static final int TYPE_ONE = 1;
        public static final String KEY_TWO = StringDecoder.decode(new byte[]{}, 117);
        public static final int TYPE_TWO = 2;
        public static final String KEY_THREE = DecryptKt.decryptString(new byte[]{}, 243);
        public static final String KEY_FOUR = DecryptKt.decryptString(new byte[]{}, 143);
        private Constants() {
        }
    }
}
