package app.tnc.provider;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.sdk.tnc.base.common.tools.AbstractRecyclerFragment;
import app.sdk.tnc.base.common.tools.AdSlot2;

/**
 * 支持多进程 SharedPreferences
 */
public class AdTncSharedProvider extends ContentProvider {
    /**
     * Maps any two-segment path (key, then type) under the resolved authority to code 65536. Every
     * provider operation throws IllegalArgumentException for a URI that does not match.
     */
    public static UriMatcher uriMatcher = null;
    /**
     * Per-instance copy of the stored values, filled by loadCache and updated by insert and
     * delete. Single-key queries read only this map, not the file.
     */
    public Map<String, Object> cache = new ConcurrentHashMap();
    public SharedPreferences preferences = null;
    /**
     * Resolved by getAuthority and reused afterwards. It stays null when no matching provider
     * entry is found.
     */
    public static String authority = null;
    public static Uri contentUri = null;
    public static ValueReader reader;

    /**
     * Scans the entries from AdSlot2.getProviderInfos for the one whose name equals this class's
     * name and caches its authority. With no match the result is null, and the next call scans
     * again.
     */
    public static String getAuthority(Context context) {
        if (TextUtils.isEmpty(authority)) {
            ProviderInfo[] providers = AdSlot2.getProviderInfos(context);
            if (providers != null && providers.length > 0) {
                for (ProviderInfo provider : providers) {
                    if (AdTncSharedProvider.class.getName().equals(provider.name)) {
                        authority = provider.authority;
                        break;
                    }
                }
            }
        }
        return authority;
    }

    /**
     * Synchronized so that concurrent first calls create a single shared ValueReader.
     */
    public static synchronized ValueReader getReader(Context context) {
        if (reader == null) {
            reader = new ValueReader(context);
        }
        return reader;
    }

