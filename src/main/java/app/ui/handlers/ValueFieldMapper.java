package app.ui.handlers;

import app.ui.paging.ValueDataSource;

public final class ValueFieldMapper
implements d.c.a.c.a {
    public static final ValueFieldMapper INSTANCE = new ValueFieldMapper();

    @Override
    public final Object a(Object object) {
        return ((ValueDataSource)object).state;
    }
}
