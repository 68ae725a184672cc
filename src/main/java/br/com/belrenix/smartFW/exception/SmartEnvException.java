/*
 * A checked exception that only wraps a cause, which reflection failures are expected to carry.
 */
package br.com.belrenix.smartFW.exception;

public class SmartEnvException extends Exception {
    public SmartEnvException(Throwable cause) {
        super(cause);
    }
}
