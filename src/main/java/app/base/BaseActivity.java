/*
 * Abstract AppCompatActivity base that runs four subclass hooks in a fixed order inside onCreate
 * and keeps a per-instance map caching views by resource id.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.base.IBase;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements IBase {
    /**
     * Holds views already found, keyed by resource id; entries stay until clearViewCache is
     * called.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hooks run only after super.onCreate, in this order, so initData and initListeners
        // can use whatever setupViews and readArguments prepared.
        setupViews();
        readArguments(savedInstanceState);
        initData();
        initListeners();
    }

    public abstract void setupViews();
    public abstract void readArguments(Bundle savedInstanceState);
    public abstract void initData();
    public abstract void initListeners();

    /**
     * A null lookup is never stored, so an id with no view goes back to findViewById on every
     * call.
     */
    public View findViewCached(int resId) {
        View cachedView = viewCache.get(resId);
        if (cachedView == null) {
            cachedView = findViewById(resId);
            if (cachedView != null) {
                viewCache.put(resId, cachedView);
            }
        }
        return cachedView;
    }
    
    /**
     * After this call, each lookup falls back to findViewById until the cache refills.
     */
    public void clearViewCache() {
        viewCache.clear();
    }
}
