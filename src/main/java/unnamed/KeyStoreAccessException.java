/*
 * Thrown when the key store can't be read.
 */
package unnamed;

public class KeyStoreAccessException extends Exception {
}
