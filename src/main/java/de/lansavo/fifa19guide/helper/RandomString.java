/*
 * Builds random strings of the length given at construction, each character drawn by SecureRandom
 * from the 62 letters and digits in SYMBOLS.
 */
package de.lansavo.fifa19guide.helper;

import java.security.SecureRandom;

public class RandomString {

    private static final String SYMBOLS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final SecureRandom _random = new SecureRandom();
    private final char[] _buffer;

    public RandomString(int length) {
        _buffer = new char[length];
    }

    public String nextString() {
        for (int i = 0; i < _buffer.length; i++) {
            _buffer[i] = SYMBOLS.charAt(_random.nextInt(SYMBOLS.length()));
        }

        // new String copies the buffer, so the next call's overwrite leaves earlier results
        // intact.
        return new String(_buffer);
    }
}
