/*
 * Kotlin one-argument function, shared as the singleton INSTANCE, that turns a ScheduleService
 * into its name. A null argument fails checkNotNullParameter, and any other type fails the cast
 * with ClassCastException.
 */
package schedulefilter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.ScheduleService;

public final class ScheduleServiceNameMapper
extends Lambda
implements Function1 {
    public static final ScheduleServiceNameMapper INSTANCE = new ScheduleServiceNameMapper();

    public ScheduleServiceNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ScheduleService scheduleService = (ScheduleService) obj;
        Intrinsics.checkNotNullParameter(scheduleService, "scheduleService");
        return scheduleService.getName();
    }
}
