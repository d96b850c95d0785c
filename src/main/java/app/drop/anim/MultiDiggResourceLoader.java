/*
 * Process-wide holder for combo-animation images. It finds PNG files in the app's files directory
 * under tt_multi_digg_res/<groupId>/number, text and face, and hands them out as drawables for
 * digits, level words and random faces. init must run first, because it stores the application
 * context and creates the path maps and cache. File scanning then happens lazily on the first
 * image request, provided digPeriod is set, its groupId is non-negative and the clock is inside
 * its window. Decoded drawables sit in a weak cache keyed by path and are reloaded when missing or
 * recycled, while flags and events go to a DropSettings policy whose default reports disabled.
 */
package app.drop.anim;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

@SuppressWarnings({"unused", "CanBeFinal", "FieldMayBeFinal", "FieldCanBeLocal", "SizeReplaceableByIsEmpty"})
public class MultiDiggResourceLoader {

    // Created lazily by getInstance.
    public static MultiDiggResourceLoader sInstance;
    // Set only when at least one face image was found; once set, it stops further scans.
    public volatile boolean resourcesLoaded = false;
    // Set by init, so later init calls return at once.
    public volatile boolean initialized = false;
    public List<String> faceFiles;
    public HashMap<Integer, String> wordPaths;
    public HashMap<Integer, String> numberPaths;
    // Keys are held weakly, so an entry can be dropped once its path string is not reachable
    // elsewhere; the strings used as keys come from faceFiles, wordPaths and numberPaths.
    public WeakHashMap<String, Drawable> drawableCache;
    // Nothing in this class assigns the period; until a caller does, no files are scanned.
    public DiggPeriod digPeriod;
    public File cacheDir;
    public Context context;
    // Map keys for word images 1, 2 and 3 in that order, and also the thresholds getWordDrawable
    // picks by.
    public static final int[] wordLevelKeys = {2, 21, 41};


    // Fallback policy: disabled, no sound, no recycle, a 500 ms duration, and callbacks that do
    // nothing.
    public DropSettings policy = new DropSettings() {
        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public long getDurationMs() {
            return 500L;
        }

        @Override
        public boolean isSoundEnabled() {
            return false;
        }

        @Override
        public boolean isRecycleEnabled() {
            return false;
        }

        @Override
        public void onProgress(int state) {
        }

        @Override
        public void reset() {
        }

        @Override
        public void fillLevels(@NonNull List<Integer> faceCount, @NonNull Map<Integer, Integer> wordCountMap, @NonNull Map<Integer, Integer> levelWordMap) {
        }
    };

    // Double-checked creation under the class lock, so concurrent first callers share one
    // instance.
    public static MultiDiggResourceLoader getInstance() {
        if (sInstance == null) {
            synchronized (MultiDiggResourceLoader.class) {
                if (sInstance == null) {
                    sInstance = new MultiDiggResourceLoader();
                }
            }
        }
        return sInstance;
    }

    public void setPolicy(@NonNull DropSettings policy) {
        // A null argument leaves the current policy in place.
        if (policy != null) {
            this.policy = policy;
        }
    }

    public boolean isPaused() {
        return policy != null && policy.isSoundEnabled();
    }

    public final Drawable loadDrawable(String filePath) {
        DisplayMetrics activeDisplayMetrics = context.getResources().getDisplayMetrics();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // All three densities equal the screen's densityDpi, so the decoder applies no density
        // scaling.
        opts.inDensity = activeDisplayMetrics.densityDpi;
        opts.inScreenDensity = activeDisplayMetrics.densityDpi;
        opts.inTargetDensity = activeDisplayMetrics.densityDpi;
        // decodeFile yields null for an unreadable file, which gives a BitmapDrawable with no
        // bitmap; the cache checks treat that as needing a reload.
        Bitmap bm = BitmapFactory.decodeFile(filePath, opts);
        // mutate() gives this drawable its own state, so changes such as alpha on one use do not
        // reach others sharing the bitmap.
        return new BitmapDrawable(context.getResources(), bm).mutate();
    }

    public void notifyStateChanged(int status) {
        if (policy != null) {
            policy.onProgress(status);
        }
    }

