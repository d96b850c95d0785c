/*
 * ARouter provider exposing an enabled flag as observable LiveData.
 */
package app.service.api;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface StatusProvider extends IProvider {
    LiveData<Boolean> observeEnabled();
}
