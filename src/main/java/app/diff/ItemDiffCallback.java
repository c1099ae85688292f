/*
 * Compares list items with equals for both identity and contents. DiffUtil asks about contents
 * only for items already judged the same, so no item is ever reported as changed.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

/** Items are the same, and have the same contents, when they are equal. */
public abstract class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
