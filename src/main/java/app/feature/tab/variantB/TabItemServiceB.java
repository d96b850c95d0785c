/*
 * Fixed ItemInfo entry registered with the @Service annotation under the ItemInfo function. It
 * returns a name from a string resource, tag and description strings from decoder calls, type code
 * 60007 and two drawable resource ids.
 */
package app.feature.tab.variantB;

import com.didi.drouter.annotation.Service;
import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;
import app.binding.core.model.ItemInfo;
import app.binding.core.util.ResourceHelper;

@Service(function = ItemInfo.class)
public final class TabItemServiceB implements ItemInfo {

    static {
        // 类加载时解码，结果未使用
        DecryptKt.decryptString(new byte[]{},246);
    }

    @Override
    public String getName() {
        return ResourceHelper.INSTANCE.getString(R.string.kpj);
    }

    @Override
    public String getTag() {
        // Each call runs the decoder again, and nothing is cached.
        return StringDecoder.decode(new byte[]{},71);
    }

    @Override
    public String getDescription() {
        return StringDecoder.decode(new byte[]{},7);
    }

    @Override
    public int getType() {
        return 60007;
    }

    @Override
    public int getIndex() {
        return R.drawable.t9m;
    }

    @Override
    public int getCount() {
        return R.drawable.jzg;
    }

    public static final class Companion {}
}
