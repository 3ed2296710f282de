/*
 * Tests ModeRegistry against the flowers config under Robolectric. Every default mode name must
 * build a runtime mode of the expected class and order, and unknown mode or group names throw.
 * Saved best scores count toward a group until loadGroup clears them. A malformed saved state is
 * logged while the mode keeps its defaults. Each test first installs a fresh config, writes
 * modes.json and empties the mode cache, so modes are built from that file.
 */
package app.modes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.flowers.FlowersConfig;
import app.quiz.FlashcardMode;
import app.quiz.LetterQuizMode;
import app.quiz.ShuffledQuizMode;
import core.config.AppConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ModeRegistryTest {
	/** Installs the config and the saved state as MainActivity does. */
	private static void start(String saved) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		AppConfig.config = new FlowersConfig();
		Files.write(new File(context.getFilesDir(), "modes.json").toPath(), saved.getBytes());
		ModeConfig.instance = new ModeConfig(context);
		// The cache is cleared last, so no mode built by an earlier test keeps its loaded state
		// into this one.
		ModeRegistry.modeCache.clear();
	}

	private static ShuffledQuizMode.Order order(String modeName) {
		return ((ShuffledQuizMode) ModeRegistry.getMode(modeName)).order;
	}

	@Test public void everyModeNameBuildsItsRuntimeMode() throws Exception {
		start("{}");
		String[] names = ModeRegistry.defaultGroup.allModeNames();
		assertEquals(9, names.length);
		for (String name : names) {
			assertEquals(name, ModeRegistry.getMode(name).info.name);
		}
		assertTrue(ModeRegistry.getMode("FlowersEasy") instanceof LetterQuizMode);
		assertTrue(ModeRegistry.getMode("FlowersHard") instanceof LetterQuizMode);
		assertTrue(ModeRegistry.getMode("FlowersFlashcards") instanceof FlashcardMode);
		assertTrue(ModeRegistry.getMode("FlowersTable") instanceof TableModeHandler);
		assertEquals(ShuffledQuizMode.Order.RANDOM_ORDER_AFTER_FIRST_SEQUENCE, order("FlowersSequential"));
		for (String name : Arrays.asList("FlowersMultiple", "FlowersMultiplePics", "FlowersTime", "FlowersTimePics")) {
			assertEquals(ShuffledQuizMode.Order.RANDOM_ORDER_INITIALLY, order(name));
		}
		assertThrows(IllegalArgumentException.class, () -> ModeRegistry.getMode("FlowersNone"));
		assertThrows(IllegalArgumentException.class, () -> ModeRegistry.getGroup("None"));
	}

	/** Goal reached, every question of a goal-0 quiz, one short of it, and an uncounted flashcard mode. */
	@Test public void savedStateIsCountedUntilLoadGroupClearsIt() throws Exception {
		start("{\"modes\": {\"FlowersTime\": {\"bestScore\": 25}, \"FlowersEasy\": {\"bestScore\": 5},"
				+ " \"FlowersMultiple\": {\"bestScore\": 11}, \"FlowersFlashcards\": {\"bestScore\": 9}}}");
		ModeGroup main = ModeRegistry.getGroup("MainMenu");
		ModeGroup.GroupCount count = ModeRegistry.countItems(main);
		// Only FlowersTime and FlowersEasy reach their goals, so doneCount is 2 of 7;
		// FlowersMultiple falls short and the flashcard score adds nothing.
		assertEquals(7, count.itemCount);
		assertEquals(2, count.doneCount);
		// After loadGroup the saved scores no longer count, so doneCount drops to 0.
		ModeRegistry.loadGroup(main);
		assertEquals(0, ModeRegistry.countItems(main).doneCount);
	}

	@Test public void malformedStateIsLoggedAndDefaultsKept() throws Exception {
		// A string where loadState calls getInt makes org.json throw a JSONException while the
		// mode loads its state.
		start("{\"modes\": {\"FlowersTime\": {\"bestScore\": \"many\"}}}");
		Mode mode = ModeRegistry.getMode("FlowersTime");
		// The mode is still built with bestScore 0, later calls return the same cached instance,
		// and the failure is logged under tag App with a message starting Unexpected error.
		assertEquals(0, ((ShuffledQuizMode) mode).bestScore);
		assertSame(mode, ModeRegistry.getMode("FlowersTime"));
		assertTrue(ShadowLog.getLogsForTag("App").stream().anyMatch(log -> log.msg.startsWith("Unexpected error")));
	}
}
