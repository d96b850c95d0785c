/*
 * ARouter provider exposing text fields, a count, a login flag, two string lists and an observable
 * Integer LiveData status. bindModel, refresh, setTitle and clearData are its mutating calls.
 */
package app.router.core.service.data;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import app.ui.base6.ActionTarget;

public interface DataService extends IProvider {
    String getTitle();
    String getDescription();
    String getSubtitle();
    int getCount();
    LiveData<Integer> getStatusLiveData();
    boolean isLoggedIn();

    void bindModel(ActionTarget actionTarget);
    void refresh();

    void setTitle(String title);
    List<String> getTags();
    List<String> getItems();
    void clearData();
}
