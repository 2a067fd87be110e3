// Stand-in for the app's backend: the habit endpoints (habit list, habits with alarm clocks, create,
// subscribe and alarms, sign in and undo, unsubscribe, change check, share) of the in-memory server.
package stubs.server;

import com.google.gson.Gson;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.HealthServer.fail;
import static stubs.server.HealthServer.map;
import static stubs.server.HealthServer.ok;

public final class HabitApi {

    private static final String HABIT = "/CloudHealth/req/mobile/common/habit/habit!";
    private static final String SIGN = "/CloudHealth/req/mobile/common/habit/sign!";
    static final String USER_HABIT_LIST = HABIT + "getUserHabitList.action";
    static final String HABITS = HABIT + "getUserHabitAlarmClock.action";
    static final String CREATE = HABIT + "createHabitNew.action";
    static final String SET_UP = HABIT + "setUpHabitNew.action";
    static final String ADD_ALARM = HABIT + "setUpHabit.action";
    static final String UPDATE_ALARM = HABIT + "updateUserHabitAlarmClock.action";
    static final String DELETE_ALARM = HABIT + "delUserHabitAlarmClock.action";
    static final String DELETE_HABIT = HABIT + "deleteHabit.action";
    static final String LOAD_PAGE = HABIT + "loadHabitPage.action";
    static final String SIGN_DAYS = SIGN + "getSignDays.action";
    static final String SIGN_HABIT = SIGN + "signHabit.action";
    static final String UNSIGN_HABIT = SIGN + "unSignHabit.action";
    static final String DELETE_HISTORY = SIGN + "deleteUserSign.action";
    static final String CHANGED = "/CloudHealth/req/mobile/common/habit/habit-alteration!isUpdateHabitList.action";
    static final String SHARE_TO_FANS = "/CloudHealth/req/mobile/common/haimodule/hai-module!shareToMyFans.action";
    /** Beans for the first sign-in of a day and for subscribing to a habit. */
    static final int SIGN_SCORE = 5, SUBSCRIBE_SCORE = 10;

    /** A habit of the catalogue; custom habits are added by the user who creates them. */
    static final class Habit {
        final int id;
        final String name;
        String iconUrl;
        final Set<Integer> subscribers = new HashSet<>();

