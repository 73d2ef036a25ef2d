/*
 * Callback that reports the position of a clicked list item.
 */
package com.evritro.xlz.callback;

public interface OnItemClickListener {
    void onItemClick(int position);
}
