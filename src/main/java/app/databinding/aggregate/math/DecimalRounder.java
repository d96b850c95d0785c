/*
 * Singleton that divides a double by a divisor parsed from the string decryptString returns, then
 * rounds the quotient half-up to a caller-chosen number of decimal places.
 */
package app.databinding.aggregate.math;

import com.tk.pws.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.codec2.DecryptKt;

public final class DecimalRounder {
    public static final DecimalRounder INSTANCE = new DecimalRounder();

    // Divides the value by a fixed divisor, rounding half up to the given scale
    public final double round(double value, int decimalIndex) {
        boolean scaleValid;
        // Scale 0 is accepted and gives a whole number, while -1 or below reaches the throw.
        if (decimalIndex >= 0) {
            scaleValid = true;
        } else {
            scaleValid = false;
        }

        if (scaleValid) {
            // Double.toString keeps the short decimal form, so 0.1 enters as exactly 0.1 rather
            // than as its binary expansion; a divisor string that is not numeric makes BigDecimal
            // throw NumberFormatException.
            return (new BigDecimal(Double.toString(value))).divide(new BigDecimal(DecryptKt.decryptString(new byte[]{}, 228)), decimalIndex, RoundingMode.HALF_UP).doubleValue();
        } else {
            String message = StringDecoder.decode(new byte[]{}, 83);
            throw new IllegalArgumentException(message.toString());
        }
    }
}
