/*
 * Stand-in for the remote NSI service that the service's IasbpClient calls (stubs/iasbp-nsi).
 * It answers POST /rest/nsi/employees_by_name with the employees of employees.tsv beside it
 * (id, fio and show_as, one a line, separated by tabs) whose fio contains string_to_search,
 * ignoring case, at most limit of them. JDK only; from the project's root:
 *
 *     java stubs/iasbp-nsi/NsiServer.java [port]
 *
 * The port is 8081 by default, the one that application.yml names for the service id iasbp-nsi.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NsiServer {

    private static final Path DATA = Path.of("stubs", "iasbp-nsi", "employees.tsv");

    private static final Pattern LIMIT = Pattern.compile("\"limit\"\\s*:\\s*(\\d+)");

    private static final Pattern SEARCH = Pattern.compile("\"string_to_search\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/rest/nsi/employees_by_name", NsiServer::employeesByName);
        server.start();
        System.out.println("NSI stand-in on http://localhost:" + port);
    }

    private static void employeesByName(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, "");
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher limitMatcher = LIMIT.matcher(body);
        int limit = limitMatcher.find() ? Integer.parseInt(limitMatcher.group(1)) : Integer.MAX_VALUE;
        Matcher searchMatcher = SEARCH.matcher(body);
        String search = searchMatcher.find() ? unescape(searchMatcher.group(1)).toLowerCase(Locale.ROOT) : "";

        StringJoiner employees = new StringJoiner(",", "[", "]");
        List<String> lines = Files.readAllLines(DATA, StandardCharsets.UTF_8);
        int found = 0;
        for (String line : lines) {
            String[] employee = line.split("\t");
            if (found < limit && employee.length == 3 && employee[1].toLowerCase(Locale.ROOT).contains(search)) {
                employees.add(String.format("{\"id\":%s,\"fio\":%s,\"show_as\":%s}",
                        quote(employee[0]), quote(employee[1]), quote(employee[2])));
                found++;
            }
        }
        answer(exchange, 200, employees.toString());
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The text of a JSON string, its escapes resolved.
     */
    private static String unescape(String text) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '\\') {
                result.append(c);
                continue;
            }
            char escaped = text.charAt(++i);
            if (escaped == 'u') {
                result.append((char) Integer.parseInt(text.substring(i + 1, i + 5), 16));
                i += 4;
            } else {
                int simple = "bfnrt".indexOf(escaped);
                result.append(simple >= 0 ? "\b\f\n\r\t".charAt(simple) : escaped);
            }
        }
        return result.toString();
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
