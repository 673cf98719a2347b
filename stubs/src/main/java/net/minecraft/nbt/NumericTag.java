// Stand-in for Minecraft's numeric NBT tags (ByteTag 1, IntTag 3, LongTag 4): a whole number with its type id.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class NumericTag implements Tag {
    private final byte id;
    private final long value;

    NumericTag(byte id, long value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public byte m_7060_() {
        return id;
    }

    /** getAsLong */
    public long m_7046_() {
        return value;
    }

    @Override
    public void m_6434_(DataOutput out) throws IOException {
        if (id == 1) out.writeByte((int) value);
        else if (id == 3) out.writeInt((int) value);
        else out.writeLong(value);
    }
}
