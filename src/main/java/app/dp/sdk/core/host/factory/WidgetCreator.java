package app.dp.sdk.core.host.factory;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.IDPWidget;

/** Makes the content widget that its params ask for. */
public interface WidgetCreator<P> {
    IDPWidget createWidget(@NonNull P param);
}
