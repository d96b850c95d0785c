/*
 * Registers an ItemInfo implementation through DRouter's @Service annotation, and every getter
 * returns a fixed value. The count and index are drawable resource ids, the description comes from
 * decryptString, and the name is a string resource. The tag is empty and the type is the constant
 * 12005.
 */
package app.module.binding;

import static app.codec2.DecryptKt.decryptString;

import app.binding.core.model.ItemInfo;
import app.binding.core.util.ResourceHelper;

import com.didi.drouter.annotation.Service;
import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;

@Service(function = ItemInfo.class)
public final class AppContextHolder implements ItemInfo {
    static {
        // Result is unused; the call runs only for its side effects.
        StringDecoder.decode(new byte[]{}, 125);
    }

    @Override
    public int getCount() {
        return R.drawable.rvj;
    }

    @Override
    public String getDescription() {
        return decryptString(new byte[]{}, 8);
    }

    @Override
    public int getIndex() {
        return R.drawable.u3k;
    }

    @Override
    public String getName() {
        // The name is looked up through ResourceHelper on every call rather than stored.
        return ResourceHelper.INSTANCE.getString(R.string.hl5);
    }

    @Override
    public String getTag() {
        return "";
    }

    @Override
    public int getType() {
        return 12005;
    }

    public static final class Empty {
    }
}
