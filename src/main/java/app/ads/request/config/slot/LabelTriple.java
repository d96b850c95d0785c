package app.ads.request.config.slot;

/** An ad platform's name with its app id and key, as the remote platform config gives them. */
public final class LabelTriple {
    private final String first;
    private final String second;
    private final String third;

    public LabelTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getFirst() { return first; }
    public String getSecond() { return second; }
    public String getThird() { return third; }

    @Override public String toString() { return "(" + first + ", " + second + ", " + third + ")"; }
}
