// Stand-in for Forge's ICapabilitySerializable: a capability provider saved to and read from NBT.
package net.minecraftforge.common.capabilities;

public interface ICapabilitySerializable<T> extends ICapabilityProvider {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
