package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;

import app.router.Router2;

/** A request for the route of one url (path plus query extras), resolved in the app's route table. */
public class MediaRequest {
    /** Receives the outcome of a request. */
    public interface Callback {
        void onResult(FragmentTask task);
    }

    private final String url;
    private final Bundle extras = new Bundle();
    private Context context;
    /** Where the check that holds the request hands it on. */
    public BaseCheck.ResultSink sink;
    /** Starts an activity route for its result, when the caller has one. */
    public ActivityResultLauncher<Intent> launcher;

    private MediaRequest(String url) {
        this.url = url;
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) extras.putString(name, uri.getQueryParameter(name));
        }
    }

    public static MediaRequest fromString(String url) {
        return new MediaRequest(url);
    }

    public Bundle getExtras() {
        return extras;
    }

    public Context getContext() {
        return context;
    }

    public int getInt(String key) {
        Object value = extras.get(key);
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return extras.getInt(key);
    }

    public int[] getIntArray(String key) {
        return extras.getIntArray(key);
    }

    public String getRequestId() {
        return url;
    }

    /** Adds a string extra to what the route's target gets. */
    public MediaRequest withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    /** Finds the route's target class without making it; the task has no target when no route matches. */
    public void resolve(Context context, Callback callback) {
        this.context = context;
        FragmentTask task = new FragmentTask(this);
        String path = Uri.parse(url).getPath();
        if (path != null && !path.isEmpty()) {
            Postcard card = Router2.getInstance().build(path);
            try {
                LogisticsCenter.completion(card);
                task.targetClass = card.getDestination();
            } catch (RuntimeException noRoute) {
                task.targetClass = null;
            }
        }
        callback.onResult(task);
    }

    /** Resolves the route and makes its fragment. */
    public void load(Context context, Callback callback) {
        resolve(context, task -> {
            task.create();
            callback.onResult(task);
        });
    }

    /** Resolves the route and opens it: an activity route is started with the extras, a fragment route gets its fragment made. */
    public void navigate(Context context, Callback callback) {
        resolve(context, task -> {
            if (task.targetClass != null && Activity.class.isAssignableFrom(task.targetClass)) {
                Intent intent = new Intent(context, task.targetClass);
                intent.putExtras(extras);
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                task.create();
            }
            callback.onResult(task);
        });
    }
}
