/*
 * Checked exception that carries an integer code, which callers read back through getCode.
 */
package app.monitor.data;

public class CodeException extends Exception {
   public int code;

   public CodeException(int code, String message) {
      this.code = code;
   }

   public int getCode() {
      return code;
   }
}
