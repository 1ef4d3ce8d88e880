/*
 * Handles a click on a tab by switching the adapter's view pager to that tab's page.
 */
package com.jallenia.novel.view.weight;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final RecyclerTabLayout.DefaultAdapter.ViewHolder holder;

    public TabClickListener(RecyclerTabLayout.DefaultAdapter.ViewHolder viewHolder) {

        this.holder = viewHolder;

    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecyclerTabLayout.DefaultAdapter.ViewHolder viewHolder = this.holder;
        int adapterPosition = viewHolder.getAdapterPosition();
        // -1 means the holder has no current adapter position, so the click is ignored; otherwise
        // the pager scrolls smoothly to that page.
        if (adapterPosition != -1) {
            viewHolder.getAdapter().getViewPager().setCurrentItem(adapterPosition, true);
        }
    }
}
