// Stand-in for the game's INBT: one tag, with its type id (3 int, 8 string, 10 compound) and value.
package net.minecraft.nbt;

public class INBT {
    final int id;
    final Object value;

    INBT(int id, Object value) {
        this.id = id;
        this.value = value;
    }

    public String func_150285_a_() {
        return String.valueOf(value);
    }

    @Override
    public String toString() {
        return func_150285_a_();
    }
}
