package app.feed.item;

/** The series an episode belongs to, and the episode's number in it. */
public class Series {
    public int number;

    public int getNumber() {
        return number;
    }
}
