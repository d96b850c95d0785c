/*
 * Handle on a player Fragment, given directly or as an RxJava Observable, with refresh, destroy
 * and lifecycle binding.
 */
package app.player.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;

public interface PlayerView {
    Fragment getFragment();

    Observable<Fragment> observeFragment();

    void refresh();

    void destroy();

    void bindLifecycle(LifecycleOwner lifecycleOwner);
}
