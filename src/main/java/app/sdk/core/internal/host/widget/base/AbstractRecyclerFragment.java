package app.sdk.core.internal.host.widget.base;

import android.view.View;

import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPNativeData;

import java.util.ArrayList;
import java.util.List;

/** Base of the content cards handed to the host as elements: an element with no item answers empty values. */
public abstract class AbstractRecyclerFragment implements IDPElement {
    public abstract View getView();

    public void destroy() {}

    public void refresh() {}

    public void reportShow() {}

    public void showInnerPush() {}

    public List<IDPNativeData> getApiDatas() { return new ArrayList<>(); }

    public int getCommentCount() { return 0; }

    public long getPublishTime() { return 0; }

    public String getTitle() { return ""; }

    public String getUserName() { return ""; }
}