    public List<Drawable> getFaceDrawables(int wordLevel) {
        // Scans the folders on first use; if no face paths are known afterwards, the result is
        // null.
        this.loadResources();
        if (faceFiles == null || faceFiles.isEmpty()) {
            return null;
        }
        List<Drawable> result = new ArrayList<>();
        Random rand = new Random();
        // Five faces normally, or ten when wordLevel is a positive multiple of 10: 30 gives 10,
        // while 25 or 0 gives 5.
        int faceCount = 5;
        if (wordLevel > 0 && wordLevel % 10 == 0) {
            faceCount = 10;
        }
        int total = faceFiles.size();
        if (total > 0) {
            for (int i = 0; i < faceCount; i++) {
                // Picks are independent and with replacement, so one image can appear more than
                // once.
                int index = rand.nextInt(total);
                // A pick that throws is skipped, so the list may hold fewer than faceCount
                // entries.
                try {
                    String filePath = faceFiles.get(index);
                    Drawable entry = drawableCache.get(filePath);
                    boolean loadNeeded = entry == null;
                    // A cached entry is reused only if its bitmap is present and not recycled;
                    // otherwise the file is decoded again and the new drawable replaces the old
                    // one.
                    if (!loadNeeded && entry instanceof BitmapDrawable) {
                        loadNeeded = ((BitmapDrawable) entry).getBitmap() == null || ((BitmapDrawable) entry).getBitmap().isRecycled();
                    }
                    if (loadNeeded) {
                        entry = loadDrawable(filePath);
                        drawableCache.put(filePath, entry);
                    }
                    result.add(entry);
                } catch (Exception e) {
                    //ignore
                }
            }
        }
        return result;
    }

    public void notifyDataUpdated(@NonNull List<Integer> faceCount, @NonNull Map<Integer, Integer> wordCountMap, @NonNull Map<Integer, Integer> levelWordMap) {
        if (policy != null) {
            // Hands the caller's collections to policy.fillLevels; the default policy leaves them
            // unchanged.
            policy.fillLevels(faceCount, wordCountMap, levelWordMap);
        }
    }

    public boolean isShowing() {
        return policy != null && policy.isRecycleEnabled();
    }

    public boolean isReady() {
        return policy != null && policy.isEnabled();
    }

    public long getDelay() {
        // Without a policy, the delay falls back to the same 500 ms the default policy returns.
        return policy == null ? 500L : policy.getDurationMs();
    }

