/*
 * Contract for a source that emits Fragment instances as an RxJava Observable.
 */
package app.fragment.route;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

public interface FragmentProvider {
    Observable<Fragment> fragments();
}
