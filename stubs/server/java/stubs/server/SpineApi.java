// Stand-in for the app's backend: the senior (spine) scheme endpoints of the in-memory server -
// the scheme list, each listed scheme's page and introduction, the quiz and its conclusion, and the
// sub-schemes chosen from it; the spine-care plan of a scheme and the older home's plan card.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

import static stubs.server.HealthServer.fail;
import static stubs.server.HealthServer.map;
import static stubs.server.HealthServer.ok;

final class SpineApi {

    private static final String SCHEME = "/CloudHealth/req/mobile/common/scheme/scheme!";
    // The Arg classes name these paths.
    static final String SCHEME_LIST = SCHEME + "loadSchemeList.action";
    static final String PLAN_INFO = SCHEME + "loadSchemeInfo.action";
    static final String SCHEME_PAGE = SCHEME + "loadSeniorSchemePage.action";
    static final String SCHEME_DETAIL = SCHEME + "loadSchemeDetail.action";
    static final String QUESTION = "/CloudHealth/req/mobile/common/scheme/scheme-test!getQuestionAgain.action";
    static final String CONCLUSION = "/CloudHealth/req/mobile/common/scheme/scheme-test!getConclusion.action";
    static final String SUB_BY_CONCLUSION = SCHEME + "getSubSchemeByConclusionId.action";
    static final String UPDATE_SUB_SCHEME = SCHEME + "getOrUpdateSubSchemeNew.action";
    static final String SUB_SCHEME_ACTIONS = SCHEME + "loadSubSchemeActions.action";
    static final String SUB_SCHEME_TOP = SCHEME + "loadSubSchemeHomeTop.action";
    static final String SUB_SCHEME_RECORDS = SCHEME + "loadSubSchemeRecords.action";
    static final String SIGN = "/CloudHealth/req/mobile/common/scheme/scheme-sign!signScheme.action";
    static final String START_OR_QUIT = SCHEME + "startOrQuitOrOverScheme.action";
    // The spine-care plan of a scheme: its home, daily tasks, stages and tips.
    private static final String CARE = "/CloudHealth/req/mobile/common/scheme/";
    static final String HOME_TOP = SCHEME + "loadSchemeHomeTop.action";
    static final String STAGE_CONCLUSION = SCHEME + "loadSchemeConclusion.action";
    static final String UNLOCK_STAGE = SCHEME + "deblockSchemeStage.action";
    static final String MEALS = CARE + "meals!loadMealsOnSchemePage.action";
    static final String DIETARY = CARE + "meals!loadDietaryOnSchemePage.action";
    static final String SAVE_MEAL = CARE + "meals!saveUserMeals.action";
    static final String RUNNING = CARE + "sub-scheme-run!loadRunningOnSchemePage.action";
    static final String SPORT = CARE + "sub-scheme-sport!loadSportOnSchemePage.action";
    static final String DIARY = CARE + "health-diary!loadDiaryOnSchemePage.action";
    static final String SAVE_DIARY = CARE + "health-diary!saveHealthDiary.action";
    static final String SUGGEST = CARE + "scheme-suggest!getSuggestBySchemeId.action";
    static final String SPORT_RECORD = CARE + "sub-sport-record!insertSportRecord.action";
    static final String BONUS = "/CloudHealth/req/mobile/common/user/user-score!addSchemeScore.action";

    /** The spine-care plan: 21 days in three stages of 7; each daily task gives TASK_BONUS beans once. */
    static final int CARE_DAYS = 21, STAGE_DAYS = 7, TASK_BONUS = 5, TARGET_STEPS = 6000;
    /** Sub-scheme ids of the daily tasks. */
    static final int MEALS_TASK = 101, WALK_TASK = 102, DIARY_TASK = 103, SPORT_TASK = 104;
    static final String[] STAGES = {"Stage one", "Stage two", "Stage three"};
    static final String[] STAGE_TARGETS = {"Eat to the plan and walk daily", "Add the neck exercises", "Keep all the habits"};
    static final String[][] MEAL_TIMES = {{"07:00", "09:00"}, {"11:30", "13:30"}, {"17:30", "19:30"}, {"", ""}};
    static final String[] FOODS = {"Oat porridge", "Fish with greens", "Tofu soup", "Warm milk"};
    /** What a meal recorded as "something else" (operateType 2) is called. */
    static final String OTHER_MEAL = "Something else";

