/*
 * Opens system settings screens and answers location questions, using the application context held
 * by AppContext. The location checks fetch the LocationManager on each call through
 * getLocationManager, which throws when the service is missing. requestLocationSettings simply
 * opens the location settings screen.
 */
package app.res;

import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.tk.pws.StringDecoder;

import app.context.AppContext;
import app.codec2.DecryptKt;

public final class SystemSettingsHelper {

   public static final SystemSettingsHelper INSTANCE = new SystemSettingsHelper();
   public static final String appSettingsAction = DecryptKt.decryptString(new byte[]{}, 10);


   private SystemSettingsHelper() {}

   public final void openAppSettings() {
      Intent intent = new Intent(DecryptKt.decryptString(new byte[]{}, 104));
      // FLAG_ACTIVITY_NEW_TASK
      intent.addFlags(268435456);
      // The URI carries this app's package name as its scheme-specific part, with no fragment.
      Uri data = Uri.fromParts(StringDecoder.decode(new byte[]{}, 132), AppContext.INSTANCE.getApplicationOrDefault().getPackageName(), null);
      intent.setData(data);
      // The new-task flag above is required because the activity is started from a non-activity
      // context.
      AppContext.getAppContext().startActivity(intent);
   }

   public final LocationManager getLocationManager() {
      Object service = AppContext.INSTANCE.getApplicationOrDefault().getSystemService(StringDecoder.decode(new byte[]{}, 182));
      if(service != null) {
         return (LocationManager)service;
      } else {
         throw new NullPointerException(DecryptKt.decryptString(new byte[]{}, 2));
      }
   }

   public final void openLocationSettings() {
      Intent intent = new Intent(DecryptKt.decryptString(new byte[]{}, 153));
      // FLAG_ACTIVITY_NEW_TASK
      intent.addFlags(268435456);
      AppContext.getAppContext().startActivity(intent);
   }

   public final boolean isLocationEnabled() {
      // Throws if the location service is missing, since getLocationManager's exception is not
      // caught here.
      return this.getLocationManager().isProviderEnabled(DecryptKt.decryptString(new byte[]{}, 196));
   }

   public final boolean requestLocationSettings(boolean force) {
      // The force flag does not change the path: the screen opens and true is returned in every
      // case.
      this.openLocationSettings();
      return true;
   }

   public final boolean hasLocationPermission() {
      boolean granted;
      // 0 is PackageManager.PERMISSION_GRANTED; any other result counts as not granted.
      if(ContextCompat.checkSelfPermission(AppContext.INSTANCE.getApplicationOrDefault(), StringDecoder.decode(new byte[]{}, 13)) == 0) {
         granted = true;
      } else {
         granted = false;
      }

      return granted;
   }
}
