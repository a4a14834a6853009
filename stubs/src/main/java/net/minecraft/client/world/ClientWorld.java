// Stand-in for the game's ClientWorld: the client's world.
package net.minecraft.client.world;

import net.minecraft.world.World;

public class ClientWorld extends World {
}
