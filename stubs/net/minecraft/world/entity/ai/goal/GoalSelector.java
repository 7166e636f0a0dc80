// Stand-in for the game's class net.minecraft.world.entity.ai.goal.GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Runs goals by priority (lower number first): each tick it stops the running goals that cannot
 * continue, starts the usable ones whose flags are free or held by an interruptable goal of lower
 * priority (stopping that one), and ticks the running ones.
 */
public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(WrappedGoal::priority));
    }

    public List<Goal> getRunningGoals() { return goals.stream().filter(w -> w.running).map(w -> w.goal).toList(); }

    public void tick() {
        for (WrappedGoal w : goals)
            if (w.running && !w.goal.m_8045_()) stop(w);
        for (WrappedGoal w : goals) {
            if (w.running || !w.goal.getFlags().stream().allMatch(f -> canTake(f, w)) || !w.goal.m_8036_()) continue;
            for (Goal.Flag flag : w.goal.getFlags()) {
                WrappedGoal holder = lockedFlags.get(flag);
                if (holder != null) stop(holder);
                lockedFlags.put(flag, w);
            }
            w.running = true;
            w.goal.m_8056_();
        }
        for (WrappedGoal w : goals)
            if (w.running) w.goal.m_8037_();
    }

    private boolean canTake(Goal.Flag flag, WrappedGoal w) {
        WrappedGoal holder = lockedFlags.get(flag);
        return holder == null || holder.goal.isInterruptable() && w.priority < holder.priority;
    }

    private void stop(WrappedGoal w) {
        w.running = false;
        lockedFlags.values().removeIf(h -> h == w);
        w.goal.m_8041_();
    }

    private static final class WrappedGoal {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        private int priority() { return priority; }
    }
}
