// Stand-in for the app's backend: the in-app web pages under /CloudHealth/web/ (GET). Each page
// listed in web/pages.properties is web/page.html with its title and path filled in.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

final class WebApi {

    static final String WEB = "/CloudHealth/web/";

    private final Properties pages = new Properties();
    private final String template;

    private WebApi() throws IOException {
        try (InputStream in = WebApi.class.getResourceAsStream("web/pages.properties")) {
            pages.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        try (InputStream in = WebApi.class.getResourceAsStream("web/page.html")) {
            template = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void register(HealthServer server) throws IOException {
        WebApi api = new WebApi();
        server.context(WEB, api::page);
    }

    private void page(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(WEB.length());
            String title = pages.getProperty(path);
            if (title == null || !"GET".equals(ex.getRequestMethod())) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = template.replace("{{title}}", title).replace("{{path}}", WEB + path)
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } finally {
            ex.close();
        }
    }
}
