// Stand-in for Forge's NetworkEvent: its Context tells a message's handler who sent it (null on the client).
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** Runs the work on the receiving side's main thread, which is this one. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** In-process, every message is handled where it arrives. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
