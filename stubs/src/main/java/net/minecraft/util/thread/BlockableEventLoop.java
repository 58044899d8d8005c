// Stand-in for the game's BlockableEventLoop: a task queue that its owner runs on its own tick.
package net.minecraft.util.thread;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public abstract class BlockableEventLoop<R extends Runnable> implements Executor {
    private final Queue<Runnable> pendingRunnables = new ConcurrentLinkedQueue<>();

    @Override
    public void execute(Runnable task) {
        pendingRunnables.add(task);
    }

    public void m_18699_() { // runAllTasks
        Runnable task;
        while ((task = pendingRunnables.poll()) != null) {
            task.run();
        }
    }
}
