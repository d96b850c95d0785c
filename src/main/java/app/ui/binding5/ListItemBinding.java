/*
 * Abstract binding base for a list-item style layout that keeps the title TextView as its public
 * field; the constructor hands component, root and local field count to ViewDataBinding.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleView;

	public ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, AppCompatImageView imageViewIcon, TextView titleView, TextView textViewUrl, TextView textViewFile, TextView textViewImage, TextView textViewPage) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleView = titleView;
	}

}
