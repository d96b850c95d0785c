/*
 * Singleton holding a config value read once from AppStarter at class load, plus three public
 * strings from the decoders, also fixed at load.
 */
package app.geo.net.rest.geocode.result;

import app.monitor.core.AppStarter;
import app.codec2.DecryptKt;

import com.tk.pws.StringDecoder;

public final class ApiKeys {

  public static final ApiKeys INSTANCE = new ApiKeys();

  private static final String apiKey = AppStarter.INSTANCE.getConfigValue();

  public static final String keyPartOne = StringDecoder.decode(new byte[]{}, 18);

  public static final String keyPartTwo = DecryptKt.decryptString(new byte[]{}, 222);

  public static final String keyPartThree = DecryptKt.decryptString(new byte[]{}, 162);

  private ApiKeys(
  ) {
    // Private constructor
  }

  /**
   * Returns the cached value; the config is not read again.
   */
  public final String getApiKey(
  ) {
    return apiKey;
  }
}
