package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.util.ArgumentChecks;

import java.io.File;

/**
 * The parameters object describing content of a Portal item: a file, json text or a url.
 */
public final class PortalItemContentParameters {
    private final PortalItemContentType mType;
    private final File mFile;
    private final String mFileName;
    private final String mJsonText;
    private final String mUrl;

    public enum PortalItemContentType {
        FILE,
        JSON,
        /**
         * Still in the enum, but no factory here produces this type.
         */
        @Deprecated
        SERVICE_URL,
        URL
    }

    /**
     * Private so that only the factory methods can build instances. Each factory fills just the
     * fields for its content type and leaves the rest null.
     */
    private PortalItemContentParameters(
            PortalItemContentType type, File file, String fileName, String jsonText, String url) {
        mType = type;
        mFile = file;
        mFileName = fileName;
        mJsonText = jsonText;
        mUrl = url;
    }

    /**
     * Creates file content parameters using the given file and file name.
     *
     * @param file the existing file
     * @param fileName the file name
     * @return the file content parameters
     */
    public static PortalItemContentParameters createFileContent(File file, String fileName) {
        // A file item needs both the file and a non-empty name; the name is stored separately from
        // the file's own name.
        ArgumentChecks.checkNotNull(file, "file");
        ArgumentChecks.checkNotEmpty(fileName, "fileName");
        return new PortalItemContentParameters(PortalItemContentType.FILE, file, fileName, null, null);
    }

    /**
     * Creates json content parameters using the given json text.
     *
     * @param jsonText the json string
     * @return the json content parameters
     */
    public static PortalItemContentParameters createJsonContent(String jsonText) {
        // Empty or null JSON text is rejected; it is not checked for valid JSON here.
        ArgumentChecks.checkNotEmpty(jsonText, "jsonText");
        return new PortalItemContentParameters(PortalItemContentType.JSON, null, null, jsonText, null);
    }

    /**
     * Creates url content parameters using the given url.
     *
     * @param url a http address
     * @return the url content parameters
     */
    public static PortalItemContentParameters createUrlContent(String url) {
        // Only emptiness is checked, not the form of the url.
        ArgumentChecks.checkNotEmpty(url, "url");
        return new PortalItemContentParameters(PortalItemContentType.URL, null, null, null, url);
    }

    /**
     * Gets the file.
     *
     * @return the file
     */
    public File getFile() {
        return mFile;
    }

    /**
     * Gets the file name.
     *
     * @return the file name
     */
    public String getFileName() {
        return mFileName;
    }

    /**
     * Gets the json text.
     *
     * @return the json text
     */
    public String getJsonText() {
        return mJsonText;
    }

    /**
     * Gets the type.
     *
     * @return the type
     */
    public PortalItemContentType getType() {
        return mType;
    }

    /**
     * Gets the url.
     *
     * @return the url
     */
    public String getUrl() {
        return mUrl;
    }
}
