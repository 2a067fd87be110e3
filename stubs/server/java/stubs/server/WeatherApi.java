// Stand-in for the weather service LBSServer asks (the system property health.weatherHost points
// it here): GET /iframe/index/w_cl.php?city=<name> answers the forecast kept for that city, three
// days, in the script form and gb2312 encoding LBSServer parses.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class WeatherApi {

    static final String PATH = "/iframe/index/w_cl.php";

    /** One day: condition (s1), high and low temperature (t1, t2), wind direction (d1). */
    static final class Day {
        final String condition, high, low, wind;

        Day(String condition, String high, String low, String wind) {
            this.condition = condition;
            this.high = high;
            this.low = low;
            this.wind = wind;
        }
    }

    private final Map<String, List<Day>> forecasts = new HashMap<>();

    private WeatherApi() {
    }

    static WeatherApi register(HealthServer server) {
        WeatherApi api = new WeatherApi();
        server.context(PATH, api::forecast);
        return api;
    }

    synchronized void setForecast(String city, List<Day> days) {
        forecasts.put(city, days);
    }

    private void forecast(HttpExchange ex) throws IOException {
        try {
            String city = null;
            String query = ex.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("city=")) city = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
            }
            List<Day> days;
            synchronized (this) {
                days = forecasts.get(city);
            }
            if (days == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            StringBuilder js = new StringBuilder("(function(){var w = {};w=[");
            for (int i = 0; i < days.size(); i++) {
                Day d = days.get(i);
                js.append(i == 0 ? "" : ",").append("{s1:'").append(d.condition).append("',t1:'").append(d.high)
                        .append("',t2:'").append(d.low).append("',d1:'").append(d.wind).append("'}");
            }
            js.append("];})()");
            byte[] body = js.toString().getBytes(Charset.forName("GB2312"));
            ex.getResponseHeaders().set("Content-Type", "application/javascript;charset=gb2312");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }
}
