/*
 * Registers, through the DRouter @Service annotation, an ItemInfo implementation whose getters
 * return fixed data: a name from a string resource, a tag and description decoded in place, type
 * 60001, and two drawable resource ids.
 */
package app.bigfont.home.fragment;

import app.binding.core.model.ItemInfo;
import app.binding.core.util.ResourceHelper;
import app.codec2.DecryptKt;

import com.didi.drouter.annotation.Service;
import com.ginkgo.android.R;

@Service(function = ItemInfo.class)
public final class ServiceImpl implements ItemInfo {

    @Override
    public String getName() {
        return ResourceHelper.INSTANCE.getString(R.string.uph);
    }

    public static final class EmptyHolder {

    }


    static {
        DecryptKt.decryptString(new byte[]{}, 232);
    }

    @Override
    public String getTag() {
        return DecryptKt.decryptString(new byte[]{}, 113);
    }

    @Override
    public String getDescription() {
        return DecryptKt.decryptString(new byte[]{}, 55);
    }

    @Override
    public int getType() {
        return 60001;
    }

    @Override
    public int getIndex() {
        // The value is a drawable resource id.
        return R.drawable.e86;
    }

    @Override
    public int getCount() {
        // The value is also a drawable resource id.
        return R.drawable.ifk;
    }

}
