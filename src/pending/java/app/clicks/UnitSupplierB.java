package app.clicks;

import af.p_2;

import mf.j_2;

public final class UnitSupplierB extends j_2 implements lf.a_2 {
    /**
     * Shared instance. invoke keeps no state and always returns p_2.a.
     */
    public static final UnitSupplierB INSTANCE = new UnitSupplierB();

    public UnitSupplierB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return p_2.a;
    }
}
