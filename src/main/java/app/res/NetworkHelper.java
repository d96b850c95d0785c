/*
 * Reports the device's connectivity through the application context. isNetworkAvailable,
 * isCellularConnected and isWifiConnected read the active network's transports on API 29 and
 * above, and fall back to NetworkInfo state and type checks below that. getNetworkType chains
 * these checks and then the telephony network type to produce one of the NETWORK_ constants. The
 * checks get the ConnectivityManager from getConnectivityManager, which throws when the service is
 * missing; the three boolean checks catch that and answer false.
 */
package app.res;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.tk.pws.StringDecoder;

import app.context.AppContext;
import app.codec2.DecryptKt;

public final class NetworkHelper {

   public static final int NETWORK_2G = 2;
   public static final int NETWORK_3G = 3;
   public static final int NETWORK_4G = 4;
   public static final int NETWORK_5G = 5;
   public static final int NETWORK_DISCONNECTED = 1;
   public static final int NETWORK_UNKNOWN = 7;
   public static final int NETWORK_WIFI = 6;
   /**
    * This is the only shared instance, since the private constructor blocks any other.
    */
   public static final NetworkHelper INSTANCE = new NetworkHelper();


   private NetworkHelper() {}

   public final boolean isNetworkAvailable() {
      try {
         // A missing service throws here and is caught below, so the method answers false instead
         // of failing.
         ConnectivityManager manager = this.getConnectivityManager();
         if(Build.VERSION.SDK_INT >= 29) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            // transports: 0 cellular, 1 wifi, 3 ethernet
            if(capabilities == null || !capabilities.hasTransport(0) && !capabilities.hasTransport(1) && !capabilities.hasTransport(3)) {
               return false;
            }
         } else {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if(info == null || !info.isConnected()) {
               return false;
            }
         }

         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   public final ConnectivityManager getConnectivityManager() {
      // Each call fetches the service again from the application context; nothing is cached.
      Object service = AppContext.getAppContext().getSystemService(StringDecoder.decode(new byte[]{}, 142));
      if(service != null) {
         return (ConnectivityManager)service;
      } else {
         throw new NullPointerException(DecryptKt.decryptString(new byte[]{}, 122));
      }
   }

   public final boolean isCellularConnected() {
      try {
         ConnectivityManager manager = this.getConnectivityManager();
         if(Build.VERSION.SDK_INT >= 29) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if(capabilities == null || !capabilities.hasTransport(0)) {
               return false;
            }
         } else {
            NetworkInfo info = manager.getActiveNetworkInfo();
            // type 0 is a mobile connection
            if(info == null || !info.isConnected() || info.getType() != 0) {
               return false;
            }
         }

         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   public final NetworkInfo getActiveNetworkInfo() {
      // Unlike the boolean checks, this does not catch the exception from getConnectivityManager,
      // so it reaches the caller.
      return this.getConnectivityManager().getActiveNetworkInfo();
   }

   // the lowest byte holds the first octet
   public final String formatIpAddress(int address) {
      int second = address >> 8 & 255;
      int third = address >> 16 & 255;
      int fourth = address >> 24 & 255;
      StringBuilder builder = new StringBuilder();
      builder.append(address & 255).append('.');
      builder.append(second).append('.');
      builder.append(third).append('.');
      return builder.append(fourth).toString();
   }

   public final boolean isWifiConnected() {
      try {
         ConnectivityManager manager = this.getConnectivityManager();
         if(Build.VERSION.SDK_INT >= 29) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if(capabilities == null || !capabilities.hasTransport(1)) {
               return false;
            }
         } else {
            NetworkInfo info = manager.getActiveNetworkInfo();
            // type 1 is a wifi connection
            if(info == null || !info.isConnected() || info.getType() != 1) {
               return false;
            }
         }

         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   public final int getNetworkType() {
      int type;
      // Order matters: availability is tested first so that no network gives NETWORK_DISCONNECTED,
      // and wifi is tested before telephony so that a wifi link is never classed by cellular
      // generation.
      if(!this.isNetworkAvailable()) {
         type = 1;
      } else if(this.isWifiConnected()) {
         type = 6;
      } else {
         Context context = AppContext.getAppContext();
         Object service = context.getSystemService(StringDecoder.decode(new byte[]{}, 131));
         if(service != null) {
            // For example, type 13 lands in case 13 and returns NETWORK_4G (4), while a type not
            // listed, such as 0, returns NETWORK_UNKNOWN (7).
            int networkType = ((TelephonyManager)service).getNetworkType();
            // TelephonyManager network types grouped by generation; 20 is NR
            switch(networkType) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
               type = 2;
               return type;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
               type = 3;
               return type;
            case 13:
               type = 4;
               return type;
            case 20:
               type = 5;
               return type;
            default:
               return 7;
            }
         } else {
            // Unlike the boolean checks, a missing telephony service is not caught here and
            // reaches the caller.
            throw new NullPointerException(DecryptKt.decryptString(new byte[]{}, 66));
         }
      }

      return type;
   }
}
