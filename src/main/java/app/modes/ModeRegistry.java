/*
 * Builds, caches and walks quiz, flashcard, letter and table modes by name. The static initializer
 * fixes the default group source from AppConfig and lets each plugin fill pluginModes. getMode
 * picks a plugin's group source or the default, builds a ModeInfo from a fixed switch on the name,
 * and wraps it in a Mode by its kind. It then applies saved state from ModeConfig's "modes" object
 * and caches the result, so later calls return the same instance. loadGroup, countItems and
 * containsMode recurse through subgroup names via getGroup.
 */
package app.modes;

import app.AppLog;
import app.flowers.FlowersConfig;
import app.flowers.FlowersModeSource;
import app.quiz.FlashcardMode;
import app.quiz.LetterQuizMode;
import app.quiz.QuizDefs;
import app.quiz.QuizMode;
import app.quiz.ScoredMode;
import app.quiz.ShuffledQuizMode;
import app.session.Sessions;
import core.config.AppConfig;

import com.asmolgam.flowers.R;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

public class ModeRegistry {
	/**
	 * A name absent from either map falls back to defaultGroup in getGroup and getMode.
	 */
	public static final HashMap<String, ModePlugin> pluginGroups = new HashMap<>();
	public static final HashMap<String, ModePlugin> pluginModes = new HashMap<>();
	public static final ModeSource defaultGroup;
	static {
		// Runs once, on first use of the class. A missing AppConfig.modeSource is replaced by a
		// new FlowersModeSource after AppConfig.config is cast and null-checked, so a config of
		// another type throws ClassCastException.
		if (AppConfig.modeSource == null) {
			Objects.requireNonNull((FlowersConfig) AppConfig.config);
			AppConfig.modeSource = new FlowersModeSource();
		}
		defaultGroup = AppConfig.modeSource;
		ModePlugin[] plugins = AppConfig.getPlugins();
		// Each plugin is handed pluginModes to fill; a null or empty plugin array leaves it empty.
		if (plugins != null && plugins.length > 0) {
			for (ModePlugin plugin : plugins) {
				plugin.addModes(pluginModes);
			}
		}
	}
	/**
	 * Resets every mode of each plugin's group, then every mode of the default group; getMode
	 * builds and caches any mode not yet created, so this call also constructs them.
	 */
	public static void loadAllModes() {
		ModePlugin[] plugins = AppConfig.getPlugins();
		if (plugins != null) {
			for (ModePlugin plugin : plugins) {
				Sessions.current();
				ModeSource group = plugin.holder().getGroup();
				String[] allModes = group.allModeNames();
				for (String modeName : allModes) {
					getMode(modeName).reset();
				}
			}
		}
		for (String modeName : defaultGroup.allModeNames()) {
			ModePlugin plugin = pluginModes.get(modeName);
			if (plugin != null) {
				Sessions.current();
			}
			getMode(modeName).reset();
		}
	}

	/**
	 * Depth-first: subgroups are reset before the group's own modes. Subgroup names must not form
	 * a cycle, because the recursion keeps no visited set.
	 */
	public static void loadGroup(ModeGroup group) {
		for (String subgroupName : group.subgroupNames) {
			ModeGroup subgroup = getGroup(subgroupName);
			loadGroup(subgroup);
		}
		for (String modeName : group.modeNames) {
			getMode(modeName).reset();
		}
	}

	/**
	 * The name is looked up in the owning plugin's source, else in defaultGroup; an unknown name
	 * throws IllegalArgumentException rather than returning null.
	 */
	public static ModeGroup getGroup(String groupName) {
		ModePlugin plugin = pluginGroups.get(groupName);
		ModeSource source = plugin != null ?
				plugin.holder().getGroup() : defaultGroup;
		ModeGroup group = source.groups.get(groupName);
		if (group == null) {
			throw new IllegalArgumentException(
					"ModeFactory: bad group name: " + groupName);
		}
		return group;
	}

	/**
	 * Sums subgroup counts recursively, then counts each mode that is a ScoredMode with
	 * isCounted(); doneCount also needs isCorrect(). For example, one subgroup giving (3, 1) plus
	 * two counted modes, one correct, returns (5, 2). Modes that are not ScoredMode add nothing.
	 */
	public static ModeGroup.GroupCount countItems(ModeGroup group) {
		int itemCount = 0;
		int doneCount = 0;
		for (String subgroupName : group.subgroupNames) {
			ModeGroup subgroup = getGroup(subgroupName);
			ModeGroup.GroupCount count = countItems(subgroup);
			itemCount += count.itemCount;
			doneCount += count.doneCount;
		}
		for (String modeName : group.modeNames) {
			ScoredMode mode = getItemMode(modeName);
			if (mode != null && mode.isCounted()) {
				++itemCount;
				if (mode.isCorrect()) {
					++doneCount;
				}
			}
		}
		return new ModeGroup.GroupCount(itemCount, doneCount);
	}

