package app.editing;

/** JSON reading helpers of the markup import. */
public final class JsonHelpers {

    private JsonHelpers() {
    }

    /** An optional JSON string as read with optString: null when it is absent (empty) or a JSON null ("null"). */
    public static String cleanOptionalString(String text) {
        return text == null || text.isEmpty() || "null".equals(text) ? null : text;
    }
}
