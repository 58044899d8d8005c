// Stand-in for the game's ClientboundSetTitlesAnimationPacket: tells a client how long titles fade and stay.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundSetTitlesAnimationPacket(int fadeIn, int stay, int fadeOut) implements Packet<Object> {
}
