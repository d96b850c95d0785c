/*
 * Each call makes a new, unsent HttpPostRequest; nothing is pooled. The two methods differ only in
 * the declared type they return.
 */
package sdk.internal.lib.core.net.task;

import app.content.sdk.core.base.load.LoadRequest;
import sdk.content.internal.core.feed.request.RequestImpl;
import sdk.internal.lib.core.net.http.HttpPostRequest;

/** Hands out content API requests (form POSTs). */
public final class TaskManager {
    public static LoadRequest newRequest() {
        return new HttpPostRequest();
    }

    public static RequestImpl create() {
        return new HttpPostRequest();
    }
}