        Habit(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** One alarm clock, in the fields of GetHabitsAck.ClockInfo. */
    static final class Clock {
        int clockId, hour, minute, status;
        String weeks;
    }

    /** A user's subscription to a habit: note, clocks and the days signed. */
    static final class Subscription {
        final Habit habit;
        String note;
        List<Clock> clocks = new ArrayList<>();
        final Set<LocalDate> signDays = new HashSet<>();
        final Set<LocalDate> rewardDays = new HashSet<>();

        Subscription(Habit habit) {
            this.habit = habit;
        }
    }

    private final Gson gson = new Gson();
    final Map<Integer, Habit> habits = new LinkedHashMap<>();
    /** user id -> habit id -> subscription, in subscribe order. */
    final Map<Integer, Map<Integer, Subscription>> subscriptions = new HashMap<>();
    /** user id -> time the user's habits or clocks last changed. */
    private final Map<Integer, Long> changed = new HashMap<>();
    private int nextHabitId = 1, nextClockId = 1;

    private HabitApi() {
    }

    static HabitApi register(HealthServer server) {
        HabitApi api = new HabitApi();
        server.routeUser(USER_HABIT_LIST, api::userHabitList);
        server.routeUser(HABITS, api::habitsWithClocks);
        server.routeUser(CREATE, api::create);
        server.routeUser(SET_UP, api::setUp);
        server.routeUser(ADD_ALARM, api::addAlarm);
        server.routeUser(UPDATE_ALARM, api::updateAlarm);
        server.routeUser(DELETE_ALARM, api::deleteAlarm);
        server.routeUser(DELETE_HABIT, api::unsubscribe);
        server.routeUser(DELETE_HISTORY, api::unsubscribe);
        server.routeUser(LOAD_PAGE, api::loadPage);
        server.routeUser(SIGN_DAYS, api::signDays);
        server.routeUser(SIGN_HABIT, req -> api.sign(req, true));
        server.routeUser(UNSIGN_HABIT, req -> api.sign(req, false));
        server.routeUser(CHANGED, api::changed);
        server.routeUser(SHARE_TO_FANS, api::share);
        return api;
    }

    /** Marks a subscribed habit done on an earlier day (the app signs in today only). */
    public synchronized void signOn(User u, int habitId, LocalDate day) {
        of(u).get(habitId).signDays.add(day);
    }

    private Map<Integer, Subscription> of(User u) {
        return subscriptions.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
    }

    private void touch(User u) {
        long now = System.currentTimeMillis();
        changed.put(u.id, Math.max(now, changed.getOrDefault(u.id, 0L) + 1));
    }

    private Subscription subscribe(User u, Habit h) {
        h.subscribers.add(u.id);
        touch(u);
        return of(u).computeIfAbsent(h.id, k -> new Subscription(h));
    }

    private static Map<String, Object> clockJson(Clock c) {
        return map("clockId", c.clockId, "hour", c.hour, "minute", c.minute, "status", c.status, "weeks", c.weeks);
    }

    /** Clocks from the app's ClockInfo JSON; a clock without an id gets a new one. */
    private List<Clock> clocks(List<Clock> given) {
        List<Clock> list = new ArrayList<>();
        if (given != null) {
            for (Clock c : given) {
                if (c.clockId == 0) {
                    c.clockId = nextClockId++;
                }
                if (c.weeks == null || c.weeks.length() != 7) {
                    c.weeks = "1111111";
                }
                list.add(c);
            }
        }
        return list;
    }

    private static int continueDays(Subscription s) {
        LocalDate day = LocalDate.now();
        if (!s.signDays.contains(day)) {
            day = day.minusDays(1);
        }
        int n = 0;
        while (s.signDays.contains(day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    /** The habits on the day asked, counted back from today (day=1 is yesterday), with that day's done flags. */
    private Object userHabitList(HealthServer.Request req) {
        LocalDate day = LocalDate.now().minusDays(req.getInt("day", 0));
        List<Object> list = new ArrayList<>();
        for (Subscription s : of(req.user).values()) {
            list.add(map("habitId", s.habit.id, "habitName", s.habit.name, "habitIconUrl", s.habit.iconUrl,
                    "hasClock", s.clocks.isEmpty() ? 0 : 1, "flag", s.signDays.contains(day),
                    "subscribeNum", s.habit.subscribers.size(), "dummyNum", 0, "totalDay", s.signDays.size()));
        }
        return ok("data", list, "day", day.toString(), "week", day.getDayOfWeek().toString());
    }

    private Object habitsWithClocks(HealthServer.Request req) {
        List<Object> list = new ArrayList<>();
        for (Subscription s : of(req.user).values()) {
            List<Object> clocks = new ArrayList<>();
            for (Clock c : s.clocks) {
                clocks.add(clockJson(c));
            }
            list.add(map("habitId", s.habit.id, "habitName", s.habit.name, "habitIconUrl", s.habit.iconUrl,
                    "isSign", s.signDays.contains(LocalDate.now()) ? 1 : 0, "dummyNum", 0,
                    "subscribeNum", s.habit.subscribers.size(), "clockList", clocks));
        }
        return ok("data", list);
    }

    /** NewHabitInfo (habitName, habitNote, clockList) in the "data" field. */
    static final class NewHabit {
        String habitName, habitNote;
        List<Clock> clockList;
    }

    private Object create(HealthServer.Request req) {
        NewHabit info = req.has("data") ? gson.fromJson(req.get("data"), NewHabit.class) : null;
        if (info == null || info.habitName == null || info.habitName.trim().isEmpty()) {
            return fail(-1, "habit name is empty");
        }
        Habit h = new Habit(nextHabitId++, info.habitName.trim());
        habits.put(h.id, h);
        Subscription s = subscribe(req.user, h);
        s.note = info.habitNote;
        s.clocks = clocks(info.clockList);
        return ok("data", map("id", h.id));
    }

    /** HabitObj (habitId, clockList) in "data": subscribes if needed and replaces the clocks. */
    static final class HabitObj {
        int habitId;
        List<Clock> clockList;
    }

    private Object setUp(HealthServer.Request req) {
        HabitObj obj = req.has("data") ? gson.fromJson(req.get("data"), HabitObj.class) : null;
        Habit h = obj == null ? null : habits.get(obj.habitId);
        if (h == null) {
            return fail(-1, "no such habit");
        }
        boolean isNew = !of(req.user).containsKey(h.id);
        Subscription s = subscribe(req.user, h);
        s.clocks = clocks(obj.clockList);
        if (isNew) {
            req.user.score += SUBSCRIBE_SCORE;
        }
        return ok("data", map("status", isNew, "score", isNew ? SUBSCRIBE_SCORE : 0));
    }

    private Clock clockFrom(HealthServer.Request req, Clock c) {
        c.hour = req.getInt("hour", c.hour);
        c.minute = req.getInt("minute", c.minute);
        c.status = req.getInt("status", c.status);
        c.weeks = req.has("weeks") ? req.get("weeks") : c.weeks;
        return c;
    }

    private Object addAlarm(HealthServer.Request req) {
        Habit h = habits.get(req.getInt("habitId", 0));
        if (h == null) {
            return fail(-1, "no such habit");
        }
        Subscription s = subscribe(req.user, h);
        s.clocks.addAll(clocks(List.of(clockFrom(req, new Clock()))));
        return ok();
    }

    private Clock findClock(User u, int clockId) {
        for (Subscription s : of(u).values()) {
            for (Clock c : s.clocks) {
                if (c.clockId == clockId) {
                    return c;
                }
            }
        }
        return null;
    }

    private Object updateAlarm(HealthServer.Request req) {
        Clock c = findClock(req.user, req.getInt("clockId", 0));
        if (c == null) {
            return fail(-1, "no such alarm");
        }
        clockFrom(req, c);
        touch(req.user);
        return ok();
    }

    private Object deleteAlarm(HealthServer.Request req) {
        Clock c = findClock(req.user, req.getInt("clockId", 0));
        if (c == null) {
            return fail(-1, "no such alarm");
        }
        for (Subscription s : of(req.user).values()) {
            s.clocks.remove(c);
        }
        touch(req.user);
        return ok();
    }

    /** Unsubscribes: the habit leaves the user's list with its clocks and sign history. */
    private Object unsubscribe(HealthServer.Request req) {
        Subscription s = of(req.user).remove(req.getInt("habitId", 0));
        if (s == null) {
            return fail(-1, "habit not subscribed");
        }
        s.habit.subscribers.remove(req.user.id);
        touch(req.user);
        return ok();
    }

    private Object loadPage(HealthServer.Request req) {
        List<Object> list = new ArrayList<>();
        for (Subscription s : of(req.user).values()) {
            for (Clock c : s.clocks) {
                list.add(map("habitId", s.habit.id, "hour", c.hour, "minute", c.minute, "habitIconUrl", s.habit.iconUrl,
                        "weeks", c.weeks, "habitName", s.habit.name, "status", c.status,
                        "done", s.signDays.contains(LocalDate.now())));
            }
        }
        return ok("data", map("userHabitList", list, "subsciptionCount", of(req.user).size(), "synopsis", null));
    }

    private Object signDays(HealthServer.Request req) {
        Habit h = habits.get(req.getInt("habitId", 0));
        if (h == null) {
            return fail(-1, "no such habit");
        }
        Subscription s = of(req.user).get(h.id);
        return ok("data", map("habitName", h.name, "habitIconUrl", h.iconUrl, "habitNote", s == null ? null : s.note,
                "continueDay", s == null ? 0 : continueDays(s), "totalDay", s == null ? 0 : s.signDays.size(),
                "dummyNum", 0, "signStatus", s != null && s.signDays.contains(LocalDate.now()) ? 1 : 0,
                "subscribeStatus", s == null ? 0 : 1, "subscribeNum", h.subscribers.size()));
    }

    /** Signs today in (or undoes it); the first sign-in of a day earns beans. */
    private Object sign(HealthServer.Request req, boolean sign) {
        Subscription s = of(req.user).get(req.getInt("habitId", 0));
        if (s == null) {
            return fail(-1, "habit not subscribed");
        }
        LocalDate today = LocalDate.now();
        if (!sign) {
            return s.signDays.remove(today) ? ok() : fail(-1, "not signed today");
        }
        if (!s.signDays.add(today)) {
            return fail(-1, "already signed today");
        }
        boolean reward = s.rewardDays.add(today);
        if (reward) {
            req.user.score += SIGN_SCORE;
        }
        return ok("data", map("status", reward, "score", reward ? SIGN_SCORE : 0));
    }

    private Object changed(HealthServer.Request req) {
        long last = changed.getOrDefault(req.user.id, 0L);
        long since = req.has("lastUpdateTime") ? Long.parseLong(req.get("lastUpdateTime")) : 0L;
        return ok("isUpdate", last > since ? 1 : 0, "lastUpdateTime", last);
    }

    private Object share(HealthServer.Request req) {
        return habits.containsKey(req.getInt("modelId", 0)) ? ok() : fail(-1, "no such habit");
    }
}
