/*
 * HTTP contract: GET with headers, POST returning text or raw bytes, and a file upload by name.
 * Any of these calls can throw HttpException2.
 */
package app.http;

import java.util.Map;

public interface HttpClient {
    String get(String url, Map<String, String> headers) throws HttpException2;

    String post(String url, byte[] data, Map<String, String> headers) throws HttpException2;

    String upload(String url, byte[] data, String filename) throws HttpException2;

    byte[] postBytes(String url, byte[] data, Map<String, String> headers) throws HttpException2;
}
