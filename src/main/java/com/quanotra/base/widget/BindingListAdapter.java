package com.quanotra.base.widget;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.quanotra.base.BR;

/**
 * 支持数据绑定的列表适配器基类
 *
 * @param <T>  数据类型
 * @param <VH> 视图容器类型
 */
public abstract class BindingListAdapter<T, VH extends BindingViewHolder> extends ListAdapter<T, VH> {

    /**
     * 构造一个列表适配器基类的实例
     *
     * @param diffCallback 差分回调类
     */
    protected BindingListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        // The differ compares submitted lists off the main thread. Posting a list updates rows
        // only after that comparison finishes.
        super(diffCallback);
    }

    /**
     * 构造一个列表适配器基类的实例
     *
     * @param config 配置参数
     */
    protected BindingListAdapter(@NonNull AsyncDifferConfig<T> config) {
        // Use this constructor when the caller needs to supply its own executors.
        super(config);
    }

    /**
     * 绑定数据
     *
     * @param holder   视图容器
     * @param position 数据位置
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The same logic as BindingAdapter, with getItem reading the current submitted list. Keep
        // both in step.
        holder.<ViewDataBinding>getBinding().setVariable(BR.item, getItem(position));
        holder.<ViewDataBinding>getBinding().executePendingBindings();
    }
}
