package lol.ryfi.chatabove.chat;

public class Message {
    private final String message;
    private final Animation animation = new Animation();
    private int age;

    public Message(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public Animation getAnimation() {
        return animation;
    }

    /** Ages the message by one tick and gives its age in ticks. */
    public int tick() {
        return ++age;
    }
}
