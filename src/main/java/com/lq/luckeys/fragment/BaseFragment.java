package com.lq.luckeys.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments. The subclasses only use what Fragment offers.
 */
public abstract class BaseFragment extends Fragment {

}
