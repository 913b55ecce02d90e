/*
 * Declares a single mapping from one X.509 certificate to another.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateMapper {
  
  public X509Certificate map(X509Certificate certificate);
}
