/*
 * Global RxJava error consumer that unwraps wrapped errors before logging. An
 * UndeliverableException logs its cause, an OnErrorNotImplementedException logs its cause or
 * itself, and anything else is logged as is.
 */
package app.ui.base6;

import com.tk.pws.StringDecoder;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

import app.logging2.AppLogger;
import app.codec2.DecryptKt;

public class RxErrorHandler implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        if (throwable instanceof UndeliverableException) {
            AppLogger.logThrowable(((UndeliverableException) throwable).getCause(), DecryptKt.decryptString(new byte[0], 154));
        } else if (throwable instanceof OnErrorNotImplementedException) {
            Throwable cause = ((OnErrorNotImplementedException) throwable).getCause();
            // getCause can be null, so the wrapper itself is logged instead.
            if (cause == null) {
                cause = throwable;
            }
            AppLogger.logThrowable(cause, StringDecoder.decode(new byte[0], 70));
        } else {
            AppLogger.logThrowable(throwable, DecryptKt.decryptString(new byte[0], 225));
        }
    }
}
