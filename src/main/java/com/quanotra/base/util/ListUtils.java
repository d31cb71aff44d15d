/*
 * Marks each list item with position flags: first and last in the list, and top and bottom of a
 * run of neighbours that a comparator keeps together. setupItemPosition walks the list once,
 * compares each item with the one before it and sets flags on both items. Callers then read the
 * flags through Item's getters.
 */
package com.quanotra.base.util;

import java.util.List;

public class ListUtils {

    /**
     * The flags change only through the package-private setters, which setupItemPosition calls.
     */
    public static class Item {
            private boolean mIsTopItem;
            private boolean mIsBottomItem;

            private boolean mIsFirstItem;
            private boolean mIsLatestItem;

            public Item() {}

            public boolean isTopItem() {
                return this.mIsTopItem;
            }

            public boolean isBottomItem() {
                return this.mIsBottomItem;
            }

            public boolean isFirstItem() {
                return this.mIsFirstItem;
            }

            public boolean isLatestItem() {
                return this.mIsLatestItem;
            }

            /**
             * Compares all four flags; the argument must be non-null because its fields are read
             * directly.
             */
            public boolean isPositionInfoEquals(Item item) {
                return this.mIsTopItem == item.mIsTopItem &&
                        this.mIsBottomItem == item.mIsBottomItem &&
                        this.mIsFirstItem == item.mIsFirstItem &&
                        this.mIsLatestItem == item.mIsLatestItem;
            }

            void setTopItem(boolean isTopItem) {
                this.mIsTopItem = isTopItem;
            }

            void setBottomItem(boolean isBottomItem) {
                this.mIsBottomItem = isBottomItem;
            }

            void setFirstItem(boolean isFirstItem) {
                this.mIsFirstItem = isFirstItem;
            }

            void setLatestItem(boolean isLatestItem) {
                this.mIsLatestItem = isLatestItem;
            }
        }

    public interface Comparator<T extends Item> {
        boolean needSeparate(T item1, T item2);
    }

    /**
     * A null list is ignored and an empty one changes nothing. Example: for A, B, C with a
     * separation only between B and C, A is top but not bottom, B is bottom but not top, and C is
     * both top and bottom.
     */
    public static <T extends Item> void setupItemPosition(List<T> items, Comparator<? super T> comparator) {
        if (items == null)
            return;

        int count = items.size();
        for (int i = 0; i < count; i++) {
            T item = items.get(i);
            item.setFirstItem(i == 0);
            item.setLatestItem(i == (count - 1));

            if (i == 0) {
                item.setTopItem(true);
            } else {
                T upItem = items.get(i - 1);
                // The comparator gets the current item first and the previous one second; true
                // starts a new run here, so the previous item ends its run.
                if (comparator.needSeparate(item, upItem)) {
                    item.setTopItem(true);
                    upItem.setBottomItem(true);
                } else {
                    item.setTopItem(false);
                    upItem.setBottomItem(false);
                }
            }
        }

        // The last item always ends its run, since no later item sets its bottom flag.
        if (count > 0) {
            items.get(count - 1).setBottomItem(true);
        }
    }
}
