package app.media.sdk.core.framework.mvvm.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import app.fragment.proxy.BaseFragmentView;
import app.fragment.proxy.BaseViewModel;
import sdk.content.internal.core.feed.util.LiveToastHelper;

/**
 * The content host's view-model page (a widget the factory hands out): it is given its params and
 * event params through {@link #a}, makes its view model (the first type argument) when its view
 * is made, builds the view ({@link #getLayoutId}, {@link #initView}), shows the model's progress and
 * toast events, then lets the page observe its data ({@link #observeData}). Its lifecycle follows
 * the view: created with it, resumed while the page is, destroyed with it.
 */
public abstract class AdSlot2<VM extends BaseViewModel, P> extends BaseFragmentView implements LifecycleOwner {
    public P param;
    public Map<String, Object> eventParams;
    public VM viewModel;
    public Context context;
    /** Set by {@link #B}: the page is shown inside another page. */
    public boolean embedded;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    /** A layout id or a ready view. */
    public abstract Object getLayoutId();

    public abstract void initView(View view);

    public abstract void observeData();

    /** Takes the page's params and the event params its reports carry. */
    public void a(P param, @Nullable Map<String, Object> eventParams) {
        this.param = param;
        this.eventParams = eventParams;
    }

    /** Marks the page as shown inside another page (a tab of the profile). */
    public void B() {
        embedded = true;
    }

    public boolean isEmbedded() {
        return embedded;
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public Object getContentLayout() {
        return getLayoutId();
    }

    /** Makes the page's view model: its class is the first type argument of the page's class. */
    @SuppressWarnings("unchecked")
    public VM createViewModel() {
        Type type = getClass().getGenericSuperclass();
        Class<?> cls = getClass().getSuperclass();
        while (!(type instanceof ParameterizedType) && cls != null) {
            type = cls.getGenericSuperclass();
            cls = cls.getSuperclass();
        }
        try {
            return (VM) ((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0]).newInstance();
        } catch (ReflectiveOperationException | ClassCastException | NullPointerException e) {
            throw new IllegalStateException("no view model for " + getClass().getName(), e);
        }
    }

    @Override
    public void onViewCreated(View view) {
        context = view.getContext();
        lifecycle = new LifecycleRegistry(this);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        initView(view);
        viewModel.uiEvents.observe(this, new Observer<BaseViewModel.Resource<BaseViewModel.UiEventType>>() {
            @Override
            public void onChanged(BaseViewModel.Resource<BaseViewModel.UiEventType> event) {
                if (event == null || event.getData() == null) return;
                switch (event.getData()) {
                    case SHOW_PROGRESS:
                        showLoading();
                        break;
                    case DISMISS_PROGRESS:
                        hideLoading();
                        break;
                    case SHOW_TOAST:
                        LiveToastHelper.show(context, event.getMessage());
                        break;
                }
            }
        });
        observeData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycle.setCurrentState(Lifecycle.State.STARTED);
        }
    }

    @Override
    public void onDestroyView() {
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        }
        super.onDestroyView();
    }

    /** Closes the page: its host activity finishes. */
    public void finishPage() {
        Activity activity = getHostActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void close() {
        finishPage();
    }
}
