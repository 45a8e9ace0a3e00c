/*
 * Creates Backend pieces from Kotlin function objects (folds, filters, mappers, converters and
 * DefaultRequest handlers), builds sessions from config, context and options, and exposes the
 * builder and source.
 */
package app.functional;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import scope.Scope.Context;

public interface ComponentFactory {
    Backend.Fold createFold(Function0 function0);

    Backend.Filter createFilter(Function1 function1);

    Backend.Mapper createMapper(Function1 function1);

    Session createSession(SessionConfig sessionConfig, Context context, SessionOptions sessionOptions);

    DefaultRequest createHandler(Function0 function0);

    Backend.BackendResponse getBuilder();

    Backend.Request createConverter(Function0 function0);

    Backend.Source getSource();
}
