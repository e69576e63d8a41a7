package com.raltarex.common.i18n;

import java.io.Serializable;

/**
 * The key of a message in a resource bundle. Its subclasses tell how many parameters the message takes.
 */
public abstract class MsgKeyAbstract implements Serializable {
    /** Serial version ID. */
    private static final long serialVersionUID = 1L;

    /**
     * The key in the resource bundle.
     */
    private final String m_key;

    /**
     * Creates a message key.
     *
     * @param key The key in the resource bundle.
     */
    protected MsgKeyAbstract(final String key) {
        // The key must not be null, as equals and hashCode use it.
        m_key = key;
    }

    /**
     * Returns the key in the resource bundle.
     *
     * @return The key in the resource bundle.
     */
    @Override
    public String toString() {
        return m_key;
    }

    @Override
    public boolean equals(final Object o) {
        // Keys with the same text but different subclasses differ, so the parameter count is part
        // of identity.
        return o != null && getClass() == o.getClass() && m_key.equals(((MsgKeyAbstract) o).m_key);
    }

    @Override
    public int hashCode() {
        // Hashes only the text, so keys of different arities may collide yet stay unequal.
        return m_key.hashCode();
    }
}
