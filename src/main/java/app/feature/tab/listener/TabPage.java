/*
 * Contract for a page that hosts tabs, tying TabItem pages to a TabLayout, a ViewPager2 and a
 * FragmentManager and building one TabHolder per item. Loading the interface runs start(), and
 * TabPageDefaults gives default bodies as static helpers.
 */
package app.feature.tab.listener;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tk.pws.StringDecoder;

import java.util.List;

import app.ui.tab.model.TabItem;
import kotlin.collections.CollectionsKt;

/**
 * 通用页面接口
 */
public interface TabPage {

    /**
     * Interface fields are implicitly public static final, so this initializer calls start() when
     * the interface itself is initialized, such as on the first read of started.
     */
    boolean started = start();

    static boolean start() {
        // 读取字段以触发Singleton的类初始化
        Singleton singleton = Singleton.INSTANCE;
        StringDecoder.decode(new byte[]{},180);
        // The decoder result is discarded; start() reports true whatever that call returns.
        return true;
    }

    final class Singleton {
        /**
         * Static initializers run in textual order, so INSTANCE already exists when the static
         * block below executes.
         */
        public static final Singleton INSTANCE = new Singleton();

        static {
            StringDecoder.decode(new byte[]{},125);
        }
    }

    List<TabItem> getPages();

    Lifecycle getLifecycle2();

    TabLayout getTabLayout();

    TabHolder createHolder(Context context, TabItem item, int layoutId);

    FragmentManager getFragmentManager();

    Bundle getArguments();

    ViewPager2 getViewPager();

    void release();

    final class TabPageDefaults {
        /**
         * The page argument is ignored; the result is Kotlin's shared immutable empty list, so
         * callers must not add to it.
         */
        public static List<TabItem> emptyPages(TabPage thiz) {
            return CollectionsKt.emptyList();
        }

        public static Bundle emptyArguments(TabPage thiz) {
            // Callers of this default must handle a null Bundle.
            return null;
        }
    }


}
