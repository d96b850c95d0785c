/*
 * Fixed ItemInfo entry registered with the @Service annotation under the ItemInfo function. It
 * returns a name from a string resource, tag and description strings from decoder calls, type code
 * 60008 and two drawable resource ids.
 */
package app.feature.tab.variantA;

import com.didi.drouter.annotation.Service;
import com.ginkgo.android.R;
import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;
import app.binding.core.model.ItemInfo;
import app.binding.core.util.ResourceHelper;

@Service(function = ItemInfo.class)
public final class TabItemServiceA implements ItemInfo {

    static {
        // 类加载时解码，结果未使用
        StringDecoder.decode(new byte[]{},180);
    }

    @Override
    public String getName() {
        return ResourceHelper.INSTANCE.getString(R.string.xhi);
    }

    @Override
    public String getTag() {
        // Each call runs the decoder again, and nothing is cached.
        return DecryptKt.decryptString(new byte[]{},167);
    }

    @Override
    public String getDescription() {
        return DecryptKt.decryptString(new byte[]{},248);
    }


    @Override
    public int getType() {
        return 60008;
    }

    @Override
    public int getIndex() {
        return R.drawable.twf;
    }

    @Override
    public int getCount() {
        return R.drawable.oj2;
    }

    public static final class Companion {}
}
