/*
 * Abstract ViewModel subclass with no members, extended by DefaultViewModel.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class ViewModelBase
extends ViewModel {
}
