package app.common.core.ui;

import id.karaoke.singing.data.sources.PageDataSource;

/**
 * The load state of a credit list source.
 */
public final class CreditNetworkStateMapper implements d.c.a.c.a {

    public static final CreditNetworkStateMapper INSTANCE = new CreditNetworkStateMapper();

    @Override
    public Object a(Object source) {
        return ((PageDataSource) source).state;
    }
}
