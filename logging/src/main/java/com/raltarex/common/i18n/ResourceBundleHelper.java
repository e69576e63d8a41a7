package com.raltarex.common.i18n;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Helps resource bundle classes build their contents.
 */
public final class ResourceBundleHelper {

    /**
     * No instances of this class.
     */
    private ResourceBundleHelper() {
    }

    /**
     * Merges the contents of a bundle class with the texts of the <code>.properties</code> resource of the same bundle
     * name, found through the class loader. The texts of the resource replace those of the class and add to them.
     *
     * @param contents The bundle's own contents: pairs of key and text.
     * @param bundleName The bundle name, such as the name of the bundle class.
     * @param classLoader The class loader to look the resource up with.
     * @return The merged contents.
     */
    public static Object[][] mergeContentsArrays(final Object[][] contents, final String bundleName,
                                                 final ClassLoader classLoader) {
        // Insertion order keeps the class's order. A duplicate key keeps its first position but
        // takes the last text.
        final Map<Object, Object> merged = new LinkedHashMap<Object, Object>();
        for (Object[] entry : contents) {
            merged.put(entry[0], entry[1]);
        }
        // Dots become slashes, so "a.b.Msgs" is looked up as "a/b/Msgs.properties". Without a
        // resource, the contents are returned unchanged.
        final InputStream stream = classLoader.getResourceAsStream(bundleName.replace('.', '/') + ".properties");
        if (stream != null) {
            final Properties texts = new Properties();
            // Read as UTF-8 through a Reader, not with Properties' byte-stream form. The try
            // closes the stream.
            try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                texts.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // Added after the class entries, so the file's texts win. Keys new to the file go at
            // the end.
            merged.putAll(texts);
        }
        final Object[][] result = new Object[merged.size()][];
        int i = 0;
        for (Map.Entry<Object, Object> entry : merged.entrySet()) {
            result[i++] = new Object[] {entry.getKey(), entry.getValue()};
        }
        return result;
    }
}
