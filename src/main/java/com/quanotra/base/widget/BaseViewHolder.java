/*
 * Wraps an item view and, as soon as it is constructed, hands the view to a LayoutFitUtils. That
 * helper is built from the layout width, height and density in ApplicationConfig and from the
 * scale mode. Subclasses choose the mode by overriding getLayoutScaleMode and can reuse the same
 * helper through getLayoutFitUtils.
 */
package com.quanotra.base.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.quanotra.base.app.ApplicationConfig;
import com.quanotra.base.util.LayoutFitUtils;

/**
 * RecyclerView ViewHolder基类
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final LayoutFitUtils mLayoutFitUtils;

    /**
     * 构造一个ViewHolder对象
     *
     * @param parent   父布局容器对象，通过该容器的getContext()方法获取当前Activity对象
     * @param layoutId 布局文件id
     */
    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        // Passing false attaches nothing to parent but still applies its layout params, since
        // RecyclerView adds item views itself.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /**
     * 构造一个ViewHolder对象
     *
     * @param view 视图对象
     */
    public BaseViewHolder(View view) {
        super(view);
        ApplicationConfig appConfig = ApplicationConfig.get(view.getContext());
        // getLayoutScaleMode is called from this constructor, so an override runs before the
        // subclass's own fields are assigned and must not read them.
        mLayoutFitUtils = new LayoutFitUtils(view.getContext(), appConfig.getLayoutWidthPixels(), appConfig.getLayoutHeightPixels(), appConfig.getLayoutDensity(), getLayoutScaleMode());
        // Fitting runs once per holder, on the whole item view, not again on rebind.
        mLayoutFitUtils.fitDpSpView(view);
    }

    /**
     * 获取布局适配模式，默认按竖屏宽度适配
     *
     * @return LayoutFitUtils.ScaleMode
     */
    protected LayoutFitUtils.ScaleMode getLayoutScaleMode() {
        return LayoutFitUtils.ScaleMode.PORTRAIT_WIDTH;
    }

    /**
     * 获取屏幕适配工具类
     *
     * @return 屏幕适配工具
     */
    protected LayoutFitUtils getLayoutFitUtils() {
        return mLayoutFitUtils;
    }
}
