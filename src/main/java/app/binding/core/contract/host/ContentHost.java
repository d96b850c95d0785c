/*
 * Describes embeddable content that creates its view for a lifecycle owner and attaches with a
 * fragment manager. It reacts to refresh, dismiss, pause and resume, and publishes its loading
 * state as LiveData.
 */
package app.binding.core.contract.host;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public interface ContentHost {
    View createView(Context context, LifecycleOwner lifecycleOwner);
    void attach(LifecycleOwner lifecycleOwner, FragmentManager fragmentManager);

    void refresh();
    void dismiss();

    void pause();
    void resume();

    LiveData<Boolean> loadingState();

}
