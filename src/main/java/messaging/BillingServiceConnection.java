package messaging;

/** One message of the support chat: its text, who wrote it and the key that orders the chat. */
public class BillingServiceConnection {
    public int sortKey;
    public String text;
    /** 1 when the user wrote it, 0 when the support team did. */
    public int fromUser;
}
