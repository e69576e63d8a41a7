package com.raltarex.common.i18n;

import java.io.Serializable;

/**
 * Identifies a ResourceBundle by its base name, the name of its resource class.
 */
public final class BundleId implements Serializable {
    /** Serial version ID. */
    private static final long serialVersionUID = 1L;

    /**
     * The base name of the bundle.
     */
    private final String m_name;

    /**
     * Creates a bundle identifier.
     *
     * @param name The base name of the bundle, the name of its resource class.
     */
    public BundleId(final String name) {
        // The name is not checked. A null name makes equals and hashCode throw
        // NullPointerException.
        m_name = name;
    }

    /**
     * Returns the base name of the bundle.
     *
     * @return The base name of the bundle.
     */
    public String getName() {
        return m_name;
    }

    @Override
    public String toString() {
        return m_name;
    }

    @Override
    public boolean equals(final Object o) {
        // Two ids are equal exactly when their names are, matching hashCode.
        return o instanceof BundleId && m_name.equals(((BundleId) o).m_name);
    }

    @Override
    public int hashCode() {
        return m_name.hashCode();
    }
}
