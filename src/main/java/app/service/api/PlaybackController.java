/*
 * ARouter provider contract offering only pause and resume.
 */
package app.service.api;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PlaybackController extends IProvider {
    void pause();

    void resume();
}
