/*
 * Serves as the mod entry point. Its constructor hooks common setup and capability registration
 * onto the mod event bus, and puts a ChosenEvents handler and command registration on the global
 * Forge bus. It then registers the network messages before any packet can be sent.
 */
package com.talvitix.power_hunt;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Power_hunt.MODID)
public class Power_hunt {
    public static final String MODID = "power_hunt";
    private static final Logger LOGGER = LogUtils.getLogger();

    public Power_hunt() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(ChosenCapability::register);

        MinecraftForge.EVENT_BUS.register(new ChosenEvents());
        MinecraftForge.EVENT_BUS.addListener(this::registerCommands);
        NetworkHandler.register();

        LOGGER.info("[PowerHunt] Mod yüklendi!");
    }

    /**
     * Only logs; no setup work happens here.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("[PowerHunt] Common setup tamamlandı.");
    }

    /**
     * Runs on each command registration event and hands the dispatcher to ChosenCommand.
     */
    private void registerCommands(RegisterCommandsEvent event) {
        ChosenCommand.register(event.getDispatcher());
    }
}
