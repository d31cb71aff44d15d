/*
 * Inflates an item layout through DataBindingUtil and passes its root to BaseViewHolder, so the
 * root is fitted before the binding is stored. getBinding returns that binding, on which
 * BindingAdapter sets BR.item.
 */
package com.quanotra.base.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 支持数据绑定的ViewHolder视图容器基类
 */
public class BindingViewHolder extends BaseViewHolder {

    /**
     * 数据绑定对象
     */
    private final ViewDataBinding mBinding;

    /**
     * 构造一个ViewHolder对象
     *
     * @param parent   父布局容器对象，通过该容器的getContext()方法获取当前Activity对象
     * @param layoutId 布局文件id
     */
    public BindingViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(DataBindingUtil.<ViewDataBinding>inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false).getRoot());
        // The binding is fetched again from itemView because the inflate result cannot be kept in
        // a field before super() returns.
        mBinding = DataBindingUtil.getBinding(itemView);
    }

    /**
     * 获取数据绑定对象
     *
     * @param <T> 数据绑定类型
     * @return 数据绑定对象
     */
    public <T extends ViewDataBinding> T getBinding() {
        // Unchecked cast: a wrong type argument fails with ClassCastException at the caller, not
        // here.
        return (T) mBinding;
    }
}
