package app.page;

import androidx.fragment.app.Fragment;

/**
 * The content player's host fragment, as its overlay layers are attached to it
 * (app.dp.view.error.ErrorLayout#attach).
 */
public abstract class BaseFragment extends Fragment {
}
