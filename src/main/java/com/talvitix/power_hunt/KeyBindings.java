/*
 * Defines ten client key mappings and sends the pressed slot index to the server. The outer class
 * listens on the mod bus to register the mappings, and the nested ClientEvents listens on the
 * Forge bus and polls them each client tick. Mapping i uses the key ability_(i+1) and sends index
 * i, so the first mapping sends 0 and the tenth sends 9.
 */
package com.talvitix.power_hunt;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "power_hunt", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeyBindings {

    public static final String CATEGORY = "key.category.power_hunt";

    /**
     * Filled by the static block below before registration reads it.
     */
    public static final KeyMapping[] KEY_ABILITIES = new KeyMapping[10];

    static {
        // GLFW key codes for the number keys 1-9, then 0
        int[] keys = {
                49,
                50,
                51,
                52,
                53,
                54,
                55,
                56,
                57,
                48
        };

        // Index i takes keys[i], so the tenth mapping gets the last code.
        for (int i = 0; i < KEY_ABILITIES.length; i++) {
            KEY_ABILITIES[i] = new KeyMapping(
                    "key.power_hunt.ability_" + (i + 1),
                    InputConstants.Type.KEYSYM,
                    keys[i],
                    CATEGORY
            );
        }
    }

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        for (KeyMapping key : KEY_ABILITIES) {
            event.register(key);
        }
    }

    /**
     * Client game events go on the Forge bus: each click of slot i asks the server for ability i.
     */
    @Mod.EventBusSubscriber(modid = "power_hunt", value = Dist.CLIENT)
    public static class ClientEvents {

        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END) return;
            for (int i = 0; i < KEY_ABILITIES.length; i++) {
                // Loops while m_90859_ returns true and sends one request for each true result, so
                // several presses in one tick each reach the server.
                while (KEY_ABILITIES[i].m_90859_()) {
                    NetworkHandler.sendAbilityToServer(i);
                }
            }
        }
    }
}
