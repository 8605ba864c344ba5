/*
 * Returns its input unchanged, so a caller gets the string exactly as given.
 */
package unnamed;

/**
 * The SDK's hidden strings are not decoded here: each is given back as it stands.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
