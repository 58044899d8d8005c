/*
 * Hides the vanilla effect-icon overlay for the local player while client data marks them as
 * chosen and mc.f_91080_ is null.
 */
package com.talvitix.power_hunt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "power_hunt", value = Dist.CLIENT)
public class HideEffectsHud {

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Pre event) {
        // Every other overlay passes through.
        if (event.getOverlay() != VanillaGuiOverlay.POTION_ICONS.type()) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        if (!ChosenClientData.isChosen(player.m_20148_())) return;

        if (mc.f_91080_ != null) return;

        // Cancelling the Pre event skips this overlay for the current frame only.
        event.setCanceled(true);
    }
}
