package app.data.repository;

import kotlin.coroutines.Continuation;

public interface AuthStore {
    /**
     * Each method takes a Kotlin continuation, so results arrive through suspension; the key is
     * always scoped by channel.
     */
    Object loadKey(String channel, Continuation<? super String> continuation);
    Object verifyKey(String channel, String key, Continuation<? super Boolean> continuation);
    Object readKey(String channel, Continuation<? super String> continuation);
}
