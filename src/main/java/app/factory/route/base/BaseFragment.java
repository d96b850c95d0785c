package app.factory.route.base;

import com.didi.drouter.store.MetaLoader;

/** The base DRouter's RouterStore needs of the host route loader. */
public abstract class BaseFragment extends MetaLoader {
}
