/*
 * Lets a lifecycle owner observe an integer count and ItemInfo values through Kotlin function
 * callbacks, and selects an item through select.
 */
package app.binding.core.contract.callback;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding.core.model.ItemInfo;

public interface LifecycleCallbacks {
    void observeCount(LifecycleOwner owner, Function1<? super Integer, Unit> action);
    void select(ItemInfo item);
    void observeItem(LifecycleOwner owner, Function1<? super ItemInfo, Unit> action);
}
