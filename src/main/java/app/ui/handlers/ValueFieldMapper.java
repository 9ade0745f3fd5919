/*
 * Mapping function that returns the state field of a PageDataSource. Any other input fails the
 * cast.
 */
package app.ui.handlers;

import androidx.arch.core.util.Function;

import id.karaoke.singing.data.sources.PageDataSource;

public final class ValueFieldMapper
implements Function {
    public static final ValueFieldMapper INSTANCE = new ValueFieldMapper();

    @Override
    public final Object apply(Object object) {
        return ((PageDataSource)object).state;
    }
}
