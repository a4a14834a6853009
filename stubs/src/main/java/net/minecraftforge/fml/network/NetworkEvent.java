// Stand-in for Forge's NetworkEvent: the context a message handler gets on the receiving side.
package net.minecraftforge.fml.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayerEntity sender;
        private final List<Runnable> mainThreadWork = new ArrayList<>();

        public Context(ServerPlayerEntity sender) {
            this.sender = sender;
        }

        /** The player who sent the message to the server; null on the client. */
        public ServerPlayerEntity getSender() {
            return sender;
        }

        public void enqueueWork(Runnable work) {
            mainThreadWork.add(work);
        }

        /** Every message here has one handler, so there is nothing to pass an unhandled one on to. */
        public void setPacketHandled(boolean handled) {
        }

        /** The side's main thread, run right after the handler returns. */
        public void runMainThreadWork() {
            mainThreadWork.forEach(Runnable::run);
        }
    }
}