    /** One user's spine-care plan. */
    static final class Care {
        final LocalDate start = LocalDate.now();
        int stage = 1;
        final int[] stageDays = {STAGE_DAYS, STAGE_DAYS, STAGE_DAYS};
        /** day -> meal type -> {picAddr, content} */
        final Map<Integer, Map<Integer, String[]>> meals = new HashMap<>();
        /** day -> {content, picAddr} */
        final Map<Integer, String[]> diaries = new HashMap<>();
        final Set<Integer> sportDays = new LinkedHashSet<>();
        /** "day/subSchemeId" of each bonus taken */
        final Set<String> bonuses = new LinkedHashSet<>();

        int currDay() {
            return (int) Math.min(CARE_DAYS, java.time.temporal.ChronoUnit.DAYS.between(start, LocalDate.now()) + 1);
        }

        Map<Integer, String[]> meals(int day) {
            return meals.computeIfAbsent(day, k -> new HashMap<>());
        }
    }

    /** Beans given for a day's first check-in of a sub-scheme. */
    static final int SIGN_BONUS = 5;
    /** The spine scheme, listed first; its sub-schemes are 11, 12 and 13. */
    static final int SENIOR_SCHEME = 1;
    /**
     * Ids of the schemes added later and of their sub-schemes, one numbering past the fixed ids
     * (scheme 1, sub-schemes 11-13, daily tasks 101-104): startOrQuit takes either in one field.
     */
    private int nextId = 201;

    /** Beans given for the first sub-scheme choice of a scheme. */
    static final int CHOOSE_BONUS = 10;

    /** One sub-scheme of a scheme; level is the conclusion from which it is recommended. */
    static final class SubScheme {
        final int id, scheme, level;
        final String name, desc;

        SubScheme(int id, int scheme, int level, String name, String desc) {
            this.id = id;
            this.scheme = scheme;
            this.level = level;
            this.name = name;
            this.desc = desc;
        }
    }

    /** One user's state in one scheme. */
    static final class UserScheme {
        final Map<Integer, Integer> answers = new LinkedHashMap<>();
        int conclusionId;
        boolean achieved;
        final Set<Integer> subscribed = new LinkedHashSet<>();
    }

    /** One check-in of a sub-scheme. */
    static final class Sign {
        final int userId, subSchemeId;
        final LocalDate day;
        final long time = System.currentTimeMillis();

        Sign(int userId, int subSchemeId, LocalDate day) {
            this.userId = userId;
            this.subSchemeId = subSchemeId;
            this.day = day;
        }
    }

    static final String SCHEME_NAME = "Cervical spine care";
    static final String[] QUESTIONS = {
            "Does your neck ache after an hour at a desk?",
            "Do you feel stiffness when you turn your head?",
            "Do your arms or fingers ever feel numb?",
            "Do you get headaches at the back of the head?",
            "Do you sleep on a high pillow?",
            "Do you look down at a phone for long stretches?",
            "Have you had a neck injury before?"};
    static final String[][] CONCLUSIONS = {
            {"Healthy neck", "Your answers show no sign of strain. Keep moving."},
            {"Mild strain", "Some strain shows. A few short exercises a day help."},
            {"Clear strain", "Your neck is under strain. Follow the exercises daily and see a doctor if it hurts."}};
    /** Each scheme's sub-schemes, by level: name and description. */
    static final String[][] SUB_SCHEMES = {
            {"Neck stretch", "Five minutes of gentle stretching"},
            {"Shoulder release", "Loosens the shoulders and upper back"},
            {"Posture training", "Builds the muscles that hold the head"}};
    /** The listed schemes (the scheme list shows these, and only these have content). */
    private final Map<Integer, PlanApi.Scheme> schemes = new LinkedHashMap<>();
    private final List<SubScheme> subSchemes = new ArrayList<>();

    private final HealthServer server;
    private final Gson gson = new Gson();
    private final Map<String, UserScheme> state = new HashMap<>();
    private final List<Sign> signs = new ArrayList<>();
    /** "userId/schemeId" -> the spine-care plan the user started (joined) in that scheme. */
    private final Map<String, Care> cares = new LinkedHashMap<>();
    /** Action media, made here: the "video" is a one-second tone (WAV), as no video encoder is at hand. */
    private String videoUrl, gifUrl;

