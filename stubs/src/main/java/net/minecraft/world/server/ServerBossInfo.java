// Stand-in for the game's ServerBossInfo: the boss bar that a boss mob holds in a field.
package net.minecraft.world.server;

public class ServerBossInfo {
}
