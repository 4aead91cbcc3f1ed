package util;

/**
 * Builds a file name from its parts, joined in order with nothing between them.
 */
public final class FileNameBuilder {
    public static String build(String... parts) {
        StringBuilder name = new StringBuilder();
        for (String part : parts) {
            name.append(part);
        }
        return name.toString();
    }
}
