/*
 * Abstract binding for a layout whose one exposed view is an AppCompatImageView; the constructor
 * forwards component, root and local field count to ViewDataBinding and keeps the image view.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView imageView;

	public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
	}

}
