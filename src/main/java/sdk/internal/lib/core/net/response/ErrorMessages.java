/*
 * Turns a numeric error code into display text, with fixed texts for -1, -2 and -3.
 */
package sdk.internal.lib.core.net.response;

/** Texts for the content API's error codes. */
public class ErrorMessages {
    protected ErrorMessages() {
    }

    /**
     * -1 is also the code RequestImpl reports for failures. Any other code is shown as is; 500,
     * for example, gives "error 500".
     */
    public static String getMessage(int code) {
        switch (code) {
            case -1:
                return "request failed";
            case -2:
                return "response could not be parsed";
            case -3:
                return "no content";
            default:
                return "error " + code;
        }
    }
}
