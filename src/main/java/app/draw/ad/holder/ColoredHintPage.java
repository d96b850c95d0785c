package app.draw.ad.holder;

/** The presenter side of the draw list page; the page calls its presenter directly, so it declares nothing. */
public interface ColoredHintPage {
}
