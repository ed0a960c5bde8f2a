package com.lq.luckeys.adpater;

import android.widget.BaseAdapter;

/**
 * Base of the list and grid adapters. Subclasses implement getCount, getItem (with their own
 * return type), getItemId and getView.
 */
public abstract class BaseListAdapter extends BaseAdapter {

}
