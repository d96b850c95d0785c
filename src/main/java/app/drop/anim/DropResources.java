/*
 * Supplies the drawables for the drop effect. init hands a default id list and level and digit
 * maps to the shared MultiDiggResourceLoader, then sorts the level keys from high to low. Each
 * getter first asks the loader for ready drawables and otherwise falls back to resources looked up
 * from those ids. A fallback resource that fails to load is skipped, so lists may be shorter than
 * requested and getLevelDrawable may return null.
 */
package app.drop.anim;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DropResources {

    /**
     * Looked up by single digit value in getDigitDrawables.
     */
    public ArrayMap<Integer, Integer> digitResIds;
    /**
     * Level threshold to resource id; getLevelDrawable uses the highest threshold a level reaches.
     */
    public ArrayMap<Integer, Integer> levelResIds;
    public List<Integer> defaultDrawableIds;
    public List<Integer> sortedLevels;
    /**
     * True when levelResIds was empty after the loader call.
     */
    public boolean hasNoLevels;

    public DropResources() {
        init();
    }

    /**
     * Replaces all four collections, so calling it again discards any earlier data.
     */
    public final void init() {

        digitResIds = new ArrayMap<>();
        levelResIds = new ArrayMap<>();
        defaultDrawableIds = new ArrayList<>();
        sortedLevels = new ArrayList<>();

        MultiDiggResourceLoader loader = MultiDiggResourceLoader.getInstance();
        // Whatever the loader adds to these collections is what the getters below fall back to.
        loader.notifyDataUpdated(defaultDrawableIds, levelResIds, digitResIds);

        if (levelResIds.size() == 0) {
            hasNoLevels = true;
        } else {
            Iterator<Map.Entry<Integer, Integer>> iterator = levelResIds.entrySet().iterator();
            while (iterator.hasNext()) {
                sortedLevels.add(iterator.next().getKey());
            }
            // 等级从高到低排序
            Collections.sort(sortedLevels, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return o2 - o1;
                }
            });
            hasNoLevels = false;
        }
    }

    public final float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density + 0.5f;
    }

    /**
     * 按等级取对应的图片，优先使用 MultiDiggResourceLoader 提供的图片；
     * 找不到对应资源时返回 null
     */
    public Drawable getLevelDrawable(Context context, int level) {
        Drawable drawable = MultiDiggResourceLoader.getInstance().getWordDrawable(level);
        if (drawable != null) {
            return drawable;
        }
        int resId = 0;
        if (hasNoLevels) {
            if (levelResIds != null && !levelResIds.isEmpty()) {
                if (level > 40) {
                    resId = levelResIds.get(41);
                } else if (level > 20) {
                    resId = levelResIds.get(21);
                } else {
                    resId = levelResIds.get(2);
                }
            }
        } else {
            // Keys run high to low, so the first key not above level is the highest one reached:
            // with keys 41, 21 and 2, level 30 picks 21; a level below every key leaves resId 0.
            for (int i = 0; i < sortedLevels.size(); i++) {
                int checkLevel = sortedLevels.get(i);
                if (level >= checkLevel) {
                    resId = levelResIds.get(checkLevel);
                    break;
                }
            }
        }
            
        // Zero means nothing was chosen; a failing lookup is swallowed and null returned.
        if (resId != 0) {
            try {
                return context.getResources().getDrawable(resId);
            } catch (Exception e) {
            
            }
        }
        return null;
    }
    
    /**
     * Sums a fixed 20 dp, 20 dp per counted digit, radius, one separator per digit and the level
     * drawable's width if found; at density 2, num 5, radius 10 and separator 4 that is 40.5 +
     * 80.5 + 10 + 8 = 139 plus the drawable.
     */
    public float measureWidth(Context context, float radius, float separator, int num) {
        Drawable drawable = getLevelDrawable(context, num);
        int numDigit = countDigits(num);
        return dpToPx(context, 20) + dpToPx(context, 20 * numDigit) +  radius
                        + separator * numDigit + (drawable == null ? 0 : drawable.getIntrinsicWidth());
    }

    public @NonNull
    List<Drawable> getRandomDrawables(Context context, int num) {
        List<Drawable> drawables = MultiDiggResourceLoader.getInstance().getFaceDrawables(num);
        if (drawables != null && !drawables.isEmpty()) {
            return drawables;
        }
        List<Drawable> list = new ArrayList<>();
        Random random = new Random();

        // Five drawables by default, ten when num is a positive multiple of 10: 30 gives ten, 25
        // gives five.
        int cnt = 5;
        if (num > 0 && num % 10 == 0) {
            cnt = 10;
        }
        int maxNum = defaultDrawableIds.size();
        // With no default ids the returned list is empty.
        if (maxNum > 0) {
            for (int i = 0; i < cnt; i++) {
                // Picks with replacement, so an id can repeat; mutate gives each copy its own
                // state so setting one item's alpha leaves the others alone.
                int index = random.nextInt(maxNum);
                try {
                    Drawable drawable = context.getResources().getDrawable(defaultDrawableIds.get(index)).mutate();
                    list.add(drawable);
                } catch (Exception e) {
                    // Ignore
                }
            }
        }
        return list;
    }

    public @NonNull
    List<Drawable> getDigitDrawables(Context context, int num) {
        List<Drawable> drawables = MultiDiggResourceLoader.getInstance().getNumberDrawables(num);
        if (drawables != null && drawables.size() > 0) {
            return drawables;
        }
        List<Drawable> list = new ArrayList<>();
        int remain = num;
        int bitNum;
        // Takes digits from the least significant end and inserts each at the front, so 305 yields
        // 3, 0, 5; zero or a negative num yields an empty list.
        while (remain > 0) {
            bitNum = remain % 10;
            // A digit missing from the map falls back to id 0, which is not a valid resource id;
            // that digit is dropped when the lookup throws.
            int resId = digitResIds.containsKey(bitNum) ? digitResIds.get(bitNum) : 0;
            try {
                list.add(0, context.getResources().getDrawable(resId));
            } catch (Resources.NotFoundException nf) {
                // Ignore
            }
            remain = remain / 10;
        }
        return list;
    }

    /**
     * Numbers below 10 count as two; otherwise ceil(log10(num + 1)) counts decimal digits, e.g. 10
     * gives ceil(1.04) = 2 and 999 gives ceil(3) = 3.
     */
    public final int countDigits(int num) {
        if (num < 10) {
            return 2;
        }
        return (int) Math.ceil(Math.log10(num + 1));
    }
}
