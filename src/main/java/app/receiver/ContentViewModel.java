/*
 * View model that adds nothing to BaseViewModel.
 */
package app.receiver;

import app.base.BaseViewModel;

public final class ContentViewModel extends BaseViewModel {
}
