package app.net.http2;

import java.io.IOException;
import java.util.List;

import app.io.DataSource;

/**
 * Receives the frames of streams that the peer pushed.
 */
public interface AdLoaderApi {
    boolean onHeaders(int streamId, List<Header> requestHeaders, boolean in);

    /**
     * Reads the pushed data; the caller must consume {@code length} bytes from {@code source}.
     */
    boolean onData(int streamId, DataSource source, int length,
            boolean inFinished) throws IOException;

    /**
     * Returns nothing, so a reset cannot be refused the way the other callbacks can report false.
     */
    void onRstStream(int streamId, ErrorCode errorCode);

    boolean onPushPromise(int streamId, List<Header> requestHeaders);

    /**
     * Accepts every pushed stream and skips its data.
     */
    AdLoaderApi NO_OP = new AdLoaderApi() {
        @Override
        public boolean onHeaders(int streamId, List<Header> requestHeaders, boolean in) {
            return true;
        }

        @Override
        public boolean onData(int streamId, DataSource source, int length, boolean inFinished)
                throws IOException {
            // The contract requires consuming length bytes, so skipping them leaves the source
            // positioned at the next frame even though the data is discarded.
            source.skip(length);
            return true;
        }

        @Override
        public void onRstStream(int streamId, app.net.http2.ErrorCode errorCode) {
        }

        @Override
        public boolean onPushPromise(int streamId, List<Header> requestHeaders) {
            return true;
        }
    };
}
