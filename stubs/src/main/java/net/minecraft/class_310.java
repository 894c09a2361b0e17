package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

// Stand-in for MinecraftClient, as the client thread's executor: tasks handed to it wait until a
// run calls runTasks, as they would wait for the client's next frame.
public class class_310 implements Executor {

    private static final class_310 INSTANCE = new class_310();

    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable task) {
        // Always queued here, even from the client thread, where the game can run the task at
        // once.
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    public void runTasks() {
        Runnable task;
        while ((task = poll()) != null) {
            task.run();
        }
    }

    private Runnable poll() {
        synchronized (tasks) {
            return tasks.poll();
        }
    }
}
