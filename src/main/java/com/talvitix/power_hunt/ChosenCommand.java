/*
 * Registers the command chosen with two branches: reset clears the current chosen player, and a
 * player argument hands the role to the named player through ChosenManager.applyChosen. Both
 * report back to the command source and return 1 as the success count.
 */
package com.talvitix.power_hunt;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ChosenCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires check at level 2 guards the whole tree, both branches included.
        dispatcher.register(
                Commands.m_82127_("chosen")
                        .requires(source -> source.m_6761_(2))

                        .then(Commands.m_82127_("reset")
                                .executes(context -> {
                                    // ÖNCE removeChosenStatus çağır, sonra null yap
                                    ServerPlayer oldChosen = ChosenManager.getChosenPlayer(
                                            context.getSource().m_81377_());
                                    // oldChosen is null when nobody is chosen or that player is
                                    // offline; the UUID and the bar are cleared all the same.
                                    if (oldChosen != null) {
                                        ChosenManager.removeChosenStatus(oldChosen);
                                    }
                                    ChosenManager.chosenUUID = null;
                                    // Removing the bar does nothing when no bar exists, so reset
                                    // also works when nobody was ever chosen.
                                    ChosenBossBar.remove(context.getSource().m_81377_());

                                    context.getSource().m_288197_(
                                            () -> Component.m_237113_("🔄 Chosen has been reset "),
                                            true
                                    );
                                    return 1;
                                })
                        )

                        .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                .executes(context -> {
                                    // Resolves the player argument into a single ServerPlayer,
                                    // then passes it and the server to applyChosen.
                                    ServerPlayer target = EntityArgument.m_91474_(context, "player");
                                    ChosenManager.applyChosen(target, context.getSource().m_81377_());

                                    // The message is built lazily from the target's display name
                                    // when it is sent.
                                    context.getSource().m_288197_(
                                            () -> Component.m_237113_("✅ " + target.m_7755_().getString() +
                                                    " artık THE CHOSEN!"),
                                            true
                                    );
                                    return 1;
                                })
                        )
        );
    }
}
