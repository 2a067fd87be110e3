// Stand-in for the app's backend: the Hai box modules. The catalogue (ids 1-8, the modules
// ModelView opens) in three groups; each user's subscribed modules in their order; a module's home
// page with the number of users subscribed to it.
package stubs.server;

import static stubs.server.HealthServer.fail;
import static stubs.server.HealthServer.map;
import static stubs.server.HealthServer.ok;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ModuleApi {

    private static final String HAI = "/CloudHealth/req/mobile/common/haimodule/hai-module!";
    // GetListModelArg, GetListUserModelArg, GetSubscriptionModelArg and GetModelHomePageDetailArg name these paths.
    static final String LIST = HAI + "listModel.action";
    static final String LIST_USER = HAI + "listUserModel.action";
    static final String SUBSCRIBE = HAI + "subscriptionModel.action";
    static final String HOME_PAGE = HAI + "modelHomePage.action";

    private static final String[] NAMES = {"Self-test", "Self-check", "Health news", "Medication helper",
            "Calorie counter", "Illnesses", "Habits", "Sudoku"};
    private static final String[] GROUPS = {"Tools", "Knowledge", "Fun"};
    /** Group of module id i+1. */
    private static final int[] GROUP_OF = {0, 0, 1, 1, 0, 1, 2, 2};

    /** User id -> subscribed module ids in their order. */
    private final Map<Integer, List<Integer>> subscribed = new HashMap<>();

    private ModuleApi() {
    }

    static void register(HealthServer server) {
        ModuleApi api = new ModuleApi();
        server.routeUser(LIST, api::list);
        server.routeUser(LIST_USER, req -> ok("data", api.userModels(req.user.id)));
        server.routeUser(SUBSCRIBE, api::subscribe);
        server.routeUser(HOME_PAGE, api::homePage);
    }

    private List<Integer> mine(int userId) {
        return subscribed.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    private static Map<String, Object> module(int id) {
        return map("id", id, "modelId", id, "modelName", NAMES[id - 1], "note", NAMES[id - 1] + " module",
                "picAddr", "", "classify", GROUP_OF[id - 1] + 1, "classifyName", GROUPS[GROUP_OF[id - 1]]);
    }

    private Object list(HealthServer.Request req) {
        List<Object> groups = new ArrayList<>();
        for (int g = 0; g < GROUPS.length; g++) {
            List<Object> models = new ArrayList<>();
            for (int id = 1; id <= NAMES.length; id++) {
                if (GROUP_OF[id - 1] == g) {
                    Map<String, Object> m = module(id);
                    m.put("isAdd", mine(req.user.id).contains(id) ? 1 : 0);
                    models.add(m);
                }
            }
            groups.add(map("classifyName", GROUPS[g], "modelList", models));
        }
        return ok("data", groups);
    }

    private List<Object> userModels(int userId) {
        List<Object> models = new ArrayList<>();
        for (int id : mine(userId)) {
            models.add(module(id));
        }
        return models;
    }

    /** subscriptionModelList is "id-order,id-order,..." (DragAdapter.getModelOrderStr); it replaces the user's list. */
    private Object subscribe(HealthServer.Request req) {
        String list = req.get("subscriptionModelList");
        TreeMap<Integer, Integer> byOrder = new TreeMap<>();
        for (String pair : list == null || list.isEmpty() ? new String[0] : list.split(",")) {
            String[] p = pair.split("-");
            int id;
            try {
                id = Integer.parseInt(p[0].trim());
                byOrder.put(Integer.parseInt(p[1].trim()), id);
            } catch (RuntimeException e) {
                return fail(-1, "bad module list: " + list);
            }
            if (id < 1 || id > NAMES.length) {
                return fail(-1, "no module " + id);
            }
        }
        mine(req.user.id).clear();
        mine(req.user.id).addAll(byOrder.values());
        return ok();
    }

    private Object homePage(HealthServer.Request req) {
        int id = req.getInt("modelId", 0);
        if (id < 1 || id > NAMES.length) {
            return fail(-1, "no module " + id);
        }
        int subscribers = 0;
        for (List<Integer> ids : subscribed.values()) {
            if (ids.contains(id)) subscribers++;
        }
        Map<String, Object> data = module(id);
        data.put("subscribeNum", subscribers);
        data.put("hasWeibo", true);
        data.put("backgroundAddr", "");
        return ok("data", data);
    }
}
