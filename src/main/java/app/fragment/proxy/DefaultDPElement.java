package app.fragment.proxy;

import app.sdk.core.internal.host.widget.base.AbstractRecyclerFragment;

/** The content cards' default element: {@link AbstractRecyclerFragment} under the name the cards extend. */
public abstract class DefaultDPElement extends AbstractRecyclerFragment {
}
