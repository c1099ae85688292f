package app.cast;

import android.content.Context;

import java.util.List;

/** The TV grids: PosterAdapter's show cards, a tap opening the show. */
public class ItemsAdapter extends PosterAdapter {
    public ItemsAdapter(Context context, List items) {
        super(context, items);
    }
}
