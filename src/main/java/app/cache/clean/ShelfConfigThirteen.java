/*
 * Contributes shelf entry 13 on top of IntroPage: computeItemIds appends 13 to the parent's ids,
 * createSpec builds a DownloadTask with id 13, and getIconRes gives its drawable.
 */
package app.cache.clean;

import android.graphics.Color;

import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.codec2.DecryptKt;
import app.config.model.DefaultGroup;
import app.config.model.DownloadTask;
import app.helpers.HighlightSpans;

public final class ShelfConfigThirteen extends IntroPage {
    @Override
    public List<Integer> computeItemIds() {
        // The parent's list gains 13 in place; a null list from the parent is returned as null.
        List<Integer> sourceItemIds = super.computeItemIds();
        ArrayList<Integer> arrayList = CollectionsKt.arrayListOf(13);
        if (sourceItemIds != null) {
            sourceItemIds.addAll(arrayList);
        }
        return sourceItemIds;
    }

    @Override
    public DownloadTask createSpec() {
        // Id 13 here pairs with the 13 appended in computeItemIds; the other strings all come from
        // the decoders.
        return new DownloadTask(13,
                StringDecoder.decode(new byte[]{}, 69),
                StringDecoder.decode(new byte[]{}, 3),
                StringDecoder.decode(new byte[]{}, 181), "",
                StringDecoder.decode(new byte[]{}, 13),
                StringDecoder.decode(new byte[]{}, 35),
                StringDecoder.decode(new byte[]{}, 54),
                StringDecoder.decode(new byte[]{}, 48), null, 0L, DefaultGroup.DEFAULT,
                HighlightSpans.INSTANCE.applyColorSizeBold(DecryptKt.decryptString(new byte[]{}, 198),
                        StringDecoder.decode(new byte[]{}, 189), 30,
                        Color.parseColor(StringDecoder.decode(new byte[]{}, 177)), true), false, 0L, "",
                true, "", "");
    }

    @Override
    public int getIconRes() {
        return R.drawable.jls;
    }
}
