// Stand-in for the host's IEventBus: hands listeners and posts on to a NeoForged event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import net.neoforged.bus.api.BusBuilder;

public interface IEventBus extends net.neoforged.bus.api.IEventBus {
    static IEventBus create() {
        // The bus logs through Log4j; the simple logger keeps its setup notice out of the output.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();
        return (IEventBus) Proxy.newProxyInstance(IEventBus.class.getClassLoader(), new Class<?>[] {IEventBus.class},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(bus, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
