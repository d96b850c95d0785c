package app.binding.mapper4;

import com.ginkgo.android.R;

public final class INSTANCE {
  public static final int viewId = R.id.f8e;
}
