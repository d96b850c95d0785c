/*
 * Forwards download-task events to the DensityUtils singleton as a RequestKey, but only those
 * whose category is ERROR or WARNING; other categories and null events are dropped. The ad id
 * comes from the second value of the entry's dimensions pair, falling back to the event title and
 * then to an empty string.
 */
package app.cache.key;

import app.ad.listener.AdHandle;
import app.ads.request.config.slot.DownloadTask;
import app.ads.request.config.slot.EventType;
import app.util.function.SingleConsumer;
import kotlin.Pair;

public final class EventDispatcher implements SingleConsumer<DownloadTask> {
   @Override
   public void accept(DownloadTask event) {
      if (event == null) {
         return;
      }

      if (event.getCategory() == EventType.ERROR || event.getCategory() == EventType.WARNING) {
         AdHandle entry = event.getEntry();
         String adId;
         // Breaking out of this labeled block keeps a usable id from the dimensions pair; falling
         // through to its end runs the title fallback instead.
         resolved: {
            if (entry != null) {
               Pair<String, String> dimensions = entry.getDimensions();
               if (dimensions != null) {
                  adId = dimensions.getSecond();
                  if (adId != null) {
                     // an empty id counts as missing
                     if (adId.length() <= 0) {
                        adId = null;
                     }

                     if (adId != null) {
                        break resolved;
                     }
                  }
               }
            }

            // Reached when the entry, its dimensions or their second value is null or empty. The
            // final empty-string fallback means RequestKey is never given a null id.
            adId = event.getTitle();
            if (adId == null) {
               adId = "";
            }
         }

         String path = event.getPath();
         int index = event.getResolveIndex();
         String agent = event.getAgent();
         DensityUtils.getInstance().onEvent(new RequestKey(event.getCategory(), adId, path, index, agent));
      }
   }
}
