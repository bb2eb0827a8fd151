/*
 * Immutable pair of response code and message. A null or blank message becomes the code's
 * description alone; otherwise the description is appended, so (7, "Unable to buy item") reads
 * "Unable to buy item (response: 7:Item Already Owned)".
 */
package billing;

public final class IabResult
{

    public final int responseCode;
    public final String message;

    public IabResult(int responseCode, String message)
    {
        this.responseCode = responseCode;
        if (message == null || message.trim().length() == 0) {
            message = IabHelper.getResponseDescription(responseCode);
        } else {
            message = message + " (response: " + IabHelper.getResponseDescription(responseCode) + ")";
        }
        this.message = message;
    }

    @Override
    public final String toString() {
        return "IabResult: " + this.message;
    }
}