    private SpineApi(HealthServer server) {
        this.server = server;
        add(SENIOR_SCHEME, 11, SCHEME_NAME);
    }

    private PlanApi.Scheme add(int id, int firstSubScheme, String name) {
        PlanApi.Scheme s = new PlanApi.Scheme();
        s.id = id;
        s.name = name;
        s.crowd = "all";
        schemes.put(id, s);
        for (int level = 1; level <= SUB_SCHEMES.length; level++) {
            String[] sub = SUB_SCHEMES[level - 1];
            subSchemes.add(new SubScheme(firstSubScheme + level - 1, id, level, sub[0], sub[1]));
        }
        return s;
    }

    /** Lists a scheme after those before it, with the same quiz and its own three sub-schemes. */
    synchronized PlanApi.Scheme addScheme(String name) {
        PlanApi.Scheme s = add(nextId, nextId + 1, name);
        nextId += 1 + SUB_SCHEMES.length;
        return s;
    }

    static SpineApi register(HealthServer server) {
        SpineApi api = new SpineApi(server);
        server.route(SCHEME_DETAIL, api::schemeDetail);
        server.routeUser(SCHEME_LIST, api::schemeList);
        server.routeUser(PLAN_INFO, api::planInfo);
        server.routeUser(SCHEME_PAGE, api::schemePage);
        server.routeUser(QUESTION, api::question);
        server.routeUser(CONCLUSION, api::conclusion);
        server.routeUser(SUB_BY_CONCLUSION, api::subByConclusion);
        server.routeUser(UPDATE_SUB_SCHEME, api::updateSubScheme);
        server.routeUser(SUB_SCHEME_ACTIONS, api::actions);
        server.routeUser(SUB_SCHEME_TOP, api::subSchemeTop);
        server.routeUser(SUB_SCHEME_RECORDS, api::records);
        server.routeUser(SIGN, api::sign);
        server.routeUser(START_OR_QUIT, api::startOrQuit);
        server.routeUser(HOME_TOP, api::homeTop);
        server.routeUser(STAGE_CONCLUSION, api::stageConclusion);
        server.routeUser(UNLOCK_STAGE, api::unlockStage);
        server.routeUser(MEALS, api::meals);
        server.routeUser(DIETARY, api::dietary);
        server.routeUser(SAVE_MEAL, api::saveMeal);
        server.routeUser(RUNNING, api::running);
        server.routeUser(SPORT, api::sport);
        server.routeUser(DIARY, api::diary);
        server.routeUser(SAVE_DIARY, api::saveDiary);
        server.routeUser(SUGGEST, api::suggest);
        server.routeUser(SPORT_RECORD, api::sportRecord);
        server.routeUser(BONUS, api::bonus);
        try {
            api.videoUrl = server.putNamedFile("spine-action.wav", tone(), "audio/wav");
            api.gifUrl = server.putNamedFile("spine-action.gif", gif(), "image/gif");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return api;
    }

    synchronized UserScheme of(User user, int schemeId) {
        return state.computeIfAbsent(user.id + "/" + schemeId, k -> new UserScheme());
    }

    private PlanApi.Scheme scheme(HealthServer.Request req) {
        return schemes.get(req.getInt("schemeId", 0));
    }

    SubScheme subScheme(int id) {
        for (SubScheme s : subSchemes) {
            if (s.id == id) return s;
        }
        return null;
    }

    private static String intro(PlanApi.Scheme s) {
        return s.id == SENIOR_SCHEME ? "The cervical spine carries the head; long hours bent over a desk or a phone strain it."
                : s.name + ": a short quiz, then daily exercises chosen from its answers.";
    }

    private synchronized Object schemeDetail(HealthServer.Request req) {
        PlanApi.Scheme s = scheme(req);
        if (s == null) return fail(-1, "unknown plan");
        return ok("data", map("name", s.name, "picAddr", "", "content", intro(s)));
    }

    /** The schemes; isSubscribe (the app reads it as "quiz taken") and subscribeNum follow the quizzes taken. */
    private synchronized Object schemeList(HealthServer.Request req) {
        List<Object> data = new ArrayList<>();
        for (PlanApi.Scheme s : schemes.values()) {
            int tested = 0;
            for (Map.Entry<String, UserScheme> e : state.entrySet()) {
                if (e.getKey().endsWith("/" + s.id) && e.getValue().conclusionId > 0) tested++;
            }
            UserScheme us = state.getOrDefault(req.user.id + "/" + s.id, new UserScheme());
            List<Object> subs = new ArrayList<>();
            for (int id : us.subscribed) {
                subs.add(map("subSchemeId", id, "subName", subScheme(id).name, "iconAddr", "",
                        "days", signDays(req.user.id, id).size()));
            }
            data.add(map("id", s.id, "name", s.name, "crowd", s.crowd, "iconAddr", s.iconAddr, "picAddr", s.picAddr,
                    "isNew", s.isNew, "subscribeNum", tested, "isSubscribe", us.conclusionId > 0 ? 1 : 0,
                    "subSchemeList", subs));
        }
        return ok("data", data);
    }

    /**
     * The older home's plan card (PlanInfoAck, whose first entry the app shows): the spine-care
     * plans the user started, or else the spine scheme to add (isSubscribe 0).
     */
    private synchronized Object planInfo(HealthServer.Request req) {
        List<Object> data = new ArrayList<>();
        for (PlanApi.Scheme s : schemes.values()) {
            Care c = cares.get(req.user.id + "/" + s.id);
            if (c != null) data.add(planInfo(req.user, s, c));
        }
        if (data.isEmpty()) data.add(planInfo(req.user, schemes.get(SENIOR_SCHEME), null));
        return ok("data", data);
    }

    private Map<String, Object> planInfo(User user, PlanApi.Scheme s, Care c) {
        int joined = 0;
        for (String key : cares.keySet()) {
            if (key.endsWith("/" + s.id)) joined++;
        }
        Map<String, Object> m = map("id", s.id, "name", s.name, "description", intro(s), "crowd", s.crowd,
                "iconAddr", s.iconAddr, "subscribeNum", joined, "days", CARE_DAYS, "userId", user.id,
                "version", 0, "isJumpOverPage", 0);
        if (c == null) {
            m.putAll(map("isSubscribe", 0, "currStage", 0, "currDay", 0, "offsetDay", 0, "isOver", 0,
                    "isDeblocking", 1, "content", intro(s)));
            return m;
        }
        int before = 0;
        for (int i = 0; i < c.stage - 1; i++) before += c.stageDays[i];
        int offset = c.currDay() - before;
        boolean over = java.time.temporal.ChronoUnit.DAYS.between(c.start, LocalDate.now()) >= CARE_DAYS;
        // The app reads isSubscribe 1 as joined, and isDeblocking 0 as "the next stage waits to be unlocked".
        boolean unlockDue = c.stage < STAGES.length && offset > c.stageDays[c.stage - 1];
        m.putAll(map("isSubscribe", 1, "currStage", c.stage, "currDay", c.currDay(), "offsetDay", offset,
                "isOver", over ? 1 : 0, "isDeblocking", unlockDue ? 0 : 1, "content", STAGE_TARGETS[c.stage - 1]));
        return m;
    }

    /** A sub-scheme's actions: a video (type 3) and a GIF (type 2). */
    private synchronized Object actions(HealthServer.Request req) {
        SubScheme s = subScheme(req.getInt("subSchemeId", 0));
        if (s == null) {
            return fail(-1, "unknown sub-scheme");
        }
        return ok("data", Arrays.asList(
                map("type", 3, "title", s.name + " - warm up", "duration", 65, "picAddr", "",
                        "detail", "Sit straight and turn the head slowly to each side.", "videoAddr", videoUrl),
                map("type", 2, "title", s.name + " - hold", "duration", 30, "picAddr", "",
                        "detail", "Hold the position for thirty seconds.", "videoAddr", gifUrl)));
    }

    private List<LocalDate> signDays(int userId, int subSchemeId) {
        List<LocalDate> days = new ArrayList<>();
        for (Sign g : signs) {
            if (g.userId == userId && g.subSchemeId == subSchemeId) days.add(g.day);
        }
        return days;
    }

    private synchronized Object subSchemeTop(HealthServer.Request req) {
        SubScheme s = subScheme(req.getInt("subSchemeId", 0));
        if (s == null) {
            return fail(-1, "unknown sub-scheme");
        }
        List<LocalDate> days = signDays(req.user.id, s.id);
        return ok("data", map("parts", "Neck and shoulders", "disease", schemes.get(s.scheme).name, "levels", s.level,
                "picAddr", "", "days", days.size(), "isOver", days.contains(LocalDate.now()) ? 1 : 0,
                "isSubscribe", of(req.user, s.scheme).subscribed.contains(s.id) ? 1 : 0));
    }

    /** Everyone's check-ins of the sub-scheme, newest first; complateCount counts today's. */
    private synchronized Object records(HealthServer.Request req) {
        int id = req.getInt("subSchemeId", 0);
        List<Object> list = new ArrayList<>();
        int today = 0;
        for (int i = signs.size() - 1; i >= 0; i--) {
            Sign g = signs.get(i);
            if (g.subSchemeId != id) continue;
            if (g.day.equals(LocalDate.now())) today++;
            User u = server.users.get(g.userId);
            list.add(map("userId", g.userId, "tiebaId", 0, "createTimeUTC", g.time, "type", 1,
                    "nickName", u.nickName != null ? u.nickName : u.mobile, "headPortraitUrl", u.headPortraitUrl));
        }
        return ok("data", map("list", list, "complateCount", today));
    }

    /** Today's check-in of a subscribed sub-scheme: bonus beans and the streak. */
    private synchronized Object sign(HealthServer.Request req) {
        int id = req.getInt("subSchemeId", 0);
        SubScheme sub = subScheme(id);
        if (sub == null || !of(req.user, sub.scheme).subscribed.contains(id)) {
            return fail(-1, "plan not added");
        }
        LocalDate today = LocalDate.now();
        List<LocalDate> days = signDays(req.user.id, id);
        if (days.contains(today)) {
            return fail(-1, "already checked in today");
        }
        signs.add(new Sign(req.user.id, id, today));
        days.add(today);
        int streak = 0;
        while (days.contains(today.minusDays(streak))) streak++;
        req.user.score += SIGN_BONUS;
        return ok("data", map("status", true, "score", SIGN_BONUS, "tiebaId", 0,
                "continueDay", streak, "totalDay", days.size()));
    }

    /**
     * operateType 1 starts, 2 quits, 3 finishes. A sub-scheme id adds or drops that sub-scheme;
     * quitting a scheme drops it with its quiz.
     */
    private synchronized Object startOrQuit(HealthServer.Request req) {
        int id = req.getInt("schemeId", 0);
        int op = req.getInt("operateType", 0);
        if (op < 1 || op > 3) {
            return fail(-1, "unknown operateType");
        }
        SubScheme sub = subScheme(id);
        if (sub != null) {
            Set<Integer> subs = of(req.user, sub.scheme).subscribed;
            if (op == 1) subs.add(id);
            else subs.remove(id);
        } else if (schemes.containsKey(id)) {
            // 1 starts the spine-care plan afresh, 2 quits it (with the scheme's quiz), 3 ends it.
            String key = req.user.id + "/" + id;
            if (op == 1) cares.put(key, new Care());
            else cares.remove(key);
            if (op == 2) state.remove(key);
        } else {
            return fail(-1, "unknown plan");
        }
        return ok();
    }

    private Care care(HealthServer.Request req) {
        return cares.get(req.user.id + "/" + req.getInt("schemeId", 0));
    }

    private static int day(HealthServer.Request req, Care c) {
        return req.getInt("day", c.currDay());
    }

    private static boolean taskDone(Care c, int task, int day) {
        switch (task) {
            case MEALS_TASK:
                Map<Integer, String[]> m = c.meals(day);
                return m.containsKey(1) && m.containsKey(2) && m.containsKey(3);
            case DIARY_TASK:
                return c.diaries.containsKey(day);
            case SPORT_TASK:
                return c.sportDays.contains(day);
            default:
                return false;
        }
    }

    private static Map<String, Object> task(Care c, int task, int day, String name) {
        return map("subSchemeId", task, "icon", "", "name", name, "isOK", taskDone(c, task, day) ? 1 : 0,
                "flag", c.bonuses.contains(day + "/" + task), "score", TASK_BONUS);
    }

    /** Plan days, the current day and stage; stage 1's days end when stage two is unlocked. */
    private synchronized Object homeTop(HealthServer.Request req) {
        Care c = care(req);
        if (c == null) return fail(-1, "plan not started");
        List<Object> stages = new ArrayList<>();
        int before = 0;
        for (int i = 0; i < c.stage - 1; i++) before += c.stageDays[i];
        for (int i = 0; i < STAGES.length; i++) stages.add(map("schemeStageId", i + 1, "days", c.stageDays[i]));
        return ok("data", map("tieBaUnreadCount", 0, "days", CARE_DAYS, "currDay", c.currDay(),
                "offsetDay", c.currDay() - before, "stageName", STAGES[c.stage - 1],
                "stageTarget", STAGE_TARGETS[c.stage - 1], "list", stages));
    }

    private synchronized Object meals(HealthServer.Request req) {
        Care c = care(req);
        if (c == null) return fail(-1, "plan not started");
        int day = day(req, c);
        boolean bonus = c.bonuses.contains(day + "/" + MEALS_TASK);
        List<Object> list = new ArrayList<>();
        for (int t = 1; t <= 4; t++) {
            String[] m = c.meals(day).get(t);
            list.add(map("mealType", t, "schemeId", req.getInt("schemeId", 0), "icon", "", "content", m != null ? m[1] : "",
                    "isOK", m != null ? 1 : 0, "flag", bonus, "startTime", MEAL_TIMES[t - 1][0], "endTime", MEAL_TIMES[t - 1][1]));
        }
        Map<String, Object> data = task(c, MEALS_TASK, day, "Meals");
        data.put("mealList", list);
        return ok("data", data);
    }

    /** The day's meals with the foods the plan suggests for each. */
    private synchronized Object dietary(HealthServer.Request req) {
        Care c = care(req);
        if (c == null) return fail(-1, "plan not started");
        int day = day(req, c);
        List<Object> list = new ArrayList<>();
        for (int t = 1; t <= 4; t++) {
            String[] m = c.meals(day).get(t);
            list.add(map("mealType", t, "isOK", m != null ? 1 : 0, "picAddr", m != null ? m[0] : "",
                    "content", m != null ? m[1] : "", "startTime", MEAL_TIMES[t - 1][0], "endTime", MEAL_TIMES[t - 1][1],
                    "foodList", Arrays.asList(map("calorieId", t, "calorieName", FOODS[t - 1],
                            "calorieTips", "About 300 kcal", "picAddr", ""))));
        }
        return ok("data", map("mealList", list));
    }

    /** Records a meal with its photo; operateType 1 ate the plan's food, 2 something else. */
    private synchronized Object saveMeal(HealthServer.Request req) {
        Care c = care(req);
        if (c == null) return fail(-1, "plan not started");
        int type = req.getInt("mealType", 0);
        String pic = req.get("picAddr");
        if (type < 1 || type > 4) return fail(-1, "unknown meal");
        if (pic == null || pic.isEmpty()) return fail(-1, "a photo is needed");
        int day = day(req, c);
        if (day > c.currDay()) return fail(-1, "that day has not come");
        c.meals(day).put(type, new String[]{pic, req.getInt("operateType", 1) == 2 ? OTHER_MEAL : FOODS[type - 1]});
        return ok();
    }

    private synchronized Object running(HealthServer.Request req) {
        Care c = care(req);
        if (c == null) return fail(-1, "plan not started");
        Map<String, Object> data = task(c, WALK_TASK, day(req, c), "Walk");
        data.put("step", 0);
        data.put("targetStep", TARGET_STEPS);
        return ok("data", data);
    }

    private synchronized Object sport(HealthServer.Request req) {
        Care c = care(req);
        if (c == null) return fail(-1, "plan not started");
        Map<String, Object> data = task(c, SPORT_TASK, day(req, c), "Exercise");
        data.put("type", 3);
        data.put("sportId", MediaApi.SPORTS[0][0]);
        data.put("title", MediaApi.SPORTS[0][1]);
        return ok("data", data);
    }

    private synchronized Object diary(HealthServer.Request req) {
        Care c = care(req);
        if (c == null) return fail(-1, "plan not started");
        int day = day(req, c);
        String[] d = c.diaries.get(day);
        Map<String, Object> data = task(c, DIARY_TASK, day, "Health diary");
        data.put("content", d != null ? d[0] : "");
        data.put("picAddr", d != null ? d[1] : "");
        return ok("data", data);
    }

    private synchronized Object saveDiary(HealthServer.Request req) {
        Care c = care(req);
        if (c == null) return fail(-1, "plan not started");
        String content = req.get("content");
        if (content == null || content.isEmpty()) return fail(-1, "the diary is empty");
        String pic = req.get("picAddr");
        c.diaries.put(day(req, c), new String[]{content, pic != null ? pic : ""});
        return ok();
    }

    /** A day's bonus for a task that is done, once. */
    private synchronized Object bonus(HealthServer.Request req) {
        Care c = care(req);
        if (c == null) return fail(-1, "plan not started");
        int task = req.getInt("subSchemeId", 0);
        int day = day(req, c);
        if (!taskDone(c, task, day)) return fail(-1, "the task is not done");
        if (!c.bonuses.add(day + "/" + task)) return fail(-1, "bonus already taken");
        req.user.score += TASK_BONUS;
        return ok();
    }

    /** A stage's summary: how many days each task was done. */
    private synchronized Object stageConclusion(HealthServer.Request req) {
        Care c = care(req);
        if (c == null) return fail(-1, "plan not started");
        int stage = req.getInt("stageId", 0);
        if (stage < 1 || stage > STAGES.length) return fail(-1, "unknown stage");
        int eat = 0, sport = 0;
        for (int d = 1; d <= c.currDay(); d++) {
            if (taskDone(c, MEALS_TASK, d)) eat++;
            if (taskDone(c, SPORT_TASK, d)) sport++;
        }
        return ok("data", map("schemeId", req.getInt("schemeId", 0), "stageId", stage, "stageTarget", STAGE_TARGETS[stage - 1],
                "stageSuggest", "Keep your screen at eye height.", "startDay", c.currDay(),
                "list", Arrays.asList(map("subType", 1, "subSetName", "Meals", "completeDays", eat),
                        map("subType", 2, "subSetName", "Walk", "completeDays", 0),
                        map("subType", 4, "subSetName", "Exercise", "completeDays", sport))));
    }

    /** Unlocks the stage after the current one; the current stage's days end today. */
    private synchronized Object unlockStage(HealthServer.Request req) {
        Care c = care(req);
        if (c == null) return fail(-1, "plan not started");
        if (req.getInt("stageId", 0) != c.stage || c.stage >= STAGES.length) return fail(-1, "stage cannot be unlocked");
        int before = 0;
        for (int i = 0; i < c.stage - 1; i++) before += c.stageDays[i];
        c.stageDays[c.stage - 1] = Math.max(0, c.currDay() - 1 - before);
        c.stage++;
        return ok();
    }

    /** Tips: an article (type 2, a web page) and an exercise (type 3, played in the player). */
    private Object suggest(HealthServer.Request req) {
        if (scheme(req) == null) return fail(-1, "unknown plan");
        return ok("data", Arrays.asList(map("type", 2, "sportId", 21, "icon", "", "name", "Why posture matters"),
                map("type", 3, "sportId", MediaApi.SPORTS[1][0], "icon", "", "name", MediaApi.SPORTS[1][1])));
    }

    private synchronized Object sportRecord(HealthServer.Request req) {
        Care c = care(req);
        if (c == null) return fail(-1, "plan not started");
        c.sportDays.add(day(req, c));
        return ok();
    }

    /** One second of a 440 Hz tone, 8 kHz 8-bit mono WAV. */
    static byte[] tone() {
        int n = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(n).putInt(n).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / n)));
        }
        return b.array();
    }

    /** A 120x120 GIF of coloured noise, large enough for the app's size check on GIFs. */
    static byte[] gif() throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Random r = new Random(1);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) img.setRGB(x, y, r.nextInt(0xFFFFFF));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "gif", out);
        return out.toByteArray();
    }

    private synchronized Object schemePage(HealthServer.Request req) {
        PlanApi.Scheme scheme = scheme(req);
        if (scheme == null) return fail(-1, "unknown plan");
        UserScheme us = of(req.user, scheme.id);
        List<Object> subs = new ArrayList<>();
        for (SubScheme s : subSchemes) {
            if (us.conclusionId > 0 && s.scheme == scheme.id) {
                subs.add(map("subSchemeId", s.id, "subSchemeName", s.name, "level", s.level,
                        "isSubscribe", us.subscribed.contains(s.id) ? 1 : 0, "days", 0, "iconAddr", ""));
            }
        }
        return ok("data", map("name", scheme.name, "desc1", us.conclusionId > 0 ? CONCLUSIONS[us.conclusionId - 1][0] : "",
                "picAddr", "", "tieBaUnreadCount", 0, "isTest", us.conclusionId > 0 ? 1 : 0,
                "userSchemeId", req.getInt("schemeId", 0), "homeSubSchemeList", subs));
    }

    /** Records the answer to the last id in qids; on the last question concludes, else sends the next unasked one. */
    private synchronized Object question(HealthServer.Request req) {
        if (scheme(req) == null) return fail(-1, "unknown plan");
        UserScheme us = of(req.user, req.getInt("schemeId", 0));
        List<Integer> asked = new ArrayList<>();
        for (String id : (req.has("qids") ? req.get("qids") : "").split("-")) {
            if (!id.isEmpty()) asked.add(Integer.parseInt(id));
        }
        if (asked.isEmpty()) {
            us.answers.clear();
        } else {
            us.answers.keySet().retainAll(asked);
            us.answers.put(asked.get(asked.size() - 1), req.getInt("currentQueAns", 0));
        }
        if (req.getInt("isLast", 0) == 1) {
            int yes = 0;
            for (int a : us.answers.values()) yes += a;
            us.conclusionId = yes <= 1 ? 1 : yes <= 3 ? 2 : 3;
            return ok("data", new ArrayList<>());
        }
        for (int qid = 1; qid <= QUESTIONS.length; qid++) {
            if (!asked.contains(qid)) {
                return ok("data", Arrays.asList(map("questionId", qid, "content", QUESTIONS[qid - 1])));
            }
        }
        return fail(-1, "no more questions");
    }

    private synchronized Object conclusion(HealthServer.Request req) {
        UserScheme us = of(req.user, req.getInt("schemeId", 0));
        if (us.conclusionId == 0) {
            return fail(-1, "quiz not taken");
        }
        String[] c = CONCLUSIONS[us.conclusionId - 1];
        return ok("data", map("conclusionId", us.conclusionId, "hasAchieved", us.achieved ? 1 : 0,
                "title", c[0], "content", c[1]));
    }

    /** Every sub-scheme; those recommended for the conclusion (or already chosen) come checked. */
    private synchronized Object subByConclusion(HealthServer.Request req) {
        int scheme = req.getInt("schemeId", 0);
        UserScheme us = of(req.user, scheme);
        int conclusion = req.getInt("conclusionId", 0);
        List<Object> list = new ArrayList<>();
        for (SubScheme s : subSchemes) {
            if (s.scheme != scheme) continue;
            boolean chosen = us.achieved ? us.subscribed.contains(s.id) : s.level <= conclusion;
            list.add(map("id", s.id, "name", s.name, "desc1", s.desc, "isChoosed", chosen));
        }
        return ok("data", list);
    }

    /** operateType 4 submits the first choice (with a bonus), 5 replaces it. */
    private synchronized Object updateSubScheme(HealthServer.Request req) {
        JsonObject data = gson.fromJson(req.get("data"), JsonObject.class);
        if (data == null || !data.has("list")) {
            return fail(-1, "no data");
        }
        int scheme = data.get("parentSchemeId").getAsInt();
        UserScheme us = of(req.user, scheme);
        if (us.conclusionId == 0) {
            return fail(-1, "quiz not taken");
        }
        Set<Integer> chosen = new LinkedHashSet<>();
        for (JsonElement e : data.getAsJsonArray("list")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            SubScheme sub = subScheme(id);
            if (sub == null || sub.scheme != scheme) return fail(-1, "unknown sub-scheme " + id);
            chosen.add(id);
        }
        if (chosen.isEmpty()) {
            return fail(-1, "nothing chosen");
        }
        boolean first = !us.achieved;
        us.subscribed.clear();
        us.subscribed.addAll(chosen);
        us.achieved = true;
        if (first) req.user.score += CHOOSE_BONUS;
        return ok("data", map("status", first, "score", first ? CHOOSE_BONUS : 0));
    }
}
