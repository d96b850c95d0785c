// Stand-in for the Kuaishou SDK's key-value store com.kwad.sdk.utils.a.c: only its value encoder interface b
// (decode bytes, encode a value, the type's name), which the tree's StringSet encoder g implements.
package com.kwad.sdk.utils.a;

public final class c {
    public interface b {
        Object g(byte[] data, int offset, int count);
        byte[] m(Object value);
        String NZ();
    }
}
