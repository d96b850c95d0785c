/*
 * Stream and file helpers for the app's I/O code. Two charsets are resolved by name when the class
 * loads, and Charset.forName throws at that point if either name is unsupported. Other methods
 * close resources without failing, empty directories recursively, and drain a Reader into a
 * String.
 */
package app.io;

import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

public final class IoUtils {

    private IoUtils() {
    }

    public static final Charset defaultCharset = Charset.forName(StringDecoder.decode(new byte[]{}, 27));
    public static final Charset fallbackCharset = Charset.forName(StringDecoder.decode(new byte[]{}, 79));


    /**
     * Closes {@code closeable}, ignoring any checked exceptions. Does nothing if {@code closeable} is null.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                // Only checked exceptions are swallowed; unchecked ones still reach the caller.
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Recursively delete everything in {@code dir}.
     */
    public static void deleteDirectory(File dir) throws IOException {
        // listFiles returns null when dir is not a directory or cannot be read, and that becomes
        // an IOException naming dir.
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException(DecryptKt.decryptString(new byte[]{}, 200) + dir);
        }

        for (File file : files) {
            // Children are emptied before delete is called, because File.delete fails on a
            // non-empty directory. Only the contents go; dir itself remains.
            if (file.isDirectory()) {
                deleteDirectory(file);
            }
            if (!file.delete()) {
                throw new IOException(DecryptKt.decryptString(new byte[]{}, 243) + file);
            }
        }
    }

    public static String readFully(Reader reader) throws IOException {
        try {
            StringWriter stringWriter = new StringWriter();
            // Reads in chunks of up to 1024 chars until read returns -1.
            char[] buffer = new char[1024];
            while (true) {
                int count = reader.read(buffer);
                if (count == -1) {
                    return stringWriter.toString();
                }
                stringWriter.write(buffer, 0, count);
            }
        } finally {
            // The reader is closed whether reading succeeds or throws, so the caller gives up
            // ownership of it.
            reader.close();
        }
    }

}
