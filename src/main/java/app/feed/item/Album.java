package app.feed.item;

/** The compilation a draw item is in: its title and id, and the item's rank in it. */
public class Album {
    public String title;
    public long id;
    public int rank;

    public String getTitle() {
        return title;
    }

    public long getId() {
        return id;
    }

    public int getRank() {
        return rank;
    }
}
