/*
 * Removes a path given as a string and does nothing for null. Plain files go through File.delete.
 * Anything else is run as an external command made of a decoded prefix plus the path, and failures
 * of either route are written to the trace log.
 */
package app.helpers;

import app.codec2.ByteStringDecoder;
import app.logging2.AppLogger;

import com.tk.pws.StringDecoder;

import java.io.File;
import java.io.IOException;

public class FileRemover {
    public static void delete(String str) {
        if (str == null) {
            return;
        }
        File file = new File(str);
        if (file.isFile()) {
            try {
                // A failed delete returns false rather than throwing and is ignored here, so the
                // catch only sees runtime exceptions such as SecurityException.
                file.delete();
                return;
            } catch (Exception unused) {
                AppLogger.traceMessage(ByteStringDecoder.decryptString(new byte[]{}, 72) + str);
                return;
            }
        }
        // Anything that is not a plain file is handed to an external command
        try {
            // exec splits this single string on whitespace, so a path containing spaces reaches
            // the command as several arguments.
            Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, 129) + str);
        } catch (IOException unused2) {
            AppLogger.traceMessage(StringDecoder.decode(new byte[]{}, 126) + str);
        }
    }
}
