package app.ui.handlers;

import id.karaoke.singing.data.sources.PageDataSource;

public final class ValueFieldMapper
implements d.c.a.c.a {
    public static final ValueFieldMapper INSTANCE = new ValueFieldMapper();

    @Override
    public final Object a(Object object) {
        return ((PageDataSource)object).state;
    }
}
