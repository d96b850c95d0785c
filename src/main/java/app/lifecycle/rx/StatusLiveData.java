/*
 * Adds no members; it only fixes MutableLiveData's value type to Resource<T>.
 */
package app.lifecycle.rx;

import androidx.lifecycle.MutableLiveData;

public class StatusLiveData<T> extends MutableLiveData<Resource<T>> {
}
