package app.activitytracker;

/**
 * Something that has a state and can be enabled or disabled.
 */
public interface Switchable
{
    /**
     * Returns the current state.
     *
     * @return the state
     */
    public int getState();

    public boolean isEnabled();

    public void setEnabled(boolean enable);
}
