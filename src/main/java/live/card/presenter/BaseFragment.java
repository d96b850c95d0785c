package live.card.presenter;

/** The presenter side of the live card page; the page calls its presenter directly, so it declares nothing. */
public interface BaseFragment {
}
