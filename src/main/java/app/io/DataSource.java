package app.io;

import java.io.IOException;

/** A source of bytes that a reader can skip through. */
public interface DataSource {
    void skip(long byteCount) throws IOException;
}
