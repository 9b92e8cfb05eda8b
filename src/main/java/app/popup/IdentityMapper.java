package app.popup;

public final class IdentityMapper extends ce.k_2 implements be.l_2 {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    public IdentityMapper() {
        super(1);
    }

    /**
     * Returns its argument unchanged, for use where a mapping function is needed but no change is
     * wanted.
     */
    @Override
    public final Object j(Object value) {
        return value;
    }
}
