/*
 * Carries out a resolved route for a MediaRequest according to the route type. It starts an
 * activity, creates a fragment or view into the shared FragmentTask, or runs an ActionProvider.
 * Each of the four handlers ends by calling LifecycleRequestTracker.complete. The exception is a
 * delayed route with a callback, which hands the request and task to
 * BackgroundHandler.scheduleDelayed instead.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;
import app.util2.Logger;
import app.util2.ThreadUtils;
import app.route.RouteInfo;

public class RouteExecutor {

    public static void executeView(MediaRequest request, RouteInfo info, FragmentTask task) {
        task.targetClass = info.getTargetClass();
        // The extras flag defaults to true, so the view is built unless the request sets it to
        // false; the target class is recorded either way and the view gets the extras as its tag.
        if (request.getExtras().getBoolean(DecryptKt.decryptString(new byte[]{}, 6), true)) {
            Object object = info.getFactory() != null ? info.getFactory().newInstance(request.getContext()) : null;
            if (object instanceof View) {
                task.view = (View) object;
                task.view.setTag(request.getExtras());
            }
        }

        LifecycleRequestTracker.complete(request, DecryptKt.decryptString(new byte[]{}, 28));
    }

    public static void execute(MediaRequest request, RouteInfo info, FragmentTask task, ResultCallback callback) {
        Logger.getInstance().debug(StringDecoder.decryptString(new byte[]{}, 225), request.getRequestId(), info.getRouteName());

        // Types outside 1 to 4 match no case, so nothing runs and the request is not completed
        // here.
        switch (info.getType()) {
            case 1:
                startActivity(request, info, task, callback);
                break;
            case 2:
                executeFragment(request, info, task);
                break;
            case 3:
                executeView(request, info, task);
                break;
            case 4:
                executeCallback(request, info, task, callback);
                break;
        }
    }

    public static void executeCallback(MediaRequest request, RouteInfo info, FragmentTask task, ResultCallback callback) {
        ActionProvider provider = info.getActionProvider();
        if (provider == null) {
            // A provider set on the route takes precedence; otherwise the factory builds one, and
            // with neither the request completes without running anything.
            provider = info.getFactory() != null ? (ActionProvider) info.getFactory().newInstance(null) : null;
        }

        if (provider != null) {
            ActionProvider finalProvider = provider;
            // perform and the completion that follows both run on the thread chosen by the route's
            // thread mode.
            ThreadUtils.runWithMode(info.getThreadMode(), () -> {
                if (info.isDelayed()) {
                    Logger.getInstance().warn(StringDecoder.decryptString(new byte[]{}, 180), request.getRequestId());
                }

                finalProvider.perform(request, task);

                // Without a callback, a delayed route is completed at once instead of being
                // scheduled.
                if (info.isDelayed() && callback != null) {
                    BackgroundHandler.scheduleDelayed(request, task);
                } else {
                    LifecycleRequestTracker.complete(request, DecryptKt.decryptString(new byte[]{}, 40));
                }
            });
        } else {
            LifecycleRequestTracker.complete(request, DecryptKt.decryptString(new byte[]{}, 106));
        }
    }

    public static void executeFragment(MediaRequest request, RouteInfo info, FragmentTask task) {
        task.targetClass = info.getTargetClass();
        // Same gating as executeView, but the factory gets no context and the fragment receives
        // the extras as its arguments.
        if (request.getExtras().getBoolean(StringDecoder.decryptString(new byte[]{}, 36), true)) {
            Object object = info.getFactory() != null ? info.getFactory().newInstance(null) : null;
            if (object instanceof Fragment) {
                task.fragment = (Fragment) object;
                task.fragment.setArguments(request.getExtras());
            }
        }

        LifecycleRequestTracker.complete(request, DecryptKt.decryptString(new byte[]{}, 175));
    }

    private static void startActivity(MediaRequest request, RouteInfo info, FragmentTask task, ResultCallback callback) {
        Context context = request.getContext();

        Intent intent = info.getIntent();
        // A prebuilt intent on the route is used as is; otherwise the target is set by class, or
        // by class name when no class is available.
        if (intent == null) {
            intent = new Intent();
            Class<?> targetClass = info.getTargetClass();
            if (targetClass != null) {
                intent.setClass(context, targetClass);
            } else {
                intent.setClassName(context, info.getClassName());
            }
        }

        if (request.getExtras().containsKey(DecryptKt.decryptString(new byte[]{}, 222))) {
            // setFlags replaces any flags already on the intent, so it runs before NEW_TASK is
            // added below.
            intent.setFlags(request.getInt(StringDecoder.decryptString(new byte[]{}, 13)));
        }

        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra(StringDecoder.decryptString(new byte[]{}, 162), request.getRequestId());
        // The request extras are copied after the request id extra, so a request extra under the
        // same key would overwrite it.
        intent.putExtras(request.getExtras());

        boolean hasRequestCode = request.getExtras().containsKey(DecryptKt.decryptString(new byte[]{}, 85));
        // 1024 is the request code used when the extras carry none.
        int requestCode = hasRequestCode ? request.getInt(DecryptKt.decryptString(new byte[]{}, 1)) : 1024;

        ActivityResultLauncher<Intent> launcher = request.launcher;
        // Launch precedence: a registered launcher comes first. Next is ActivityResultHelper, when
        // the context is an Activity and the callback is a ResultCallback.Callback. Then a plain
        // startActivityForResult, when an explicit request code was given. Otherwise the activity
        // is simply started.
        if (launcher != null) {
            launcher.launch(intent);
        } else if (isActivity && callback instanceof ResultCallback.Callback) {
            ActivityResultHelper.startActivityForResult((Activity) context, intent, requestCode, (ResultCallback.Callback) callback);
        } else if (isActivity && hasRequestCode){
            Bundle bundle = intent.getBundleExtra(StringDecoder.decryptString(new byte[]{}, 110));
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, bundle);
        } else {
            Bundle bundle = intent.getBundleExtra(StringDecoder.decryptString(new byte[]{}, 18));
            ContextCompat.startActivity(context, intent, bundle);
        }

        int[] animArray = request.getIntArray(DecryptKt.decryptString(new byte[]{}, 0));
        // Only a two-element array applies, as enter and exit animation resources, and only when
        // the context is an Activity.
        if (isActivity && animArray != null && animArray.length == 2) {
            ((Activity) context).overridePendingTransition(animArray[0], animArray[1]);
        }

        // Marks the task handled before it is completed or scheduled.
        task.handled = true;

        if (info.isDelayed() && callback != null) {
            Logger.getInstance().warn(StringDecoder.decryptString(new byte[]{}, 56), request.getRequestId());
            BackgroundHandler.scheduleDelayed(request, task);
        } else {
            LifecycleRequestTracker.complete(request, StringDecoder.decryptString(new byte[]{}, 72));
        }
    }
}
