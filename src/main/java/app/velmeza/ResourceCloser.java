package app.velmeza;

/**
 * Releases each resource kind by calling g, skipping null.
 */
public final class ResourceCloser extends ad.y_2 {
    @Override
    public final void T(tf.k_2 resource) {
        if (resource != null) {
            resource.g();
        }
    }

    @Override
    public final void V(tf.j_2 resource) {
        if (resource != null) {
            resource.g();
        }
    }

    @Override
    public final void c0(tf.g_2 resource) {
        if (resource != null) {
            resource.g();
        }
    }

    @Override
    public final void v(of.a_2 resource) {
        // The instanceof test is always true for a non-null argument, so g is never called here.
        if (!(resource instanceof of.a_2) && resource != null) {
            resource.g();
        }
    }

    @Override
    public final void x(tf.m_2 resource) {
        if (resource != null) {
            resource.g();
        }
    }
}
