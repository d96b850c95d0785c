package sdk.content.core.internal.feed.model;

/** The content API's AbstractRecyclerFragment response under the name the API entry points use. */
public class AbstractRecyclerFragment extends app.model2.AbstractRecyclerFragment {
}
