// Stand-in for GroupedRecyclerViewAdapter (not served): a RecyclerView adapter that lays out groups as header, children, footer, with an optional empty view.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;
    private static final int TYPE_EMPTY = 4;

    protected Context mContext;
    private OnChildClickListener mOnChildClickListener;
    private boolean mShowEmptyView;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** The view shown instead of the groups when there are none and showEmptyView(true) was called. */
    public View getEmptyView(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void showEmptyView(boolean isShow) {
        if (isShow != mShowEmptyView) {
            mShowEmptyView = isShow;
            notifyDataSetChanged();
        }
    }

    public boolean isShowEmptyView() {
        return mShowEmptyView;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    private boolean isEmpty() {
        return mShowEmptyView && getGroupCount() == 0;
    }

    private int groupItemCount(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        if (isEmpty()) return 1;
        int count = 0;
        for (int i = 0, n = getGroupCount(); i < n; i++) count += groupItemCount(i);
        return count;
    }

    /** {group, type, child index (children only)} of an adapter position. */
    private int[] locate(int position) {
        for (int group = 0, n = getGroupCount(); group < n; group++) {
            int size = groupItemCount(group);
            if (position < size) {
                if (hasHeader(group)) {
                    if (position == 0) return new int[]{group, TYPE_HEADER, -1};
                    position--;
                }
                if (position < getChildrenCount(group)) return new int[]{group, TYPE_CHILD, position};
                return new int[]{group, TYPE_FOOTER, -1};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("No group item at position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty() ? TYPE_EMPTY : locate(position)[1];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) return new BaseViewHolder(getEmptyView(parent));
        // The layout getters always get the fixed TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD here,
        // whereas the library lets subclasses return their own view types per header, child and
        // footer and passes those to these getters.
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isEmpty()) return;
        final BaseViewHolder h = (BaseViewHolder) holder;
        int[] at = locate(position);
        if (at[1] == TYPE_HEADER) {
            onBindHeaderViewHolder(h, at[0]);
        } else if (at[1] == TYPE_FOOTER) {
            onBindFooterViewHolder(h, at[0]);
        } else {
            onBindChildViewHolder(h, at[0], at[2]);
            // Only child taps are reported here; the library also has header and footer click
            // listeners, which this stub lacks.
            h.itemView.setOnClickListener(v -> {
                int now = h.getBindingAdapterPosition();
                if (mOnChildClickListener != null && now != RecyclerView.NO_POSITION) {
                    int[] where = locate(now);
                    mOnChildClickListener.onChildClick(this, h, where[0], where[2]);
                }
            });
        }
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}
