package app.init;

import functions.l_2;
import lm.t_2;
import lm.v_2;

public final class FetchRequestFunction extends v_2 implements l_2 {
    public static final FetchRequestFunction INSTANCE = new FetchRequestFunction();

    public FetchRequestFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a RequestContext fails here with a ClassCastException before
        // wrapFetch runs.
        return this.wrapFetch((RequestContext)o);
    }

    /**
     * Every call builds a fresh FetchResult around the given context; nothing is cached or reused.
     */
    public final FetchResult wrapFetch(RequestContext fc) {
        t_2.ʻʻٴٴᵢﾞʼﾞᵔˎᐧייʻﾞʻˊⁱˋʼיˎˋⁱᵔᵔˋᵎˋיʼʻˑʼיʿˎٴʻٴʾʿʻיˎˈˋʻʿᵔˎٴᵔʻʽᵢˋٴᵎᵢʻᵔיˋʿʾˎᐧᵔـٴᵢיﾞᵢˋˊˎᵔʻˎˈˈˊˎٴˎٴʽـʻᵔˋﾞᐧᵔʾʻʻⁱ(fc, "fc");
        return new FetchResult(fc);
    }
}
