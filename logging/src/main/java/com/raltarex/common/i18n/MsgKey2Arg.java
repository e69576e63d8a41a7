package com.raltarex.common.i18n;

/**
 * The key of a message that takes 2 parameters.
 */
public final class MsgKey2Arg extends MsgKeyAbstract {
    /** Serial version ID. */
    private static final long serialVersionUID = 1L;

    /**
     * Creates a message key.
     *
     * @param key The key in the resource bundle.
     */
    public MsgKey2Arg(final String key) {
        // Equality includes the class, so this never equals another arity's key.
        super(key);
    }
}