    public synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        // Keeps the application context, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        // Images live under the app's private files directory, one subfolder per groupId.
        this.cacheDir = new File(this.context.getFilesDir(), "tt_multi_digg_res");
        float density = this.context.getResources().getDisplayMetrics().density;
        this.drawableCache = new WeakHashMap<>();
        this.faceFiles = new ArrayList<>();
        this.wordPaths = new HashMap<>();
        this.numberPaths = new HashMap<>();
        this.initialized = true;
    }

    public void reset() {
        if (policy != null) {
            policy.reset();
        }
    }

    public final void loadResources() {
        if (resourcesLoaded) {
            return;
        }
        // Nothing is scanned without a period, with a negative groupId, or outside the period's
        // window, and resourcesLoaded stays false so a later call tries again.
        if (digPeriod == null || digPeriod.groupId < 0 || !isWithinPeriod()) {
            return;
        }
        File groupDir = new File(this.cacheDir, String.valueOf(this.digPeriod.groupId));
        File numberDir = new File(groupDir, "number");
        if (numberDir.isDirectory()) {
            for (int i = 0; i < 10; i++) {
                File imageFile = new File(numberDir, "multi_digg_num_" + i + ".png");
                // Only non-empty files named multi_digg_num_0.png to multi_digg_num_9.png count,
                // each keyed by its digit.
                if (imageFile.exists() && imageFile.length() > 0) {
                    numberPaths.put(i, imageFile.getAbsolutePath());
                }
            }
            // 数字图片不全时不使用
            if (numberPaths.size() < 10) {
                // A partial digit set is discarded, so getNumberDrawables either has all ten paths
                // or returns null.
                numberPaths.clear();
            }
        }
        File textDir = new File(groupDir, "text");
        if (textDir.isDirectory()) {
            for (int i = 1; i <= wordLevelKeys.length; i++) {
                File imageFile = new File(textDir, "multi_digg_word_level_" + i + ".png");
                if (imageFile.exists() && imageFile.length() > 0) {
                    // word_level_1, 2 and 3 are stored under keys 2, 21 and 41.
                    wordPaths.put(wordLevelKeys[i - 1], imageFile.getAbsolutePath());
                }
            }
            // As with digits, all three word images are needed or none are kept.
            if (wordPaths.size() < wordLevelKeys.length) {
                wordPaths.clear();
            }
        }
        File faceDir = new File(groupDir, "face");
        if (faceDir.isDirectory()) {
            File[] faceFiles = faceDir.listFiles();
            for (int i = 0; i < faceFiles.length; i++) {
                File imageFile = faceFiles[i];
                // Any non-empty file whose name contains .png is accepted as a face.
                if (imageFile.length() <= 0 || !imageFile.getName().contains(".png")) {
                    continue;
                }
                this.faceFiles.add(imageFile.getAbsolutePath());
            }
        }
        if (faceFiles.size() == 0) {
            // With no faces, the group is marked unusable by setting groupId to -1, which makes
            // later scans return early until the period's groupId changes.
            digPeriod.groupId = -1;
        }
        // Loading counts as done only when faces exist; digit and word images may still be absent.
        resourcesLoaded = faceFiles.size() > 0;
    }

    public Drawable getWordDrawable(int wordLevel) {
        loadResources();
        // wordPaths is null only before init; an empty map gives a null path and so a null result.
        if (wordPaths == null) {
            return null;
        }
        //find appropriate level
        String wordPath;
        // Picks the highest threshold the level exceeds: 45 uses key 41 (word_level_3), 25 uses
        // 21, and anything up to 20, including 0 or negative values, uses 2.
        if (wordLevel > 40) {
            wordPath = wordPaths.get(41);
        } else if (wordLevel > 20) {
            wordPath = wordPaths.get(21);
        } else {
            wordPath = wordPaths.get(2);
        }
        if (wordPath != null) {
            try {
                Drawable wordDrawable = drawableCache.get(wordPath);
                boolean loadNeeded = wordDrawable == null;
                if (!loadNeeded && wordDrawable instanceof BitmapDrawable) {
                    loadNeeded = ((BitmapDrawable) wordDrawable).getBitmap() == null || ((BitmapDrawable) wordDrawable).getBitmap().isRecycled();
                }
                if (loadNeeded) {
                    wordDrawable = loadDrawable(wordPath);
                    drawableCache.put(wordPath, wordDrawable);
                }
                return wordDrawable;
            } catch (Exception e) {
                //ignore
            }
        }
        return null;
    }

    public final boolean isWithinPeriod() {
        // Both ends are inclusive and compared against epoch milliseconds, so the period fields
        // must use that unit.
        return digPeriod != null && digPeriod.startTime <= System.currentTimeMillis() && digPeriod.endTime >= System.currentTimeMillis();
    }

    public List<Drawable> getNumberDrawables(int num) {
        this.loadResources();
        // Requires the full set of ten digit paths.
        if (numberPaths == null || numberPaths.size() != 10) {
            return null;
        }
        List<Drawable> drawables = new ArrayList<>();
        // Peels digits off from the least significant end and inserts each at the front, so 305
        // yields images for 3, 0, 5; zero or negative input yields an empty list.
        while (num > 0) {
            int d = num % 10;
            String numberPath = numberPaths.get(d);
            // Only Resources.NotFoundException is caught, which skips that digit and keeps the
            // others; any other exception propagates to the caller.
            try {
                Drawable numberDrawable = drawableCache.get(numberPath);
                boolean loadNeeded = numberDrawable == null;
                if (!loadNeeded && numberDrawable instanceof BitmapDrawable) {
                    loadNeeded = ((BitmapDrawable) numberDrawable).getBitmap() == null || ((BitmapDrawable) numberDrawable).getBitmap().isRecycled();
                }
                if (loadNeeded) {
                    numberDrawable = loadDrawable(numberPath);
                    drawableCache.put(numberPath, numberDrawable);
                }
                drawables.add(0, numberDrawable);
            } catch (Resources.NotFoundException e) {
                //ignore
            }
            num = num / 10;
        }
        return drawables;
    }

    // Time window and image group that loadResources checks; startTime and endTime are compared
    // with System.currentTimeMillis.
    public static class DiggPeriod implements Serializable {
        public long startTime;
        public long endTime;
        public int groupId;
    }
}
