package app.core.util.ui.state.flag.base.model;

import app.ui.base2.BaseViewModel;

public final class ChartViewModel extends BaseViewModel {
}
