/*
 * Concrete ViewModel with no state or behaviour beyond ViewModelBase.
 */
package app.viewmodel;

public final class DefaultViewModel
extends ViewModelBase {
}
