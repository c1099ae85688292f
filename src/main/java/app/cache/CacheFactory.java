package app.cache;

import android.content.Context;
import ia.b_2;
import rl.a_2;

public final class CacheFactory implements b_2<FileCache> {
    public final a_2<Context> contextProvider;

    public final a_2<String> nameProvider;

    public final a_2<Integer> sizeProvider;

    public CacheFactory(a_2<Context> contextProvider,
                        a_2<String> nameProvider, a_2<Integer> sizeProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.sizeProvider = sizeProvider;
    }

    public static CacheFactory create(a_2<Context> contextProvider,
                                      a_2<String> nameProvider, a_2<Integer> sizeProvider) {
        return new CacheFactory(contextProvider, nameProvider, sizeProvider);
    }

    /**
     * Returns a new FileCache on every call and never reuses an instance.
     */
    public static FileCache newFileCache(Context context, String name, int size) {
        return new FileCache(context, name, size);
    }

    @Override
    public FileCache get() {
        // Each call reads all three providers again and builds a new FileCache. The size Integer
        // is unboxed to int, so a null size throws NullPointerException.
        return newFileCache(contextProvider.get(),
                nameProvider.get(),
                sizeProvider.get());
    }
}
