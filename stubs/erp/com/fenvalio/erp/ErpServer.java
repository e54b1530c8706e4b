/*
 * Stand-in for the company's ERP server that the app talks to: the OAuth registration service
 * (590590.crm.example/590590/OAuth.svc), the CRM REST service (.../590590/CRM3.svc/REST/CRM...),
 * the photo upload service (.../590590Images/WcfAndroidImageService.svc/LoadPhoto) and the product
 * image host (590590.productcatalog.example/590590Images/ProductImages/<product_no>.png).
 * It holds one company's data, seeded from erp-seed.json. What the app posts is added to the store,
 * and every answer is read from the store and filtered by what the request names.
 * The app reaches it through the JVM proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=port()).
 */
package com.fenvalio.erp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ErpServer {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern IMAGE = Pattern.compile("/(.+)Images/ProductImages/([^/]+)\\.png");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private JsonObject company;
    private int nextOrderNo, nextDeliveryNo, nextNoteId = 1;

    private ErpServer(JsonObject seed) throws IOException {
        company = seed.getAsJsonObject("OAuthCompaniesEntity");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            }
        }
        nextOrderNo = maxNumber("DeliveryNoteEntity", "source_document_no", 40000) + 1;
        nextDeliveryNo = maxNumber("DeliveryNoteEntity", "document_no", 80000) + 1;
        for (JsonObject note : table("DeliveryNoteEntity")) {
            if (note.has("days_ago")) {
                String date = LocalDateTime.now().minusDays(note.remove("days_ago").getAsInt()).format(STAMP);
                note.addProperty("transaction_date", date);
                note.addProperty("document_date", date);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a server on a free port of 127.0.0.1, seeded from erp-seed.json. */
    public static ErpServer start() {
        try (InputStream in = seedStream()) {
            return new ErpServer(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static InputStream seedStream() throws IOException {
        InputStream in = ErpServer.class.getResourceAsStream("/erp-seed.json");
        return in != null ? in : new FileInputStream("stubs/erp/erp-seed.json");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /**
     * The live rows of one store table, named by the JSON key the app uses (CustomerEntity,
     * SalesOrderEntity, DeliveryNoteEntity, NotesEntity, Photo, OAuthUserEntity ...).
     * Synchronize on the server while reading or changing it.
     */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String code = str(company.get("company_code"));
            Matcher image = IMAGE.matcher(path);
            if ("GET".equals(ex.getRequestMethod()) && image.matches() && image.group(1).equals(code)) {
                byte[] png = productImage(image.group(2));
                send(ex, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            // A JSON body is UTF-8.
            String body = new String(raw, StandardCharsets.UTF_8).trim();
            JsonObject req = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : null;
            Object answer;
            synchronized (this) {
                answer = route(path, code, req);
            }
            if (answer instanceof Integer) {
                send(ex, (Integer) answer, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Answers a JsonObject, or an Integer HTTP status for a request it cannot serve. */
    private Object route(String path, String code, JsonObject req) {
        if (path.equals("/" + code + "Images/WcfAndroidImageService.svc/LoadPhoto")) return req == null ? 400 : loadPhoto(req);
        if (path.equals("/" + code + "/OAuth.svc/REST/OAuthRegistration")) return req == null ? 400 : register(req);
        String prefix = "/" + code + "/CRM3.svc/REST/";
        if (!path.startsWith(prefix)) return 404;
        if (req == null) return 400;
        switch (path.substring(prefix.length())) {
            case "CRMCustomers": return customers(req);
            case "CRMItems": return answer("ItemsEntity", items(req));
            case "CRMItemGroups": return answer("ItemGroupsEntity", used(req, "ItemGroupsEntity", "item_group_id"));
            case "CRMItemsTypes": return answer("ItemTypesEntity", used(req, "ItemTypesEntity", "item_type_id"));
            case "CRMNotesManager": return note(req);
            case "CRMCreateSalesOrder": return salesOrder(req);
            case "CRMQueryDeliveryNotes": return deliveryNotes(req);
            case "CRMCreateDeliveryNote": return confirmDelivery(req);
            case "CRMARTransactions": return transactions(req);
            default: return 404;
        }
    }

    // E1: registers a customer's account number as a user name of the company the request names.
    private JsonObject register(JsonObject req) {
        JsonObject user = req.getAsJsonObject("OAuthUserEntity");
        String code = field(req.getAsJsonObject("OAuthCompaniesEntity"), "company_code");
        String userName = field(user, "username");
        if (!str(company.get("company_code")).equals(code)) return response("0", "0", "Unknown company code " + code);
        if (customer(userName) == null) return response("0", "0", "No customer account " + userName + " in company " + code);
        for (JsonObject u : table("OAuthUserEntity")) {
            if (userName.equals(field(u, "username"))) {
                return response("0", "0", "User " + userName + " is already registered");
            }
        }
        table("OAuthUserEntity").add(user);
        if (req.has("OAuthDevicesEntity")) table("OAuthDevicesEntity").add(req.getAsJsonObject("OAuthDevicesEntity"));
        JsonObject out = response("1", "1", "OK");
        out.add("OAuthCompaniesEntity", company.deepCopy());
        return out;
    }

    // E2: the customer account the request names as its user (filter "no_", else the token's user_id).
    private Object customers(JsonObject req) {
        String user = field(req.getAsJsonObject("EntityQueryFilters"), "no_");
        if (user == null) user = field(req.getAsJsonObject("OAuthTokensEntity"), "user_id");
        JsonObject c = customer(user);
        if (c == null) return 404;
        JsonArray found = new JsonArray();
        found.add(c.deepCopy());
        return answer("CustomerEntity", found);
    }

    // E3: the items priced at the request's price level (the customer's reviews_id, sent as the
    // filter "module_element_id"), at that price; with no filter, each item at its first level.
    private JsonArray items(JsonObject req) {
        String level = field(req.getAsJsonObject("EntityQueryFilters"), "module_element_id");
        JsonArray out = new JsonArray();
        for (JsonObject item : table("ItemsEntity")) {
            JsonObject prices = item.getAsJsonObject("prices");
            String key = level != null ? level : prices.keySet().iterator().next();
            if (!prices.has(key)) continue;
            JsonObject o = item.deepCopy();
            o.remove("prices");
            o.remove("image");
            o.addProperty("default_price_levels_id", Integer.parseInt(key));
            o.add("cost_price", prices.get(key));
            o.add("sell_price", prices.get(key));
            out.add(o);
        }
        return out;
    }

    // E4, E5: the groups or types that hold an item the request's price level selects.
    private JsonArray used(JsonObject req, String tableName, String idKey) {
        Set<String> ids = new HashSet<>();
        for (JsonElement item : items(req)) ids.add(str(item.getAsJsonObject().get(idKey)));
        JsonArray out = new JsonArray();
        for (JsonObject row : table(tableName)) if (ids.contains(str(row.get(idKey)))) out.add(row.deepCopy());
        return out;
    }

    // E6
    private JsonObject note(JsonObject req) {
        JsonObject note = req.getAsJsonObject("NotesEntity");
        if (!"create".equals(str(req.get("ActionType"))) || note == null) return response("0", "0", "Nothing to create");
        int id = nextNoteId++;
        note.addProperty("server_note_id", id);
        note.addProperty("user_id", field(req.getAsJsonObject("OAuthTokensEntity"), "user_id"));
        table("NotesEntity").add(note);
        return response(String.valueOf(id), "1", "Note " + id + " created successfully");
    }

    // E7: stores the order once per source_document_no and raises a Pending delivery note for it.
    private JsonObject salesOrder(JsonObject req) {
        JsonObject order = req.getAsJsonObject("SalesOrderEntity");
        if (order == null) return response("0", "0", "No sales order in request");
        String source = str(order.get("source_document_no"));
        for (JsonObject o : table("SalesOrderEntity")) {
            if (source != null && source.equals(str(o.get("source_document_no")))) {
                String no = str(o.get("document_no"));
                return response(no, "1", "Sales order " + no + " created successfully");
            }
        }
        String account = str(order.get("account_id"));
        if (customerById(account) == null) return response("0", "0", "Unknown account " + account);
        String no = String.valueOf(nextOrderNo++);
        String now = LocalDateTime.now().format(STAMP);
        order.addProperty("document_no", no);
        order.addProperty("transaction_date", now);
        table("SalesOrderEntity").add(order);

        String dn = String.valueOf(nextDeliveryNo++);
        JsonObject note = new JsonObject();
        note.add("account_id", order.get("account_id"));
        note.addProperty("document_no", dn);
        note.addProperty("source_document_no", no);
        note.addProperty("document_status_id", 1);
        note.addProperty("transaction_date", now);
        note.addProperty("document_date", now);
        note.addProperty("amount_paid", 0.0);
        note.add("grand_total", order.get("grand_total"));
        JsonArray lines = new JsonArray();
        JsonArray orderLines = order.getAsJsonArray("SalesOrderLinesEntity");
        for (JsonElement e : orderLines == null ? new JsonArray() : orderLines) {
            JsonObject l = e.getAsJsonObject(), line = new JsonObject();
            for (String k : new String[]{"account_id", "item_id", "item", "description", "quantity", "quantity_1", "unit_price", "line_total"}) {
                if (l.has(k)) line.add(k, l.get(k));
            }
            line.addProperty("document_no", dn);
            lines.add(line);
        }
        note.add("DeliveryNoteLines", lines);
        table("DeliveryNoteEntity").add(note);
        return response(no, "1", "Sales order " + no + " created successfully");
    }

    // E8: the account's delivery notes dated within the query's range.
    private Object deliveryNotes(JsonObject req) {
        JsonObject q = req.getAsJsonObject("TransactionQuery");
        if (q == null) return 400;
        return answer("DeliveryNoteEntity", select("DeliveryNoteEntity", q, "transaction_date"));
    }

    // E9: a confirmation marks the note Delivered (document_status_id 3, as the app maps it).
    private JsonObject confirmDelivery(JsonObject req) {
        JsonObject dn = req.getAsJsonObject("DeliveryNoteEntity");
        if (!"confirm".equals(str(req.get("ActionType"))) || dn == null) return response("0", "0", "Unsupported action");
        String no = str(dn.get("document_no"));
        for (JsonObject note : table("DeliveryNoteEntity")) {
            if (no != null && no.equals(str(note.get("document_no"))) && Objects.equals(str(dn.get("account_id")), str(note.get("account_id")))) {
                note.addProperty("document_status_id", 3);
                note.addProperty("delivered_at", LocalDateTime.now().format(STAMP));
                return response(no, "1", "Delivery note " + no + " confirmed successfully");
            }
        }
        return response("0", "0", "Delivery note " + no + " not found");
    }

    // E10: the account's AR transactions within the query's dates, newest first.
    private Object transactions(JsonObject req) {
        JsonObject q = req.getAsJsonObject("TransactionQuery");
        if (q == null) return 400;
        JsonArray rows = select("ARTransactionEntity", q, "trx_date");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : rows) list.add(e.getAsJsonObject());
        list.sort((a, b) -> str(b.get("trx_date")).compareTo(str(a.get("trx_date"))));
        JsonObject customer = customerById(str(q.get("account_id")));
        JsonArray out = new JsonArray();
        for (JsonObject t : list) {
            t.addProperty("customer_id", str(t.get("account_id")));
            if (customer != null) t.add("account_no", customer.get("account_no"));
            out.add(t);
        }
        return answer("ARTransactionEntity", out);
    }

    // E11: stores the uploaded photo; the app looks for the word "True".
    private JsonObject loadPhoto(JsonObject photo) {
        String data = str(photo.get("photoasBase64"));
        try {
            if (data == null || Base64.getMimeDecoder().decode(data).length == 0) return response("0", "0", "False");
        } catch (IllegalArgumentException e) {
            return response("0", "0", "False");
        }
        table("Photo").add(photo);
        return response("1", "1", "True");
    }

    // E12: a small PNG in the item's colour, or null when the item has no image.
    private synchronized byte[] productImage(String productNo) throws IOException {
        for (JsonObject item : table("ItemsEntity")) {
            if (productNo.equals(str(item.get("product_no"))) && item.has("image")) {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int rgb = Integer.parseInt(str(item.get("image")), 16);
                for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, rgb);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                return png.toByteArray();
            }
        }
        return null;
    }

    /** Rows of a table for the query's account_id whose date field lies in the query's range. */
    private JsonArray select(String tableName, JsonObject q, String dateKey) {
        String account = str(q.get("account_id"));
        LocalDate from = parseDate(str(q.get("transaction_from_date")));
        LocalDate to = parseDate(str(q.get("transaction_to_date")));
        JsonArray out = new JsonArray();
        for (JsonObject row : table(tableName)) {
            LocalDate d = parseDate(str(row.get(dateKey)));
            if (!Objects.equals(str(row.get("account_id")), account) || d == null) continue;
            if ((from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) out.add(row.deepCopy());
        }
        return out;
    }

    /** Reads yyyy-MM-dd, M/d/yyyy (d/M/yyyy when the first number exceeds 12), with any time part. */
    static LocalDate parseDate(String s) {
        if (s == null) return null;
        Matcher m = Pattern.compile("(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})|(\\d{1,2})[-/.](\\d{1,2})[-/.](\\d{4})").matcher(s.trim());
        if (!m.lookingAt()) return null;
        if (m.group(1) != null) return LocalDate.of(num(m.group(1)), num(m.group(2)), num(m.group(3)));
        int a = num(m.group(4)), b = num(m.group(5));
        return a > 12 ? LocalDate.of(num(m.group(6)), b, a) : LocalDate.of(num(m.group(6)), a, b);
    }

    private JsonObject customer(String accountNo) {
        for (JsonObject c : table("CustomerEntity")) if (Objects.equals(str(c.get("account_no")), accountNo)) return c;
        return null;
    }

    private JsonObject customerById(String accountId) {
        for (JsonObject c : table("CustomerEntity")) if (Objects.equals(str(c.get("account_id")), accountId)) return c;
        return null;
    }

    private int maxNumber(String tableName, String key, int floor) {
        int max = floor;
        for (JsonObject row : table(tableName)) max = Math.max(max, num(str(row.get(key))));
        return max;
    }

    private static JsonObject response(String code, String type, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("Code", code);
        r.addProperty("Type", type);
        r.addProperty("Message", message);
        JsonObject out = new JsonObject();
        out.add("Response", r);
        return out;
    }

    private static JsonObject answer(String key, JsonArray rows) {
        JsonObject out = new JsonObject();
        out.add(key, rows);
        return out;
    }

    private static String field(JsonObject o, String key) {
        return o == null ? null : str(o.get(key));
    }

    private static String str(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }
}
