// Stand-in for Minecraft's StringTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringTag implements Tag {
    private final String value;

    private StringTag(String value) {
        this.value = value;
    }

    /** valueOf */
    public static StringTag m_129297_(String value) {
        // Null is accepted here; Minecraft's StringTag rejects it when made.
        return new StringTag(value);
    }

    /** getAsString */
    public String m_7916_() {
        return value;
    }

    @Override
    public byte m_7060_() {
        return 8;
    }

    @Override
    public void m_6434_(DataOutput out) throws IOException {
        out.writeUTF(value);
    }
}
