/*
 * Empty view model that adds no state or behaviour beyond BaseViewModel.
 */
package app.chart.viewmodel;

import app.ui.base2.BaseViewModel;

public final class ActivityHelper extends BaseViewModel {
}
