// Stand-in for Minecraft's MultiBufferSource: what a frame draws into, recorded as what was drawn in which pose.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class MultiBufferSource {
    private final List<String> drawn = new ArrayList<>();

    /** Records a drawing with the translation and scale of its pose. */
    public void draw(String what, Matrix4f pose) {
        Vector3f t = pose.getTranslation(new Vector3f()), s = pose.getScale(new Vector3f());
        drawn.add(String.format(Locale.ROOT, "%s: translation (%.3f, %.3f, %.3f) scale (%.3f, %.3f, %.3f)", what, t.x, t.y, t.z, s.x, s.y, s.z));
    }

    public List<String> drawn() {
        return drawn;
    }
}
