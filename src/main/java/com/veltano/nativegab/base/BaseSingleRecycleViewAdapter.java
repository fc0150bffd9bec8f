/*
 * Generic RecyclerView adapter where every item uses the layout from getLayoutId. Binding is
 * passed to bindData with the holder cast to BaseViewHolder. Clicks wired through
 * BaseViewHolder.addClickListener with this adapter as the listener reach onClick, which reads the
 * position from the view's tag and passes the item to AdapterClickListener. setList, setType and
 * removeData notify the view, but refresh and addData change the list without notifying it.
 */
package com.veltano.nativegab.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltano.nativegab.biz.callback.AdapterClickListener;
import com.veltano.nativegab.biz.callback.AdapterLongClickListener;

import java.util.List;

public abstract class BaseSingleRecycleViewAdapter<T> extends RecyclerView.Adapter
        implements View.OnClickListener {
    /**
     * May be null; getItemCount treats null as empty. getItem, refresh, addData and removeData
     * need a non-null list, and the last three also need it to be modifiable.
     */
    public List<T> list;

    //自定义点击事件
    public AdapterClickListener<T> mAdapterClickListener;

    // 自定义长按事件
    public AdapterLongClickListener<T> mAdapterLongClickListener;

    // 布局type，方便复用
    protected int type = 0;

    public int getType() {
        return type;
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * Rebinds every item; the value is not used as a view type, so subclasses read it in bindData.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    //获取项布局ID
    public abstract int getLayoutId();

    //绑定数据
    protected abstract void bindData(final BaseViewHolder holder, int position);

    //获取对应ID的String
    protected String getText(Context context, int stringId) {
        return context.getResources().getString(stringId);
    }

    /**
     * 定义点击事件
     *
     * @param listener adapterClickListener
     */
    public void setmAdapterClickListener(AdapterClickListener listener) {
        this.mAdapterClickListener = listener;
    }

    public void setmAdapterLongClickListener(AdapterLongClickListener listener) {
        this.mAdapterLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public List<T> getList() {
        return list;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData((BaseViewHolder) holder, position);
    }

    @Override
    public BaseSingleRecycleViewAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new BaseSingleRecycleViewAdapter.BaseViewHolder(v);
    }

    /**
     * Clears the list and then copies in the new items. Passing the same list instance empties it
     * before the copy, so nothing is added. The caller must notify the adapter.
     */
    public void refresh(List<T> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public void addData(List<T> list) {
        // The caller must notify the adapter after this call.
        this.list.addAll(list);
    }

    public void removeData(List<T> list) {
        this.list.removeAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (mAdapterClickListener != null) {
            // The tag must be the Integer position stored by addClickListener, and that position
            // is the one from the last bind.
            mAdapterClickListener.onClicked(v, (int) v.getTag(), list.get((int) v.getTag()));
        }
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches views by id for each holder, so repeated binds skip findViewById.
         */
        private SparseArray<View> mViewMap = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View v = mViewMap.get(id);
            if (v == null) {
                v = itemView.findViewById(id);
                mViewMap.put(id, v);
            }

            return (V) v;
        }

        public void setText(int id, String value) {
            TextView view = getView(id);
            // Null or empty values are shown as an empty string.
            view.setText(!TextUtils.isEmpty(value) ? value : "");
        }

        public void addClickListener(int id, View.OnClickListener listener, int position) {
            View view = getView(id);
            // The position is stored as the tag so that onClick can find the item.
            view.setTag(position);
            view.setOnClickListener(listener);

        }
    }
}
