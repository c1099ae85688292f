/*
 * Builds a FileCache for Dagger: the three stored providers are asked for a context, name and size
 * on each get(), and those values go to the FileCache constructor, so every call returns a new
 * cache.
 */
package app.cache;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheFactory implements Factory<FileCache> {
    public final Provider<Context> contextProvider;

    public final Provider<String> nameProvider;

    public final Provider<Integer> sizeProvider;

    public CacheFactory(Provider<Context> contextProvider,
                        Provider<String> nameProvider, Provider<Integer> sizeProvider) {
        this.contextProvider = contextProvider;
        this.nameProvider = nameProvider;
        this.sizeProvider = sizeProvider;
    }

    public static CacheFactory create(Provider<Context> contextProvider,
                                      Provider<String> nameProvider, Provider<Integer> sizeProvider) {
        return new CacheFactory(contextProvider, nameProvider, sizeProvider);
    }

    /**
     * Builds a FileCache from plain values without providers; get() delegates here.
     */
    public static FileCache newFileCache(Context context, String name, int size) {
        return new FileCache(context, name, size);
    }

    @Override
    public FileCache get() {
        // The Integer from sizeProvider is unboxed to int, so a null size throws
        // NullPointerException.
        return newFileCache(contextProvider.get(),
                nameProvider.get(),
                sizeProvider.get());
    }
}
