// Stand-in for Forge's class net.minecraftforge.common.capabilities.CapabilityProvider (no capabilities are attached here).
package net.minecraftforge.common.capabilities;

public abstract class CapabilityProvider<B extends CapabilityProvider<B>> {
    protected CapabilityProvider(Class<B> baseClass) {
    }
}
