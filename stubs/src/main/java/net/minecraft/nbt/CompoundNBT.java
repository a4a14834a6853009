// Stand-in for the game's CompoundNBT: named tags, read with the game's rules for missing keys.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT extends INBT {
    private final Map<String, INBT> tags;

    public CompoundNBT() {
        this(new LinkedHashMap<>());
    }

    private CompoundNBT(Map<String, INBT> tags) {
        super(10, tags);
        this.tags = tags;
    }

    /** Type 99 stands for any number. */
    public boolean func_150297_b(String key, int type) {
        INBT tag = tags.get(key);
        return tag != null && (tag.id == type || type == 99 && tag.value instanceof Number);
    }

    public CompoundNBT func_74775_l(String key) {
        INBT tag = tags.get(key);
        return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public int func_74762_e(String key) {
        INBT tag = tags.get(key);
        return tag != null && tag.value instanceof Number ? ((Number) tag.value).intValue() : 0;
    }

    public INBT func_74781_a(String key) {
        return tags.get(key);
    }

    /**
     * Returns this compound for chaining, whereas the game's put returns the tag previously stored
     * under the key.
     */
    public CompoundNBT put(String key, INBT tag) {
        tags.put(key, tag);
        return this;
    }

    public CompoundNBT putInt(String key, int value) {
        return put(key, new INBT(3, value));
    }
}
