package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.ginkgo.android.R;

/** The title bar that the progress step page includes (layout progress_step_title_bar): its root and its toolbar. */
public class ProgressStepTitleBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  public ProgressStepTitleBinding(@NonNull View root) {
    this.rootLayout = (FrameLayout) root;
    this.toolbar = root.findViewById(R.id.progress_step_title_toolbar);
  }
}
