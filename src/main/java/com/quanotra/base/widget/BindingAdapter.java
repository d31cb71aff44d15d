package com.quanotra.base.widget;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quanotra.base.BR;

/**
 * 支持数据绑定的适配器基类
 *
 * @param <T>  数据类型
 * @param <VH> 视图容器类型
 */
public abstract class BindingAdapter<T, VH extends BindingViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * 绑定数据
     *
     * @param holder   视图容器
     * @param position 数据位置
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Every item layout must declare a variable named item. Otherwise setVariable returns
        // false and the row stays empty.
        holder.<ViewDataBinding>getBinding().setVariable(BR.item, getItem(position));
        // Binding now, not on the next frame, so a recycled row never shows its previous item.
        holder.<ViewDataBinding>getBinding().executePendingBindings();
    }

    /**
     * 获取数据
     *
     * @param position 数据位置
     * @return 数据项
     */
    protected abstract T getItem(int position);
}