	/**
	 * Holds one Mode per name for the life of the class, so saved state is applied once per name.
	 */
	public static final HashMap<String, Mode> modeCache = new HashMap<>();
	public static Mode getMode(String modeName) {
		Mode mode = modeCache.get(modeName);
		if (mode != null) return mode;

		ModePlugin plugin = pluginModes.get(modeName);
		ModeSource source = plugin != null ?
				plugin.holder().getGroup() : defaultGroup;
		// The cast throws ClassCastException if the source is not a FlowersModeSource, and
		// requireNonNull throws NullPointerException if it is null.
		Objects.requireNonNull((FlowersModeSource) source);
		ModeInfo info;
		// Each case fills a builder, and fields it leaves unset keep the builder's defaults. Names
		// outside these nine cases throw IllegalArgumentException.
		switch (modeName) {
		// Timed multiple choice with names as questions and pictures as answers: a 60000 ms (one
		// minute) limit, 12 questions and goal 25. FlowersTime below uses the same numbers with
		// the pairing reversed.
		case "FlowersTimePics": {
			QuizMode.Builder builder = new QuizMode.Builder();
			builder.name = "FlowersTimePics";
			builder.dataName = "FlowersData";
			builder.questionType = QuizDefs.QuestionType.MULTIPLE_CHOICE;
			builder.setQuestions(FlowersModeSource.NAMES);
			builder.setAnswers(FlowersModeSource.PICTURES);
			builder.timeLimit = 60000;
			builder.questionCount = 12;
			builder.goal = 25;
			builder.titleRes = R.string._1_Minute___Pictures;
			builder.iconRes = R.drawable.menu_icon_time_pics;
			info = builder.build();
			break;
		}
		case "FlowersFlashcards": {
			QuizMode.Builder builder = new QuizMode.Builder();
			builder.name = "FlowersFlashcards";
			builder.dataName = "FlowersData";
			builder.questionType = QuizDefs.QuestionType.FLASHCARD;
			builder.setQuestions(FlowersModeSource.PICTURES);
			builder.setAnswers(FlowersModeSource.NAMES);
			builder.questionCount = 5;
			builder.choiceCount = 0;
			builder.options.add(QuizDefs.Option.SHOW_TITLE);
			builder.goal = -1;
			builder.titleRes = R.string.Flashcards;
			builder.iconRes = R.drawable.main_flash;
			info = builder.build();
			break;
		}
		case "FlowersEasy": {
			QuizMode.Builder builder = new QuizMode.Builder();
			builder.name = "FlowersEasy";
			builder.dataName = "FlowersData";
			builder.questionType = QuizDefs.QuestionType.LETTER_EASY;
			builder.setQuestions(FlowersModeSource.LETTER_QUESTIONS);
			builder.setAnswers(FlowersModeSource.LETTER_ANSWERS);
			builder.questionCount = 5;
			builder.choiceCount = 0;
			builder.hintCount = 5;
			builder.titleRes = R.string.Easy;
			builder.iconRes = R.drawable.menu_icon_easy;
			info = builder.build();
			break;
		}
		case "FlowersHard": {
			QuizMode.Builder builder = new QuizMode.Builder();
			builder.name = "FlowersHard";
			builder.dataName = "FlowersData";
			builder.questionType = QuizDefs.QuestionType.LETTER_HARD;
			builder.setQuestions(FlowersModeSource.LETTER_QUESTIONS);
			builder.setAnswers(FlowersModeSource.LETTER_ANSWERS);
			builder.questionCount = 5;
			builder.choiceCount = 0;
			builder.hintCount = 5;
			builder.titleRes = R.string.Hard;
			builder.iconRes = R.drawable.menu_icon_hard;
			info = builder.build();
			break;
		}
		case "FlowersTime": {
			QuizMode.Builder builder = new QuizMode.Builder();
			builder.name = "FlowersTime";
			builder.dataName = "FlowersData";
			builder.questionType = QuizDefs.QuestionType.MULTIPLE_CHOICE;
			builder.setQuestions(FlowersModeSource.PICTURES);
			builder.setAnswers(FlowersModeSource.NAMES);
			builder.timeLimit = 60000;
			builder.questionCount = 12;
			builder.goal = 25;
			builder.titleRes = R.string._1_Minute___Words;
			builder.iconRes = R.drawable.menu_icon_time;
			info = builder.build();
			break;
		}
		// The largest question count here, 70, with goal 20; the wrapper below gives it its own
		// ordering.
		case "FlowersSequential": {
			QuizMode.Builder builder = new QuizMode.Builder();
			builder.name = "FlowersSequential";
			builder.dataName = "FlowersData";
			builder.questionType = QuizDefs.QuestionType.SEQUENTIAL_CHOICE;
			builder.setQuestions(FlowersModeSource.NAMES);
			builder.setAnswers(FlowersModeSource.PICTURES);
			builder.questionCount = 70;
			builder.goal = 20;
			builder.titleRes = R.string.Sequential;
			builder.iconRes = R.drawable.menu_icon_six;
			info = builder.build();
			break;
		}
		// The only case not built with QuizMode.Builder: one column of type 1 keyed "fullname",
		// with its values array, header string and view ids. TableMode's package-private
		// constructor is reachable because both classes are in app.modes.
		case "FlowersTable": {
			TableMode.TableModeBuilder builder = new TableMode.TableModeBuilder();
			builder.name = "FlowersTable";
			builder.dataName = "FlowersData";
			builder.columns.add(new TableMode.TableColumn(1, "fullname", R.array.table_flowers_fullname,
					R.string.Flower_header, R.id.header1, R.id.column_name));
			builder.titleRes = R.string.Table;
			builder.iconRes = R.drawable.main_table;
			info = new TableMode(builder);
			break;
		}
		case "FlowersMultiple": {
			QuizMode.Builder builder = new QuizMode.Builder();
			builder.name = "FlowersMultiple";
			builder.dataName = "FlowersData";
			builder.questionType = QuizDefs.QuestionType.MULTIPLE_CHOICE;
			builder.setQuestions(FlowersModeSource.PICTURES);
			builder.setAnswers(FlowersModeSource.NAMES);
			builder.questionCount = 12;
			builder.titleRes = R.string._4_Words;
			builder.iconRes = R.drawable.menu_icon_multiple;
			info = builder.build();
			break;
		}
		case "FlowersMultiplePics": {
			QuizMode.Builder builder = new QuizMode.Builder();
			builder.name = "FlowersMultiplePics";
			builder.dataName = "FlowersData";
			builder.questionType = QuizDefs.QuestionType.MULTIPLE_CHOICE;
			builder.setQuestions(FlowersModeSource.NAMES);
			builder.setAnswers(FlowersModeSource.PICTURES);
			builder.questionCount = 12;
			builder.titleRes = R.string._4_Pictures;
			builder.iconRes = R.drawable.menu_icon_mult_pics;
			info = builder.build();
			break;
		}
		default:
			throw new IllegalArgumentException("ModeInfoFactory: unknown mode name: "
					+ modeName);
		}
		// The built info decides the wrapper: a QuizMode by its question type, CardModeInfo as
		// CardMode, TableMode as TableModeHandler; anything else throws.
		if (info instanceof QuizMode) {
			QuizMode quiz = (QuizMode) info;
			// Each question type gets its wrapper by name, so the order of QuestionType does not
			// matter; a type without a case throws.
			switch (quiz.questionType) {
			case MULTIPLE_CHOICE:
				mode = new ShuffledQuizMode(quiz,
						ShuffledQuizMode.Order.RANDOM_ORDER_INITIALLY);
				break;
			case SEQUENTIAL_CHOICE:
				mode = new ShuffledQuizMode(quiz,
						ShuffledQuizMode.Order.RANDOM_ORDER_AFTER_FIRST_SEQUENCE);
				break;
			case FLASHCARD:
				mode = new FlashcardMode(quiz);
				break;
			case LETTER_EASY:
			case LETTER_HARD:
				mode = new LetterQuizMode(quiz);
				break;
			default:
				throw new IllegalArgumentException("QuizFactory: bad question type for: "
						+ quiz.name);
			}
		} else if (info instanceof CardModeInfo) {
			mode = new CardMode((CardModeInfo) info);
		} else if (info instanceof TableMode) {
			mode = new TableModeHandler((TableMode) info);
		} else {
			throw new IllegalArgumentException("ModeFactory: bad mode info for: "
					+ modeName);
		}
		// Saved state is read from the mode's own object under "modes". A missing object at either
		// level skips loading, and a failing loadState is logged while the mode is still cached
		// and returned.
		JSONObject json = ModeConfig.get().json;
		json = json.optJSONObject("modes");
		json = json != null ? json.optJSONObject(modeName) : null;
		if (json != null) {
			try {
				mode.loadState(json);
			} catch (Exception e) {
				e.printStackTrace();
				AppLog.error("Unexpected error: %s", e.toString());
			}
		}
		// Caching comes last, so an exception during construction caches nothing and the next call
		// tries again.
		modeCache.put(modeName, mode);
		return mode;
	}

	/**
	 * Returns null for modes that are not ScoredMode; an unknown name still throws from getMode.
	 */
	public static ScoredMode getItemMode(String modeName) {
		Mode mode = getMode(modeName);
		return mode instanceof ScoredMode ? ((ScoredMode) mode) : null;
	}
	/**
	 * Checks direct mode names first, then searches subgroups depth-first and stops at the first
	 * match.
	 */
	public static boolean containsMode(ModeGroup group, String modeName) {
		if (group.modeNames.contains(modeName)) return true;

		for (String subgroupName : group.subgroupNames) {
			ModeGroup subgroup = getGroup(subgroupName);
			if (containsMode(subgroup, modeName)) {
				return true;
			}
		}
		return false;
	}
}
