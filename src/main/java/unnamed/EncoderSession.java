/*
 * An encoder session: its callback receives the encoder's errors.
 */
package unnamed;

public class EncoderSession {
    public EncoderErrorCallback callback;
}
