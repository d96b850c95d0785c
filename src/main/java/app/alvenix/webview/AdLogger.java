package app.alvenix.webview;

import android.content.Context;
import android.widget.Toast;

/** Debug notices of the web module's SDK checks. */
public final class AdLogger {
  private AdLogger() {
  }

  public static void showToast(Context context, String text) {
    Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
  }
}
