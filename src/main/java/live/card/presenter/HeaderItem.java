package live.card.presenter;

import app.sdk.host.core.shared.view.livecard.Logger;

/** The first item of a refreshed live card list: the live channel row. */
public class HeaderItem extends Logger {
}
