/*
 * Abstract binding base holding a toolbar, a LinearLayout container and a ViewPager2 as public
 * final fields; the constructor passes component, root and local field count to ViewDataBinding
 * before storing the three views.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrevo.base.view.ComponentToolbar;

public abstract class ToolbarPagerBinding extends ViewDataBinding {

	@NonNull
	public final ComponentToolbar toolbar;
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final ViewPager2 viewPager;

	public ToolbarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ComponentToolbar toolbar, LinearLayout container, ViewPager2 viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.toolbar = toolbar;
		this.container = container;
		this.viewPager = viewPager;
	}

}
