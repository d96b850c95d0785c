/*
 * ARouter provider contract that creates a VideoFragmentProvider from a Context and a ResourceKey.
 */
package app.player.fragment;

import android.content.Context;

import app.download.model.ResourceKey;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface VideoFragmentFactory extends IProvider {
    VideoFragmentProvider createFragment(Context context, ResourceKey info);
}
