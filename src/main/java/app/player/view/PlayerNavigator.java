/*
 * ARouter provider contract for opening a player from a URL, title and key, building a PlayerView
 * from six strings, and wrapping a Fragment.
 */
package app.player.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PlayerNavigator extends IProvider {
    void openPlayer(Context context, String url, String title, String key, boolean callback);

    PlayerView createPlayerView(String href, String bookmarkedList, String playlist, String flag, String path, String questionPath);

    Fragment wrapFragment(Fragment f);
}
