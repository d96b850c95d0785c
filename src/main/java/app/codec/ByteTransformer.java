/*
 * Declares one operation that maps input bytes and an integer method code to output bytes.
 */
package app.codec;

public interface ByteTransformer {
    byte[] transform(byte[] oldBytes,int encryptMethod);
}
