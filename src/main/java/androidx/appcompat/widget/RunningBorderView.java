package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A dashed border round the floating font-scale window; its dashes run on as the window redraws. */
public class RunningBorderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RunningBorderView(Context context) { this(context, null); }

    public RunningBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FF8A00"));
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density, half = paint.getStrokeWidth() / 2;
        // The dashes move on with the clock each time the window redraws.
        float phase = -(android.os.SystemClock.uptimeMillis() / 16 % 1000) * d;
        paint.setPathEffect(new DashPathEffect(new float[]{12 * d, 6 * d}, phase));
        canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half, 8 * d, 8 * d, paint);
    }
}
