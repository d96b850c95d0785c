package sdk.content.core.internal.feed.model;

/** The content API's ColoredHintPage response under the name the API entry points use. */
public class ColoredHintPage extends app.model2.ColoredHintPage {
}
