/*
 * Adapts a required AuthUser into AbstractListProvider by reading the user's enrolled factors each
 * time items are requested; null users fail in the constructor.
 */
package app.auth3;

import com.google.android.gms.common.internal.Preconditions;

import auth.AbstractListProvider;

import java.util.List;

public final class ResultListProvider extends AbstractListProvider {
    public final AuthUser source;

    public ResultListProvider(AuthUser user) {
        Preconditions.checkNotNull(user);
        source = user;
    }

    @Override
    public final List getItems() {
        return source.getEnrolledFactors();
    }
}
