/*
 * Builds an RSA public key from the Base64 X.509 bytes, feeds in the UTF-8 bytes of the signed
 * data and checks them against the decoded signature. A mismatch returns false, while bad key
 * material or unreadable Base64 throws IOException instead.
 */
package app.billing.util.security;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/** Checks SHA1withRSA signatures under a Base64 X.509 RSA public key. */
public final class SignatureVerifier {

    public static boolean verify(final String base64PublicKey, final String signedData, final String signature) throws IOException {
        try {
            final Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(base64PublicKey))));
            // The bytes must match the signed string exactly; getBytes with a charset name may
            // throw UnsupportedEncodingException, an IOException, which the declared throws clause
            // covers.
            verifier.update(signedData.getBytes("UTF-8"));
            return verifier.verify(Base64.getDecoder().decode(signature));
        } catch (final GeneralSecurityException | IllegalArgumentException ex) {
            throw new IOException(ex);
        }
    }
}
