package standin;

import org.junit.jupiter.api.Test;
import standin.agent.Agent;

import java.util.List;
import java.util.TreeSet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Fails when the build runs without the mixin agent, or when a mixin of the config was not woven. */
class MixinAgentTest {
    @Test
    void everyListedMixinIsWoven() {
        assertTrue(Agent.isActive(), "the mixin agent is not running: surefire's argLine must name -javaagent");
        assertEquals(List.of("tokyoghoulmod.mixins.json"), Agent.CONFIGS);
        ModLoader.load();
        assertEquals(new TreeSet<>(Agent.listedMixins()), Agent.wovenMixins().keySet());
        assertEquals(List.of(), Agent.ERRORS);
    }
}
