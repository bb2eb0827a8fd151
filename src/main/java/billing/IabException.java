/*
 * Checked exception carrying an IabResult whose combined message and code description also becomes
 * the exception message; the second constructor keeps an underlying cause.
 */
package billing;

public final class IabException extends Exception {
    public final IabResult result;

    public IabException(int response, String message) {
        super(new IabResult(response, message).message, null);
        this.result = new IabResult(response, message);
    }

    public IabException(int response, String message, Exception cause) {
        super(new IabResult(response, message).message, cause);
        this.result = new IabResult(response, message);
    }
}
