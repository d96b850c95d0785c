/*
 * Abstract binding base exposing one TextView; the constructor forwards component, root and local
 * field count to ViewDataBinding and stores the text view.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {

	@NonNull
	public final TextView textView;

	public TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
	}

}
