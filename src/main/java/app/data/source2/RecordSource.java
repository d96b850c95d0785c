/*
 * Declares a source of records read from a Cursor. It offers paged queries, a sync call that
 * reports CacheEvent values through a callback, listing and a check by item id. The nested helper
 * fills in omitted arguments from a bit mask and then calls the interface.
 */
package app.data.source2;

import android.content.Context;
import android.database.Cursor;

import java.util.List;

import app.library.model.BookmarkItem;
import app.library.model.CacheEvent;
import app.codec2.DecryptKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RecordSource<T> {
  T mapRow(Context ctx, Cursor c);

  List<BookmarkItem> queryPage(Context ctx, String query, int page, int limit);

  int syncItems(
      Context ctx, BookmarkItem item,
      Function1<? super CacheEvent, Unit> onEvent
  );

  List<BookmarkItem> listItems(Context ctx);

  boolean exists2(Context ctx, String itemId);

  String[] columnNames();

  // Fills in default arguments for callers that leave them out; bits of the mask mark omitted ones.
  final class RecordSourceDefaults {
    /**
     * Only bit 4 of the mask is read, and it turns the callback into null, so every implementation
     * must accept a null onEvent. A non-null last argument is refused with an exception.
     */
    public static int syncItems(RecordSource o, Context context, BookmarkItem item,
                                Function1 function, int i, Object o1) {
      if (o1 != null) {
        throw new UnsupportedOperationException(DecryptKt.decryptString(new byte[]{}, 49));
      } else {
        return o.syncItems(context, item, (i & 4) != 0 ? null : function);
      }
    }

    public static List queryPage(RecordSource o, Context context, String s, int i, int i1, int i2, Object o1) {
      if (o1 != null) {
        throw new UnsupportedOperationException(DecryptKt.decryptString(new byte[]{}, 222));
      } else {
        // Bits 2, 4 and 8 supply an empty query, page 1 and limit 24. For example, mask 12 with
        // page 7 and limit 50 calls queryPage(context, s, 1, 24).
        return o.queryPage(context, (i2 & 2) != 0 ? "" : s, (i2 & 4) != 0 ? 1 : i,
                (i2 & 8) != 0 ? 24 : i1);
      }
    }
  }
}
