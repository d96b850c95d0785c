package app.binding.transform.zoom;

import android.view.View;

/** The pager whose pages a {@link PageTransformer} moves as they scroll. */
public class ChartViewModel {
    public interface PageTransformer {
        void transformPage(ChartViewModel page, View view, float position);
    }
}
