// Stand-in for the game's ITextComponent: a text.
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();
}
