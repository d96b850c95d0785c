/*
 * Eager singleton that creates one logger, one CacheRegistry and one CacheManager during class
 * initialization, so every caller shares the same instances. getDefaultHandler and
 * getFallbackHandler hand out the same CacheRegistry object, and getCache returns the logger.
 */
package app.registry;

import app.ad.loader.AdLoaderApi;
import app.cache.store.CacheManager;
import app.config5.ConfigHolder;
import app.log3.Logger;
import com.tk.pws.StringDecoder;

public final class SharedRegistry {
   public static final SharedRegistry INSTANCE = new SharedRegistry();
   private static final Logger logger = ConfigHolder.INSTANCE.getLogger(StringDecoder.decodeString(new byte[]{}, 190));
   private static final AdLoaderApi defaultHandler = new CacheRegistry();
   private static final CacheManager dispatcher = new CacheManager();

   private SharedRegistry() {
   }

   public final AdLoaderApi getDefaultHandler() {
      return defaultHandler;
   }

   public final Logger getCache() {
      return logger;
   }

   public final CacheManager getDispatcher() {
      return dispatcher;
   }

   /**
    * Returns the same object as getDefaultHandler; no separate fallback instance exists.
    */
   public final AdLoaderApi getFallbackHandler() {
      return defaultHandler;
   }
}
