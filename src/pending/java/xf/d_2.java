/*
 * Returns a list built from the containing b_2's kind field t. The Function and SuspendFunction
 * kinds each build a scope through e.a_2.a, differing only in the boolean flag, and pass it to
 * nh.c_2.z. Every other kind returns r_2.n.
 */
package xf;

import bf.r_2;

import java.util.List;

import app.functional.m_2;

import zf.u_2;

public final class d_2 extends hh.e {
    public d_2(m_2 storageManager, b_2 containingClass) {
        super(storageManager, containingClass);
        mf.Intrinsics.g(storageManager, "storageManager");
        mf.Intrinsics.g(containingClass, "containingClass");
    }

    @Override
    public final List<u_2> h() {
        // The containing object comes from the inherited field b, which the constructor's super
        // call receives.
        b_2 containingClass = (b_2) this.b;
        c_2 kind = containingClass.t;
        e scope;
        switch (kind) {
            case Function:
                scope = e.a_2.a(containingClass, false);
                break;
            case SuspendFunction:
                scope = e.a_2.a(containingClass, true);
                break;
            default:
                return r_2.n;
        }
        return nh.c_2.z(scope);
    }
}
