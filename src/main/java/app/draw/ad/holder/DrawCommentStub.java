package app.draw.ad.holder;

/** The item of a draw list ad slot whose ad code pair is not valid: it keeps the slot's place and carries nothing. */
public class DrawCommentStub {
}
