package app.sdk.host.core.feature.task;

import app.content.sdk.core.base.load.LoadRequest;
import app.sdk.host.core.feature.http.JsonRequest;

/** Hands out JSON content API requests. */
public final class TaskManager {
    public static LoadRequest create() {
        return new JsonRequest();
    }
}