    /**
     * Must run before any provider operation, since they all dereference uriMatcher. The pattern
     * accepts any key and any type segment; the type is carried along but never checked here.
     */
    public static void initUriMatcher(Context context) {
        String authority = getAuthority(context);
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "*/*", 65536);
        contentUri = Uri.parse("content://" + authority);
    }

    public static final synchronized Uri buildUri(Context context, String key, String type) {
        if (contentUri == null) {
            try {
                initUriMatcher(context);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return contentUri.buildUpon().appendPath(key).appendPath(type).build();
    }

    public static String readString(Cursor cursor, String value) {
        return readFirstString(cursor, value);
    }

    /**
     * Reads column 0 of the first row. A null cursor, an empty cursor or a failing read leaves the
     * default in place. The cursor is closed in every case, so callers must not reuse it. A stored
     * boolean arrives as "1" or "0", because query turns it into an Integer and getString returns
     * its text.
     */
    public static String readFirstString(Cursor cursor, String value) {
        if (cursor == null) {
            return value;
        }
        try {
            if (cursor.moveToFirst()) {
                value = cursor.getString(0);
                return value;
            }
        } catch (Throwable ignored) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }
        return value;
    }

    public static ValuesWriter newWriter(Context context) {
        return new ValuesWriter(context);
    }

    /**
     * Reads one value as a string from any process, keeping the application context rather than
     * the one passed in.
     */
    public static class ValueReader {
        public Context appContext;

        public ValueReader(Context context) {
            appContext = context.getApplicationContext();
        }

        /**
         * The type segment is always "string", and query ignores it for single keys. If the key is
         * missing from the provider's cache, query returns null and the default comes back; any
         * thrown error also yields defaultValue.
         */
        public String readValue(String key, String defaultValue) {
            try {
                Cursor cursor = appContext.getContentResolver()
                        .query(AdTncSharedProvider.buildUri(appContext, key, "string"),
                                null, null, null, null
                        );
                return AdTncSharedProvider.readString(cursor, defaultValue);
            } catch (Throwable t) {
                return defaultValue;
            }
        }
    }

    /**
     * Collects typed values and sends them together in one insert. The ContentValues are not
     * cleared after sending, so a later commit resends the same entries; insert skips any entry
     * whose cached value is unchanged.
     */
    public static class ValuesWriter {
        public ContentValues values = new ContentValues();
        public Context appContext;

        public ValuesWriter(Context context) {
            appContext = context.getApplicationContext();
        }


        /**
         * A null value makes insert remove the key instead of storing it.
         */
        public ValuesWriter putString(String key, String value) {
            values.put(key, value);
            return this;
        }

        public ValuesWriter putInt(String key, int value) {
            values.put(key, Integer.valueOf(value));
            return this;
        }


        public ValuesWriter putLong(String key, long value) {
            values.put(key, Long.valueOf(value));
            return this;
        }


        public ValuesWriter putFloat(String key, float value) {
            values.put(key, Float.valueOf(value));
            return this;
        }


        public ValuesWriter putBoolean(String key, boolean value) {
            values.put(key, Boolean.valueOf(value));
            return this;
        }

        /**
         * The URI segments are the literal words key and type, because insert only checks that the
         * URI matches and takes keys and values from the ContentValues. Any error, including a
         * null URI, is swallowed, so a failed write gives no signal.
         */
        public synchronized void commit2() {
            try {
                appContext.getContentResolver().insert(AdTncSharedProvider.buildUri(appContext, "key", "type"), values);
            } catch (Throwable ignored) {

            }
        }

        /**
         * Makes the same blocking call as commit2; nothing here defers the write.
         */
        public synchronized void apply() {
            commit2();
        }

    }

    /**
     * Clears every stored key with a synchronous commit, empties the cache and notifies the
     * placeholder key/type URI. The selection arguments are ignored, and the result is always 0.
     */
    @Override
    public int delete(Uri origin, String selection, String[] selectArgs) {
        if (uriMatcher.match(origin) != 65536) {
            throw new IllegalArgumentException("Unsupported uri " + origin);
        }
        try {
            getPreferences().edit().clear().commit();
            cache.clear();
            notifyUriChanged(buildUri(getContext(), "key", "type"));
        } catch (Exception ignored) {

        }
        return 0;
    }

    /**
     * 是Uri映射的Type
     */
    @Override
    public String getType(Uri uri) {
        // Example: authority a.b gives vnd.android.cursor.item/vnd.a.b.item, the same for every
        // URI.
        return "vnd.android.cursor.item/vnd." + getAuthority(getContext()) + ".item";
    }

    /**
     * Walks the ContentValues entries in turn and opens an editor only when some entry changes. An
     * insert that changes nothing therefore returns without touching the file.
     */
    @Override
    @SuppressLint("NewApi")
    public Uri insert(Uri origin, ContentValues contentValues) {
        AbstractRecyclerFragment.info("MultiProcessAdTNCSharedProvider", "insert", "start");
        if (uriMatcher.match(origin) != 65536) {
            throw new IllegalArgumentException("Unsupported uri " + origin);
        }
        try {
            Iterator<Map.Entry<String, Object>> iterator = contentValues.valueSet().iterator();
            SharedPreferences.Editor editor = null;
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                Object value = entry.getValue();
                String key = entry.getKey();
                boolean updateFlag = false;
                AbstractRecyclerFragment.debug("MultiProcessAdTNCSharedProvider", "insert", "key =", key, "value =", value);
                // A null value deletes the key from both the cache and the file. Removals send no
                // change notification.
                if (value == null) {
                    cache.remove(key);
                    updateFlag = true;
                } else {
                    Object cacheValue = cache.get(key);
                    // Unchanged values are skipped: putting Integer 5 when the cache already holds
                    // Integer 5 neither writes nor notifies. Equality includes the boxed type, so
                    // Long 5 differs from Integer 5 and is written.
                    if ((cacheValue == null) || (!cacheValue.equals(value))) {
                        cache.put(key, value);
                        updateFlag = true;
                    }
                }
                if (updateFlag) {
                    if (editor == null) {
                        editor = getPreferences().edit();
                    }
                    if (value == null) {
                        editor.remove(key);
                        continue;
                    }
                    // Each changed key gets its own notification URI whose second segment names
                    // the stored type, for example token/string.
                    Uri uri;
                    if (value instanceof String) {
                        editor.putString(key, (String) value);
                        uri = buildUri(getContext(), key, "string");
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(key, ((Boolean) value).booleanValue());
                        uri = buildUri(getContext(), key, "boolean");
                    } else if (value instanceof Long) {
                        editor.putLong(key, ((Long) value).longValue());
                        uri = buildUri(getContext(), key, "long");
                    } else if (value instanceof Integer) {
                        editor.putInt(key, ((Integer) value).intValue());
                        uri = buildUri(getContext(), key, "integer");
                    } else if (value instanceof Float) {
                        editor.putFloat(key, ((Float) value).floatValue());
                        uri = buildUri(getContext(), key, "float");
                    } else {
                        // Any other value type, such as Double, throws here. The catch below logs
                        // it and the editor is never applied, but entries already put into the
                        // cache during this call stay there.
                        throw new IllegalArgumentException("Unsupported type " + origin);
                    }
                    // Observers are notified before editor.apply runs. Single-key queries already
                    // see the new value because the cache was updated first.
                    notifyUriChanged(uri);
                }
            }
            if(editor == null) {
                return null;
            }
            // apply updates the in-memory preferences at once and writes the file in the
            // background.
            editor.apply();
        } catch (Exception e) {
            AbstractRecyclerFragment.error("MultiProcessAdTNCSharedProvider", "insert", "insert error", e);
        }
        return null;
    }

    public final void notifyUriChanged(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }

    /**
     * Opens the file once per provider instance, using MODE_MULTI_PROCESS from API 11 and
     * MODE_PRIVATE below that.
     */
    public final synchronized SharedPreferences getPreferences() {
        if (preferences == null) {
            this.preferences = getContext().getApplicationContext().
                    getSharedPreferences(
                            "ad_tnc_multi_process_config",
                            Build.VERSION.SDK_INT >= 11
                                    ? Context.MODE_MULTI_PROCESS :
                                    Context.MODE_PRIVATE);
            return preferences;
        }
        return preferences;

    }

    /**
     * Copies every stored entry into the cache, so that single-key queries, which read only the
     * cache, see values written before this process started.
     */
    public final void loadCache() {
        SharedPreferences shared = getPreferences();
        if (shared == null) {
            return;
        }
        Map<String, ?> allKeys = shared.getAll();
        for (Map.Entry<String, ?> entry : allKeys.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            cache.put(key, value);
        }
    }

    @Override
    public boolean onCreate() {
        AbstractRecyclerFragment.info("MultiProcessAdTNCSharedProvider", "onCreate", "init start");
        // Initialisation and cache loading run only while the static matcher is still unset;
        // otherwise onCreate just logs and reports success. A failure in either step makes it
        // return false.
        if (uriMatcher == null) {
            try {
                initUriMatcher(getContext());
                loadCache();
                AbstractRecyclerFragment.info("MultiProcessAdTNCSharedProvider", "onCreate", "init success");
            } catch (Exception e) {
                AbstractRecyclerFragment.error("MultiProcessAdTNCSharedProvider", "onCreate", "init error", e);
                return false;
            }
        } else {
            AbstractRecyclerFragment.info("MultiProcessAdTNCSharedProvider", "onCreate", "sMatcher is null");
        }

        return true;
    }

    /**
     * The second path segment chooses the mode. "all" dumps the whole file as key_column,
     * value_column and type_column rows; any other value returns one cached value in a one-column
     * cursor named after the key.
     */
    @Override
    public Cursor query(Uri uri, String[] protection, String selection, String[] selectArgs, String sortOrder) {
        AbstractRecyclerFragment.info("MultiProcessAdTNCSharedProvider", "query", "start");
        if (uriMatcher.match(uri) != 65536) {
            throw new IllegalArgumentException("Unsupported uri " + uri);
        }
        MatrixCursor cursor = null;
        try {
            if ("all".equals(uri.getPathSegments().get(1))) {
                Map<String, ?> map = getPreferences().getAll();
                cursor = new MatrixCursor(new String[]{"key_column", "value_column", "type_column"});
                for (Map.Entry<String, ?> entry : map.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    MatrixCursor.RowBuilder rowBuilder = cursor.newRow();
                    // Values of a type not listed below, such as string sets, keep the type
                    // string.
                    String type = "string";
                    if (!(value instanceof String)) {
                        if (value instanceof Boolean) {
                            type = "boolean";
                            // Booleans become 1 or 0 so the cursor holds a number, while the type
                            // column still says boolean.
                            value = Integer.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
                        } else if (value instanceof Integer) {
                            type = "integer";
                        } else if (value instanceof Long) {
                            type = "long";
                        } else if (value instanceof Float) {
                            type = "float";
                        }
                    }
                    rowBuilder.add(key);
                    rowBuilder.add(value);
                    rowBuilder.add(type);
                }
            } else {
                String key = (String) uri.getPathSegments().get(0);
                // A key absent from the cache gives a null cursor, which readFirstString turns
                // into the caller's default.
                if (!cache.containsKey(key)) {
                    return null;
                }
                cursor = new MatrixCursor(new String[]{key});
                Object value = cache.get(key);
                if (value instanceof Boolean) {
                    value = Integer.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
                }
                cursor.newRow().add(value);
            }
        } catch (Exception e) {
            // Errors are logged, and whatever cursor was built so far, possibly null, is returned.
            AbstractRecyclerFragment.error("MultiProcessAdTNCSharedProvider", "query", "query error", e);

        }
        return cursor;
    }

    /**
     * Updates are refused; writers go through insert.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }


}
