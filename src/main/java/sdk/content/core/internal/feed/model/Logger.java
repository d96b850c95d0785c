package sdk.content.core.internal.feed.model;

/** The content API's Logger response under the name the API entry points use. */
public class Logger extends app.model2.Logger {
}
