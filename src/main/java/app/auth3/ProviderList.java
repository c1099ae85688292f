/*
 * Holds a list of providers handed in at construction.
 */
package app.auth3;

import java.util.List;

public final class ProviderList
{
    public final List items;

    public ProviderList(List items)
    {
        this.items = items;
    }
}
