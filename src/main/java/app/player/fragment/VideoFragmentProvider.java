/*
 * Supplies a video Fragment together with LiveData streams of its play state and video state.
 */
package app.player.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

public interface VideoFragmentProvider {
    Fragment getFragment() throws RuntimeException;

    LiveData<Object> getPlayState();

    LiveData<Object> getVideoState();
}
