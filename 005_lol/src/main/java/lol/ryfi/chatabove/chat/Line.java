/*
 * Holds one wrapped line of chat text with the offset and scale vectors that Animation computes
 * for it. The getters return the stored vectors themselves.
 */
package lol.ryfi.chatabove.chat;

import org.joml.Vector3f;

public class Line {
    private final String text;
    private final Vector3f position;
    private final Vector3f scale;

    public Line(String text, Vector3f position, Vector3f scale) {
        this.text = text;
        this.position = position;
        this.scale = scale;
    }

    public String getText() {
        return text;
    }

    /** Offset above the name-tag height. */
    public Vector3f getPosition() {
        return position;
    }

    public Vector3f getScale() {
        return scale;
    }
}
