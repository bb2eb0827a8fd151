package model;

/** One message of the team's feed: its text, and 1 when it was sent to this user alone. */
public class ChatMessage {
    public String sms;
    public int privateOrPublic;
}
