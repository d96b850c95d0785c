package oO00o0O0.o00OOoo.oOO0000O.oOooOooO.oooooo0O.O00oOoO0;

import app.dp.sdk.core.card.registry.BaseCardEvent;

/** Asks the profile, on the content cards' bus, to load its detail again. */
public class RefreshEvent extends BaseCardEvent {
}
