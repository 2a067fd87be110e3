// Stand-in for the app's backend: the sudoku puzzles of module 8. Each user's next game is built
// from a valid solved grid (digits relabelled by the game number) with about a third of its
// squares given, so every puzzle has a solution and consecutive games differ.
package stubs.server;

import static stubs.server.HealthServer.ok;

import java.util.HashMap;
import java.util.Map;

final class SudokuApi {

    // SudouArg names this path.
    static final String GET_SUDOKU = "/CloudHealth/req/mobile/common/game/sudoku!getSudoku.action";

    private final Map<Integer, Integer> games = new HashMap<>();

    private SudokuApi() {
    }

    static void register(HealthServer server) {
        SudokuApi api = new SudokuApi();
        server.routeUser(GET_SUDOKU, req -> ok("data", api.puzzle(api.nextGame(req.user.id))));
    }

    private int nextGame(int userId) {
        int game = games.getOrDefault(userId, 0);
        games.put(userId, game + 1);
        return game;
    }

    /** The solved grid's square (r, c) relabelled by the game number, or 0 where it is left open. */
    static String puzzle(int game) {
        StringBuilder data = new StringBuilder();
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 9; c++) {
                int solved = (r * 3 + r / 3 + c) % 9;
                boolean given = (r * 2 + c + (r / 3) * (c / 3) + game) % 3 == 0;
                data.append(given ? (solved + game) % 9 + 1 : 0);
            }
        }
        return data.toString();
    }
}
