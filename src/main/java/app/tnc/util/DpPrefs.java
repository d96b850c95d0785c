/*
 * Hands out AdLoaderApi handles, each opened by a fixed store name, and clears most of them
 * together. It also finds or deletes files in the app's shared_prefs directory whose names contain
 * solvevik. The file helpers resolve that directory from InnerManager's context and swallow every
 * error.
 */
package app.tnc.util;

import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.dp.utils.InnerManager;

import java.io.File;

/**
 * the shared preference access
 */

public class DpPrefs {

    /**
     * @return the ttnet preference
     */
    public static AdLoaderApi ttnetPrefs() {
        return AdLoaderApi.open("solvevik_ttnet");
    }

    /**
     * @return the preference for roms
     */
    public static AdLoaderApi romPrefs() {
        return AdLoaderApi.open("solvevik_rom");
    }

    /**
     * @return the preference for setting config
     */
    public static AdLoaderApi settingPrefs() {
        return AdLoaderApi.open("solvevik_setting_cfg");
    }


    /**
     * the token
     *
     * @return the preference for token
     */
    public static AdLoaderApi tokenPrefs() {
        return AdLoaderApi.open("SolveVik-token");
    }

    /**
     * @return the preference for guide
     */
    public static AdLoaderApi guidePrefs() {
        return AdLoaderApi.open("solvevik_guide");
    }

    /**
     * preload2
     */
    public static AdLoaderApi preloadPrefs2() {
        return AdLoaderApi.open("solvevik_preload2");
    }

    /**
     * check whether solvevik-* pref exist
     *
     * @return if find solvevik, return true
     */
    public static boolean hasDpPrefsFiles() {

        // Returns true at the first regular file whose lowercased name contains solvevik, so
        // SolveVik-token.xml matches too. Any error yields false, including a null directory
        // listing that makes the loop throw.
        try {
            final Context context = InnerManager.getContext();
            File shared_prefs = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                shared_prefs = new File(context.getDataDir(), "shared_prefs");
            } else {
                // getDataDir needs API 24, so below that the data directory is taken as the
                // grandparent of a database path. For example, <data>/databases/1 gives <data>,
                // and shared_prefs sits beside databases.
                File fileTmp = context.getDatabasePath("1");
                shared_prefs = new File(fileTmp.getParentFile().getParentFile(), "shared_prefs");
            }
            final File[] files = shared_prefs.listFiles();
            for (File f : files) {
                try {
                    if (f.getName().toLowerCase().contains("solvevik")) {
                        if (f.exists() && f.isFile()) {
                            return true;
                        }
                    }
                } catch (Throwable e) {

                }
            }
        } catch (Throwable e) {

        }
        return false;
    }

    /**
     * 清除文件
     */
    @Deprecated
    public static void deletePrefsFile(Context context, File prefFile) {
        // Works from the file name: solvevik_rom.xml becomes the store name solvevik_rom. From API
        // 24 the platform deletes the store and its file. Below that, the store is emptied through
        // the preferences API, so open instances lose their values, and FileHelper.deleteFile then
        // removes the file.
        if(prefFile == null || context == null) {
            return;
        }
        try {
            final String name = prefFile.getName().replace(".xml", "");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.deleteSharedPreferences (name);
            } else {
                context.getSharedPreferences(name, 0).edit().clear().apply();
                FileHelper.deleteFile(prefFile);
            }
        }catch (Throwable ignored) {

        }
    }

    /**
     * @return the SolveVikSp preference
     */
    public static AdLoaderApi solveVikPrefs() {
        return AdLoaderApi.open("SolveVikSp");
    }


    /**
     * 清理所有的SP
     */
    public static void clearAll() {
        // Clears ten stores. Of the stores opened in this class, newsCachePrefs is the only one
        // left untouched.
        solveVikPrefs().clear();
        ttnetPrefs().clear();
        dynamicPrefs().clear();
        timeDiffPrefs().clear();
        tokenPrefs().clear();
        preloadPrefs().clear();
        preloadPrefs2().clear();
        settingPrefs().clear();
        guidePrefs().clear();
        romPrefs().clear();
    }

    /**
     * @return the dynamic preference
     */
    public static AdLoaderApi dynamicPrefs() {
        return AdLoaderApi.open("solvevik_dynamic");
    }

    /**
     * @return the preload preference
     */
    public static AdLoaderApi preloadPrefs() {
        return AdLoaderApi.open("solvevik_preload");
    }

    /**
     * the news list cache
     *
     * @return the news cache list preference
     */
    public static AdLoaderApi newsCachePrefs() {
        return AdLoaderApi.open("solvevik_news_cache");
    }

    /**
     * @return time diff shared preference
     */
    public static AdLoaderApi timeDiffPrefs() {
        return AdLoaderApi.open("solvevik_time_diff");
    }
    /**
     * 删除老SP文件
     */
    @Deprecated
    public static void clearLegacyPrefs() {
        // Uses the same directory lookup and name match as hasDpPrefsFiles and passes each match
        // to deletePrefsFile. A failure on one file is skipped and the loop goes on, while a
        // failure before the loop ends the method silently.
        try {
            Context context = InnerManager.getContext();
            File shared_prefs = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                shared_prefs = new File(context.getDataDir(), "shared_prefs");
            } else {
                File fileTmp = context.getDatabasePath("1");
                shared_prefs = new File(fileTmp.getParentFile().getParentFile(), "shared_prefs");
            }
            final File[] files = shared_prefs.listFiles();
            //删除所有sp
            for (File f : files) {
                try {
                    if (f.getName().toLowerCase().contains("solvevik")) {
                        if (f.exists() && f.isFile()) {
                            deletePrefsFile(context, f);
                        }
                    }
                } catch (Throwable e) {

                }
            }
        } catch (Throwable e) {

        }
    }
}
