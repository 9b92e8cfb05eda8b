package image.options;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** An interface for uniquely identifying an object. */
public interface Key {
    /**
     * Charset used when key text is turned into digest bytes.
     */
    Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Only stable input should go into the digest, so that equal keys produce equal digests.
     */
    void updateDiskCacheKey(MessageDigest messageDigest);

    @Override
    boolean equals(Object other);

    @Override
    int hashCode();
}
