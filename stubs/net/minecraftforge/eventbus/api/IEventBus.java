// Stands in for Forge 43: just what SuperHP calls, under Forge's names.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    void register(Object target);

    void post(Event event);
}
