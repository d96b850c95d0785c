/*
 * Checked exception that pairs an integer code with its message; getCode returns the code.
 */
package app.http;

public class HttpException2 extends Exception {
    public int code;

    public HttpException2(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
