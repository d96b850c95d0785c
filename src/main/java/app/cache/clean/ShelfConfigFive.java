/*
 * Contributes shelf entry 5 on top of AdPromptPlugin: it appends 5 to the parent's item ids,
 * builds a DownloadTask whose id is also 5, and supplies its drawable icon.
 */
package app.cache.clean;

import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.codec2.DecryptKt;
import app.config.model.DefaultGroup;
import app.config.model.DownloadTask;

public final class ShelfConfigFive extends AdPromptPlugin {
    @Override
    public List<Integer> computeItemIds() {
        // The 5 is added to the very list the parent returned, not to a copy; if the parent
        // returns null, null goes back to the caller unchanged.
        List<Integer> sourceItemIds = super.computeItemIds();
        ArrayList<Integer> arrayList = CollectionsKt.arrayListOf(5);
        if (sourceItemIds != null) {
            sourceItemIds.addAll(arrayList);
        }
        return sourceItemIds;
    }

    @Override
    public DownloadTask createSpec() {
        // The leading 5 must match the id appended in computeItemIds; each text argument is
        // produced by StringDecoder or DecryptKt from a byte array and its own key number.
        return new DownloadTask(5,
                StringDecoder.decode(new byte[]{},
                159),
                DecryptKt.decryptString(new byte[]{}, 182),
                StringDecoder.decode(new byte[]{}, 55), "",
                DecryptKt.decryptString(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 78),
                DecryptKt.decryptString(new byte[]{}, 242),
                DecryptKt.decryptString(new byte[]{}, 136), null,
                0L, DefaultGroup.DEFAULT,
                StringDecoder.decode(new byte[]{}, 107), false, 0L, "", true,
                "", "");
    }

    @Override
    public int getIconRes() {
        return R.drawable.x5m;
    }
}
