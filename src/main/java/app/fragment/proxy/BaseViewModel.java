package app.fragment.proxy;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** A view model whose results and UI events ({@link #uiEvents}) reach the view as {@link Resource}s. */
public class BaseViewModel extends ViewModel {
    public MutableLiveData<Resource<UiEventType>> uiEvents = new MutableLiveData<>();

    /** Sets the value on the main thread, posts it from any other. */
    protected <T> void postEvent(MutableLiveData<T> target, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            target.setValue(value);
        } else {
            target.postValue(value);
        }
    }

    public enum ResultStatus { SUCCESS, FAILED }

    public enum UiEventType { SHOW_PROGRESS, DISMISS_PROGRESS, SHOW_TOAST }

    /** One result: its data, status, message, and extra (the has-more flag of a page). */
    public static class Resource<T> {
        private final T data;
        private ResultStatus status = ResultStatus.SUCCESS;
        private String message;
        private Object extra;

        public Resource(T data) {
            this.data = data;
        }

        public T getData() { return data; }

        public ResultStatus getStatus() { return status; }

        public Resource<T> setResult(ResultStatus status) {
            this.status = status;
            return this;
        }

        public void setMessage(String message) { this.message = message; }

        public String getMessage() { return message; }

        public Object getExtra() { return extra; }

        public void setHasMore(boolean hasMore) { this.extra = hasMore; }
    }
}
