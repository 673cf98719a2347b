// Stand-in for Minecraft's ListTag: tags of one type, in order; adding another type throws.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;

    public boolean add(Tag tag) {
        if (!list.isEmpty() && tag.m_7060_() != type)
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + type);
        type = tag.m_7060_();
        return list.add(tag);
    }

    public int size() {
        return list.size();
    }

    /** getElementType */
    public byte m_7264_() {
        return type;
    }

    /** getCompound: empty when the element is no compound */
    public CompoundTag m_128728_(int index) {
        // A negative index throws here because only the upper bound is checked; Minecraft's
        // ListTag gives an empty compound for it too.
        return index < list.size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** getString: "" when the element is no string */
    public String m_128778_(int index) {
        return index < list.size() && list.get(index) instanceof StringTag s ? s.m_7916_() : "";
    }

    @Override
    public byte m_7060_() {
        return 9;
    }

    @Override
    public void m_6434_(DataOutput out) throws IOException {
        out.writeByte(type);
        out.writeInt(list.size());
        for (Tag tag : list) tag.m_6434_(out);
    }

    static ListTag read(DataInput in) throws IOException {
        ListTag tag = new ListTag();
        byte type = in.readByte();
        for (int i = in.readInt(); i > 0; i--) tag.add(Tag.read(type, in));
        return tag;
    }
}
