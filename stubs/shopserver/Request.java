// Stand-in for the shop's server: one parsed request. The body is read as a urlencoded form
// (k=v&k=v; keys as sent, values URL-decoded) whatever the Content-Type says, except a
// multipart/form-data body, which is split into its text parts and file parts.
package shopserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Request {
    private static final Pattern INDEXED = Pattern.compile("(.+)\\[(\\d+)]");
    private static final Pattern PART_NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");

    final String path;
    final String remoteIp;
    private final String baseUrl;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, List<String>> emptyIndexLists = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private Request(String path, String remoteIp, String baseUrl) {
        this.path = path;
        this.remoteIp = remoteIp;
        this.baseUrl = baseUrl;
    }

    static Request read(HttpExchange exchange, String fallbackBaseUrl) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = host == null || host.isBlank() ? fallbackBaseUrl : "http://" + host;
        Request request = new Request(exchange.getRequestURI().getPath(),
                exchange.getRemoteAddress().getAddress().getHostAddress(), base);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            request.readForm(query);
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = contentType == null ? null : BOUNDARY.matcher(contentType);
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data") && boundary.find()) {
            request.readMultipart(body, boundary.group(1));
        } else {
            request.readForm(new String(body, StandardCharsets.UTF_8));
        }
        return request;
    }

    /** The value of a field, or null when absent. */
    String get(String name) {
        return params.get(name);
    }

    String get(String name, String fallback) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** The value of a field that must be present and not blank. */
    String required(String name) {
        String value = params.get(name);
        if (value == null || value.isBlank()) {
            throw Api.fail(Api.INVALID, "Missing " + name);
        }
        return value.trim();
    }

    /** The values of name[0], name[1], ... in index order, followed by those of name[]. */
    List<String> list(String name) {
        TreeMap<Integer, String> indexed = new TreeMap<>();
        params.forEach((key, value) -> {
            Matcher m = INDEXED.matcher(key);
            if (m.matches() && m.group(1).equals(name)) {
                indexed.put(Integer.valueOf(m.group(2)), value);
            }
        });
        List<String> values = new ArrayList<>(indexed.values());
        values.addAll(emptyIndexLists.getOrDefault(name, List.of()));
        return values;
    }

    /** A positive page number or size, or the fallback when the field is absent. */
    int positive(String name, int fallback) {
        String value = get(name, null);
        if (value == null) {
            return fallback;
        }
        try {
            int number = Integer.parseInt(value.trim());
            if (number > 0) {
                return number;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw Api.fail(Api.INVALID, name + " must be a positive whole number");
    }

    byte[] file(String name) {
        return files.get(name);
    }

    /** An absolute URL on this server, as the client addressed it. */
    String url(String path) {
        return baseUrl + path;
    }

    private void readForm(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            put(key, value);
        }
    }

    private void put(String key, String value) {
        if (key.endsWith("[]")) {
            emptyIndexLists.computeIfAbsent(key.substring(0, key.length() - 2), k -> new ArrayList<>()).add(value);
        } else {
            params.put(key, value);
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text; // a stray % in a raw key: keep it as sent
        }
    }

    /** Parts are "--boundary CRLF headers CRLF CRLF content CRLF", ended by "--boundary--". */
    private void readMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int partStart = at + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                return; // closing delimiter
            }
            int headersEnd = indexOf(body, headerEnd, partStart);
            int contentEnd = headersEnd < 0 ? -1 : indexOf(body, nextDelimiter, headersEnd + headerEnd.length);
            if (contentEnd < 0) {
                return;
            }
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            int contentStart = headersEnd + headerEnd.length;
            addPart(headers, Arrays.copyOfRange(body, contentStart, contentEnd));
            at = contentEnd + 2;
        }
    }

    private void addPart(String headers, byte[] content) {
        String disposition = null;
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-disposition:")) {
                disposition = line.substring("content-disposition:".length());
            }
        }
        if (disposition == null) {
            return;
        }
        Matcher name = PART_NAME.matcher(disposition);
        if (!name.find()) {
            return;
        }
        if (disposition.toLowerCase().contains("filename=")) {
            files.put(name.group(1), content);
        } else {
            put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
