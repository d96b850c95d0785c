package app.sdk.content.core.ui.widget.base;

/** The content card element base under the name this package's cards import. */
public abstract class AbstractRecyclerFragment extends app.sdk.core.internal.host.widget.base.AbstractRecyclerFragment {
}
