package app.io;

import com.tk.pws.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads '\n'-terminated lines of text from a {@link java.io.InputStream}.
 *
 * <p>Line terminators are 'LF' ('\n') and 'CR' followed by 'LF' ("\r\n").</p>
 *
 * <p>Will not close the underlying <code>InputStream</code> unless you explicitly call {@link #close}.</p>
 *
 */
public class LineReader implements Closeable {

  private static final byte LF = (byte) 10;

  private static final byte CR = (byte) 13;
  /**
   * The byte[] used to buffer the input stream data. Allocated in the constructor;
   * null once the LineReader is closed.
   */
  private byte[] buffer;

  /**
   * The next unread position in the buffer. When position == limit, the buffer
   * is exhausted and further input is required.
   */
  private int position;

  /**
   * The number of buffered bytes in the buffer, i.e. the position one
   * past the last-read byte. Always &lt;= buffer.length; -1 while the buffer
   * is being refilled and once the end of the stream was reached.
   */
  private int limit;

  /**
   * The wrapped InputStream.
   */
  private final InputStream in;

  /**
   * The charset.
   */
  private final Charset charset;

  /**
   * Constructs a new line reader for the specified {@link java.io.InputStream}.
   *
   * <p>The buffer will use the default buffer size (8192 bytes).</p>
   */
  public LineReader(InputStream in, Charset charset) {
    this(in, 8192, charset);
  }

  /**
   * Constructs a new line reader for the specified {@link java.io.InputStream}.
   *
   * @param in the <code>InputStream</code> to read input from.
   * @param bufferSize the desired buffer size.
   * @param charset the encoding to use for {@code in}.
   * @throws NullPointerException if {@code in} or {@code charset} is null.
   * @throws IllegalArgumentException if {@code bufferSize < 0}.
   * @throws IllegalArgumentException if {@code charset} is not {@link IoUtils#defaultCharset}.
   */
  public LineReader(InputStream in, int bufferSize, Charset charset) {
    if (in == null || charset == null) {
      throw new NullPointerException();
    }
    if (bufferSize < 0) {
      throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 18));
    }
    if (!charset.equals(IoUtils.defaultCharset)) {
      throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 16));
    }

    this.in = in;
    this.charset = charset;
    buffer = new byte[bufferSize];
  }

  /**
   * Fill the internal byte buffer with data read from the
   * underlying stream and reset {@code position} and {@code limit} to cover it.
   *
   * @throws java.io.EOFException if {@code in.read()} returns -1
   */
  private void fillBuffer() throws IOException {
    int len = in.read(buffer, 0, buffer.length);
    if (len == -1) {
      throw new EOFException();
    }
    position = 0;
    limit = len;
  }

  public static Charset getCharset(LineReader reader){
    return reader.charset;
  }

  @Override
  public void close() throws IOException {
    synchronized (in) {
      if (buffer == null) {
        return;
      }
      buffer = null;
      in.close();
    }
  }

  /**
   * Returns whether the end of the stream was reached while refilling the buffer.
   */
  public boolean isEndOfStream() {
    return this.limit== -1;
  }

  /**
   * Reads the next line of text. A line is considered to be terminated by a line
   * feed ('\n') or a carriage return followed immediately by a line feed; the
   * terminator is not part of the returned line.
   *
   * @throws java.io.EOFException if the end of the stream is reached before a line terminator.
   * @throws java.io.IOException if this reader is closed or reading fails.
   */
  public String readLine() throws IOException {
    synchronized (in) {
      // Make sure this LineReader is not closed.
      if (buffer == null) {
        throw new IOException(StringDecoder.decode(new byte[]{}, 148));
      }

      // Lazily fill the buffer.
      if (position >= limit) {
        fillBuffer();
      }

      // Try to find a simple line.
      for (int i = position; i != limit; ++i) {
        if (buffer[i] == LineReader.LF) {
          int lineEnd = (i != position && buffer[i-1] == LineReader.CR) ? i-1 : i;
            String result = new String(buffer, position, lineEnd - position, charset.name());
            position = i + 1;
            return result;
        }
      }

      // Collects a line spanning several buffer fills; a trailing CR is dropped.
      ByteArrayOutputStream out = new ByteArrayOutputStream(limit - position + 80) {
        @Override
        public String toString() {
            int length = count;
            if (length > 0 && buf[length - 1] == LineReader.CR) {
                length--;
            }
            try {
              return new String(buf, 0, length, getCharset(LineReader.this).name());
            } catch (UnsupportedEncodingException e) {
              throw new AssertionError(e);
            }
        }
      };

      // No terminator; start searching from where we left off before.
      while (true) {
          out.write(buffer, position, limit - position);
          // Mark unfilled.
          limit = -1;
          fillBuffer();
          for (int i = position; i != limit; ++i) {
            if (buffer[i] == LineReader.LF) {
              if (i != position) {
                out.write(buffer, position, i - position);
              }
              position = i + 1;
              return out.toString();
            }
          }
      }
    }
  }


}
