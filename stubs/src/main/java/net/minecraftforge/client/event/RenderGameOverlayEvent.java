// Stand-in for Forge's RenderGameOverlayEvent: posted before (Pre) and after (Post) each HUD element.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    /**
     * Forge lists many more element types.
     */
    public enum ElementType {
        ALL, HOTBAR, HEALTH, ARMOR, FOOD, EXPERIENCE
    }

    private final MatrixStack matrixStack;
    private final ElementType type;

    public RenderGameOverlayEvent(MatrixStack matrixStack, ElementType type) {
        this.matrixStack = matrixStack;
        this.type = type;
    }

    public ElementType getType() {
        return type;
    }

    public MatrixStack getMatrixStack() {
        return matrixStack;
    }

    public static class Pre extends RenderGameOverlayEvent {
        public Pre(MatrixStack matrixStack, ElementType type) {
            super(matrixStack, type);
        }
    }

    /**
     * Forge throws on cancelling a Post; this stub allows it.
     */
    public static class Post extends RenderGameOverlayEvent {
        public Post(MatrixStack matrixStack, ElementType type) {
            super(matrixStack, type);
        }
    }
}
