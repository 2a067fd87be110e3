// Stand-in for the app's backend: the senior (spine) scheme endpoints of the in-memory server -
// scheme page and introduction, the quiz and its conclusion, and the sub-schemes chosen from it.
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

    /** Beans given for a day's first check-in of a sub-scheme. */
    static final int SIGN_BONUS = 5;
    /** The senior scheme whose sub-schemes these are. */
    static final int SENIOR_SCHEME = 1;

    /** Beans given for the first sub-scheme choice of a scheme. */
    static final int CHOOSE_BONUS = 10;

    /** One sub-scheme of the catalog; level is the conclusion from which it is recommended. */
    static final class SubScheme {
        final int id, level;
        final String name, desc;

        SubScheme(int id, int level, String name, String desc) {
            this.id = id;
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
    final List<SubScheme> subSchemes = Arrays.asList(
            new SubScheme(11, 1, "Neck stretch", "Five minutes of gentle stretching"),
            new SubScheme(12, 2, "Shoulder release", "Loosens the shoulders and upper back"),
            new SubScheme(13, 3, "Posture training", "Builds the muscles that hold the head"));

    private final HealthServer server;
    private final Gson gson = new Gson();
    private final Map<String, UserScheme> state = new HashMap<>();
    private final List<Sign> signs = new ArrayList<>();
    /** Action media, made here: the "video" is a one-second tone (WAV), as no video encoder is at hand. */
    private String videoUrl, gifUrl;

    private SpineApi(HealthServer server) {
        this.server = server;
    }

    static SpineApi register(HealthServer server) {
        SpineApi api = new SpineApi(server);
        server.route(SCHEME_DETAIL, api::schemeDetail);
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

    SubScheme subScheme(int id) {
        for (SubScheme s : subSchemes) {
            if (s.id == id) return s;
        }
        return null;
    }

    private Object schemeDetail(HealthServer.Request req) {
        return ok("data", map("name", SCHEME_NAME, "picAddr", "",
                "content", "The cervical spine carries the head; long hours bent over a desk or a phone strain it."));
    }

    /** A sub-scheme's actions: a video (type 3) and a GIF (type 2). */
    private Object actions(HealthServer.Request req) {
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
        return ok("data", map("parts", "Neck and shoulders", "disease", SCHEME_NAME, "levels", s.level,
                "picAddr", "", "days", days.size(), "isOver", days.contains(LocalDate.now()) ? 1 : 0,
                "isSubscribe", of(req.user, SENIOR_SCHEME).subscribed.contains(s.id) ? 1 : 0));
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
        if (!of(req.user, SENIOR_SCHEME).subscribed.contains(id)) {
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
     * quitting the senior scheme drops it with its quiz.
     */
    private synchronized Object startOrQuit(HealthServer.Request req) {
        int id = req.getInt("schemeId", 0);
        int op = req.getInt("operateType", 0);
        if (op < 1 || op > 3) {
            return fail(-1, "unknown operateType");
        }
        if (subScheme(id) != null) {
            Set<Integer> subs = of(req.user, SENIOR_SCHEME).subscribed;
            if (op == 1) subs.add(id);
            else subs.remove(id);
        } else if (id == SENIOR_SCHEME && op == 2) {
            state.remove(req.user.id + "/" + id);
        } else {
            return fail(-1, "unknown plan");
        }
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
        UserScheme us = of(req.user, req.getInt("schemeId", 0));
        List<Object> subs = new ArrayList<>();
        for (SubScheme s : subSchemes) {
            if (us.conclusionId > 0) {
                subs.add(map("subSchemeId", s.id, "subSchemeName", s.name, "level", s.level,
                        "isSubscribe", us.subscribed.contains(s.id) ? 1 : 0, "days", 0, "iconAddr", ""));
            }
        }
        return ok("data", map("name", SCHEME_NAME, "desc1", us.conclusionId > 0 ? CONCLUSIONS[us.conclusionId - 1][0] : "",
                "picAddr", "", "tieBaUnreadCount", 0, "isTest", us.conclusionId > 0 ? 1 : 0,
                "userSchemeId", req.getInt("schemeId", 0), "homeSubSchemeList", subs));
    }

    /** Records the answer to the last id in qids; on the last question concludes, else sends the next unasked one. */
    private synchronized Object question(HealthServer.Request req) {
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
        UserScheme us = of(req.user, req.getInt("schemeId", 0));
        int conclusion = req.getInt("conclusionId", 0);
        List<Object> list = new ArrayList<>();
        for (SubScheme s : subSchemes) {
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
        UserScheme us = of(req.user, data.get("parentSchemeId").getAsInt());
        if (us.conclusionId == 0) {
            return fail(-1, "quiz not taken");
        }
        Set<Integer> chosen = new LinkedHashSet<>();
        for (JsonElement e : data.getAsJsonArray("list")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            if (subScheme(id) == null) return fail(-1, "unknown sub-scheme " + id);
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
