package app.clicks;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class UnitSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Shared instance. invoke keeps no state and always returns Unit.INSTANCE.
     */
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
