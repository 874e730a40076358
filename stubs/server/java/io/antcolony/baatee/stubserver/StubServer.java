package io.antcolony.baatee.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.antcolony.baatee.stubserver.Store.Img;
import io.antcolony.baatee.stubserver.Store.Prop;
import io.antcolony.baatee.stubserver.Store.User;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Replacement of the app's REST server: answers every path of BaateeService, with the parameters
 * and JSON the app sends and reads, from the in-memory Store seeded from stubs/server/data.json.
 * Runs on the JDK's HttpServer at 127.0.0.1. Stored photos are served at /images/FILE, the path
 * each Image of a reply carries, so the app's image host is this server's url().
 */
public final class StubServer {

    /** Properties per page of /api/properties. */
    public static final int PAGE_SIZE = 3;
    /** Most properties in one dashboard section, and in a recommended list. */
    static final int SECTION_SIZE = 10, RECOMMENDED = 4;
    private static final List<String> CREATE_REQUIRED = List.of("status", "category_id",
            "price_per_unit", "area", "beds", "bathrooms", "region", "address", "furnish");
    private static final Map<String, String> IMAGE_TYPES = Map.of("png", "image/png", "jpg", "image/jpeg", "gif", "image/gif");
    private static final Pattern DATA_URI = Pattern.compile("data:([^;,]*)[^,]*;base64,(.*)", Pattern.DOTALL);

    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;

    /** An HTTP error reply: the status and the message put in the {"message": ...} body. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private StubServer(Store store, int port) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts on 127.0.0.1, on a free port when port is 0, with the seed data of stubs/server/data.json. */
    public static StubServer start(int port) throws IOException {
        return start(port, seedFile());
    }

    public static StubServer start(int port, Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, UTF_8)) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            return new StubServer(new Store(data, Files.createTempDirectory("stubserver-images")), port);
        }
    }

    /** The system property baatee.stub.data, else stubs/server/data.json in the working directory or above it. */
    private static Path seedFile() throws FileNotFoundException {
        String given = System.getProperty("baatee.stub.data");
        if (given != null) return Paths.get(given);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path seed = dir.resolve("stubs/server/data.json");
            if (Files.isRegularFile(seed)) return seed;
        }
        throw new FileNotFoundException("stubs/server/data.json");
    }

    /** Runs the server alone until the process ends: java ... StubServer [port]. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.url());
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (store) {
            try {
                store.deleteFiles();
            } catch (IOException ignored) {
                // a temp file left behind
            }
        }
    }

    // Read accessors for tests.

    /** The id of the user registered with this email, or null. */
    public Integer userId(String email) {
        synchronized (store) {
            User u = store.userByEmail(email);
            return u == null ? null : u.id;
        }
    }

    /** Ids of the properties the user has starred, in the order starred. */
    public List<Integer> favorites(int userId) {
        synchronized (store) {
            return new ArrayList<>(store.favorites.getOrDefault(userId, Collections.emptySet()));
        }
    }

    /** Ids of the properties the user owns, ascending. */
    public List<Integer> propertiesOf(int userId) {
        synchronized (store) {
            return store.props.values().stream().filter(p -> p.agent == userId).map(p -> p.id).collect(Collectors.toList());
        }
    }

    /** The property as a guest receives it (the app's Property JSON), or null when there is none. */
    public JsonObject property(int id) {
        synchronized (store) {
            Prop p = store.props.get(id);
            return p == null ? null : json(p, null);
        }
    }

    // HTTP

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Req r = new Req(ex);
            synchronized (store) {
                if (r.path.startsWith("/images/")) {
                    r.method("GET");
                    Img img = store.imagesByFile.get(r.path.substring("/images/".length()));
                    if (img == null) throw new Fail(404, "No such image.");
                    body = Files.readAllBytes(store.imageDir.resolve(img.file));
                    type = IMAGE_TYPES.getOrDefault(img.file.substring(img.file.indexOf('.') + 1), "application/octet-stream");
                } else {
                    body = route(r).toString().getBytes(UTF_8);
                }
            }
        } catch (Fail f) {
            status = f.status;
            body = message(f.getMessage()).toString().getBytes(UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = message("Server error: " + e).toString().getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject route(Req r) throws IOException {
        switch (r.path) {
            case "/api/oauth/token": r.method("POST"); return logIn(r);
            case "/api/register": r.method("POST"); return register(r);
            case "/api/requestReset": r.method("GET"); return requestReset(r);
            case "/api/user": r.method("GET"); caller(r, false); return obj("user", json(user(integer(r, "user_id"))));
            case "/api/user/edit": r.method("POST"); return editUser(r);
            case "/api/dashboard": r.method("GET"); return dashboard(r);
            case "/api/properties": r.method("GET"); return properties(r);
            case "/api/propertySingle": r.method("GET"); return propertySingle(r);
            case "/api/agent": r.method("GET"); return agent(r);
            case "/api/setFavorite": r.method("POST"); return setFavorite(r);
            case "/api/getFavorite": r.method("GET"); return getFavorite(r);
            case "/api/locations": r.method("GET"); return locations(r);
            case "/api/categories": r.method("GET"); return categories(r);
            case "/api/priceRanges": r.method("GET"); return priceRanges(r);
            case "/api/property/create": r.method("POST"); return createProperty(r);
            case "/api/property/edit": r.method("POST"); return editProperty(r);
            case "/api/property/destroy": r.method("DELETE"); return destroyProperty(r);
            case "/api/image/destroy": r.method("DELETE"); return destroyImage(r);
            default: throw new Fail(404, "No such path: " + r.path);
        }
    }

    // Accounts

    private JsonObject logIn(Req r) {
        if (!"password".equals(r.param("grant_type")))
            throw new Fail(400, "The authorization grant type is not supported.");
        User u = store.userByEmail(required(r, "username"));
        if (u == null || !u.password.equals(required(r, "password")))
            throw new Fail(401, "The user credentials were incorrect.");
        JsonObject o = new JsonObject();
        o.addProperty("token_type", "Bearer");
        o.addProperty("access_token", store.issueToken(u));
        o.addProperty("user_id", u.id);
        return o;
    }

    private JsonObject register(Req r) {
        String name = required(r, "name").trim(), email = required(r, "email").trim();
        String password = required(r, "password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "The email must be a valid email address.");
        if (store.userByEmail(email) != null) return message("The email has already been taken.");
        store.addUser(name, email, optional(r, "phone"), password);
        return message("Successfully created user!");
    }

    private JsonObject requestReset(Req r) {
        return message(store.userByEmail(required(r, "email")) != null
                ? "We have e-mailed your password reset link!" : "We can't find a user with that e-mail address.");
    }

    private JsonObject editUser(Req r) {
        User u = caller(r, true);
        String email = optional(r, "email");
        if (email != null) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "The email must be a valid email address.");
            User other = store.userByEmail(email);
            if (other != null && other != u) return message("The email has already been taken.");
            u.email = email;
        }
        if (optional(r, "name") != null) u.name = optional(r, "name");
        if (optional(r, "phone") != null) u.phone = optional(r, "phone");
        if (r.param("password") != null && !r.param("password").isEmpty()) u.password = r.param("password");
        return message("Successfully updated user!");
    }

    // Listings

    private JsonObject dashboard(Req r) {
        User viewer = caller(r, false);
        locale(r);
        int region = region(required(r, "region"));
        List<Prop> inRegion = newest().filter(p -> p.region == region).collect(Collectors.toList());
        JsonArray sections = new JsonArray();
        sections.add(section("Featured", inRegion.stream().filter(p -> p.featured), viewer));
        sections.add(section("Near you", inRegion.stream(), viewer));
        store.categories.forEach((id, name) -> {
            if (inRegion.stream().anyMatch(p -> p.category == id))
                sections.add(section(name, inRegion.stream().filter(p -> p.category == id), viewer));
        });
        return obj("data", sections);
    }

    private JsonObject section(String name, Stream<Prop> props, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.add("data", list(props.limit(SECTION_SIZE), viewer));
        return o;
    }

    private JsonObject properties(Req r) {
        User viewer = caller(r, false);
        locale(r);
        Stream<Prop> s = newest();
        s = where(s, r, "region", v -> { int id = region(v); return p -> p.region == id; });
        s = where(s, r, "q", v -> p -> searchText(p).contains(v.toLowerCase(Locale.ROOT)));
        s = where(s, r, "category_id", v -> { int id = category(r); return p -> p.category == id; });
        s = where(s, r, "status", v -> { String st = oneOf(r, "status", Store.STATUS); return p -> p.status.equals(st); });
        s = where(s, r, "beds", v -> { int n = integer(r, "beds"); return p -> p.beds == n; });
        s = where(s, r, "bathrooms", v -> { int n = integer(r, "bathrooms"); return p -> p.baths == n; });
        s = where(s, r, "min_price", v -> { long min = price(r, "min_price"); return p -> p.price >= min; });
        s = where(s, r, "max_price", v -> { long max = price(r, "max_price"); return p -> p.price <= max; });
        s = where(s, r, "furnish", v -> { String f = oneOf(r, "furnish", Store.FURNISH); return p -> p.furnish.equals(f); });
        int page = optional(r, "page") == null ? 1 : integer(r, "page");
        if (page < 1) throw new Fail(400, "The page must be at least 1.");
        List<Prop> found = s.collect(Collectors.toList());
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("per_page", PAGE_SIZE);
        o.addProperty("total", found.size());
        o.add("data", list(found.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE), viewer));
        return o;
    }

    /** Keeps the properties that pass the test made from the parameter's value, when the request has it. */
    private static Stream<Prop> where(Stream<Prop> s, Req r, String key, Function<String, Predicate<Prop>> test) {
        return optional(r, key) == null ? s : s.filter(test.apply(optional(r, key)));
    }

    private String searchText(Prop p) {
        Store.Location l = p.location == null ? null : store.locations.get(p.location);
        return String.join("\n", p.title, alternateTitle(p), p.address, l == null ? "" : l.name,
                p.text == null ? "" : p.text, String.join("\n", p.tags)).toLowerCase(Locale.ROOT);
    }

    private JsonObject propertySingle(Req r) {
        User viewer = caller(r, false);
        locale(r);
        Prop p = prop(integer(r, "id"));
        // Others of the region, those of the same category first.
        Stream<Prop> recommended = newest().filter(o -> o.id != p.id && o.region == p.region)
                .sorted(Comparator.comparing(o -> o.category != p.category)).limit(RECOMMENDED);
        JsonObject o = obj("property", json(p, viewer));
        o.add("properties", list(recommended, viewer));
        return o;
    }

    private JsonObject agent(Req r) {
        User viewer = caller(r, false);
        locale(r);
        User agent = user(integer(r, "agent_id"));
        JsonObject o = obj("user", json(agent));
        o.add("properties", list(newest().filter(p -> p.agent == agent.id), viewer));
        return o;
    }

    private JsonObject setFavorite(Req r) {
        User u = caller(r, true);
        if (integer(r, "user_id") != u.id) throw new Fail(403, "The favorites of another user cannot be changed.");
        Prop p = prop(integer(r, "property_id"));
        switch (required(r, "delete").trim()) {
            case "0":
                store.favoritesOf(u.id).add(p.id);
                return message("Property added to favorites!");
            case "1":
                store.favoritesOf(u.id).remove(p.id);
                return message("Property removed from favorites!");
            default:
                throw new Fail(400, "The delete field must be 0 or 1.");
        }
    }

    private JsonObject getFavorite(Req r) {
        locale(r);
        User u = user(integer(r, "user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("name", "Favorites");
        // The app sends no token here, so is_favorite is the guest's (false), as on every path.
        o.add("data", list(store.favoritesOf(u.id).stream().map(store.props::get).filter(p -> p != null), caller(r, false)));
        return o;
    }

    private JsonObject locations(Req r) {
        caller(r, false);
        locale(r);
        // 0 is what the app sends while no country is chosen: every location.
        int region = optional(r, "region_id") == null ? 0 : integer(r, "region_id");
        if (region < 0 || region > store.regions.size()) throw new Fail(400, "Unknown region_id " + region + ".");
        JsonArray data = new JsonArray();
        store.locations.values().stream().filter(l -> region == 0 || l.region == region)
                .forEach(l -> data.add(idName(l.id, l.name)));
        return obj("data", data);
    }

    private JsonObject categories(Req r) {
        caller(r, false);
        locale(r);
        JsonArray data = new JsonArray();
        store.categories.forEach((id, name) -> data.add(idName(id, name)));
        return obj("data", data);
    }

    private JsonObject priceRanges(Req r) {
        caller(r, false);
        int region = region(required(r, "region_name"));
        List<String> types = optional(r, "type") == null ? Store.STATUS : List.of(oneOf(r, "type", Store.STATUS));
        TreeSet<Integer> steps = new TreeSet<>();
        types.forEach(t -> steps.addAll(store.priceSteps.getOrDefault(region + "/" + t, List.of())));
        JsonArray data = new JsonArray();
        steps.forEach(step -> data.add(obj("step", step)));
        return obj("data", data);
    }

    // Owner's changes

    private JsonObject createProperty(Req r) throws IOException {
        User u = caller(r, true);
        locale(r);
        CREATE_REQUIRED.forEach(k -> required(r, k));
        Prop p = new Prop();
        p.agent = u.id;
        apply(p, r);
        List<Object[]> images = decodeImages(r.param("images"));
        store.addProperty(p);
        for (Object[] image : images) store.addImage(p, (byte[]) image[0], (String) image[1]);
        JsonObject o = message("Successfully created property!");
        o.addProperty("property_id", p.id);
        return o;
    }

    private JsonObject editProperty(Req r) throws IOException {
        User u = caller(r, true);
        locale(r);
        Prop p = owned(prop(integer(r, "property_id")), u).copy();
        apply(p, r);
        List<Object[]> images = decodeImages(r.param("images"));
        store.props.put(p.id, p);
        for (Object[] image : images) store.addImage(p, (byte[]) image[0], (String) image[1]);
        return message("Successfully edited property!");
    }

    private JsonObject destroyProperty(Req r) throws IOException {
        User u = caller(r, true);
        store.removeProperty(owned(prop(integer(r, "property_id")), u));
        return message("Successfully deleted property!");
    }

    private JsonObject destroyImage(Req r) throws IOException {
        User u = caller(r, true);
        Img img = store.images.get(integer(r, "image_id"));
        if (img == null) throw new Fail(404, "No such image.");
        owned(store.props.get(img.property), u);
        store.removeImage(img);
        return message("Successfully deleted image!");
    }

    /** Sets the fields the form sends; a field left out (or sent empty) keeps its value. */
    private void apply(Prop p, Req r) {
        if (optional(r, "status") != null) p.status = oneOf(r, "status", Store.STATUS);
        if (optional(r, "category_id") != null) p.category = category(r);
        if (optional(r, "price_per_unit") != null) p.price = price(r, "price_per_unit");
        if (optional(r, "area") != null) p.area = count(r, "area");
        if (optional(r, "beds") != null) p.beds = count(r, "beds");
        if (optional(r, "bathrooms") != null) p.baths = count(r, "bathrooms");
        if (optional(r, "region") != null) p.region = region(optional(r, "region"));
        if (optional(r, "address") != null) p.address = optional(r, "address");
        if (optional(r, "furnish") != null) p.furnish = oneOf(r, "furnish", Store.FURNISH);
        if (optional(r, "location_id") != null) {
            p.location = integer(r, "location_id");
            if (!store.locations.containsKey(p.location)) throw new Fail(400, "The selected location_id is invalid.");
        }
        if (r.param("title") != null) p.title = r.param("title").trim();
        if (optional(r, "short_text") != null) p.text = optional(r, "short_text");
        if (r.param("tags") != null) {
            p.tags = Stream.of(r.param("tags").split(",")).map(String::trim).filter(t -> !t.isEmpty())
                    .collect(Collectors.toList());
        }
    }

    /** The images field: data URIs joined with ", ", each decoded to its bytes and a file extension. */
    private static List<Object[]> decodeImages(String field) {
        List<Object[]> images = new ArrayList<>();
        if (field == null || field.trim().isEmpty()) return images;
        for (String item : field.split(",\\s*(?=data:)")) {
            Matcher m = DATA_URI.matcher(item.trim());
            if (!m.matches()) throw new Fail(400, "Each image must be a base64 data URI.");
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(m.group(2));
            } catch (IllegalArgumentException e) {
                throw new Fail(400, "An image is not valid base64.");
            }
            if (bytes.length == 0) throw new Fail(400, "An image is empty.");
            images.add(new Object[] {bytes, extension(bytes, m.group(1))});
        }
        return images;
    }

    /** From the bytes' signature, else from the declared type (the app declares PNG but sends JPEG). */
    private static String extension(byte[] b, String declared) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        return IMAGE_TYPES.entrySet().stream().filter(e -> e.getValue().equalsIgnoreCase(declared))
                .map(Map.Entry::getKey).findFirst().orElse("img");
    }

    // JSON of the app's models

    private JsonObject json(Prop p, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("list_id", p.id);
        o.addProperty("title", p.title);
        o.addProperty("alternate_title", alternateTitle(p));
        o.addProperty("beds", String.valueOf(p.beds));
        o.addProperty("bathrooms", String.valueOf(p.baths));
        o.addProperty("area", p.area);
        o.addProperty("price_per_unit", String.format(Locale.US, "%,d", p.price));
        o.addProperty("address", p.address);
        o.addProperty("region", store.regions.get(p.region - 1));
        o.addProperty("status", p.status.equals("for_sale") ? "For sale" : "For rent");
        o.addProperty("category", store.categories.get(p.category));
        o.addProperty("furnish", p.furnish);
        o.addProperty("short_text", p.text);
        JsonArray tags = new JsonArray();
        p.tags.forEach(tags::add);
        o.add("tags", tags);
        JsonArray images = new JsonArray();
        for (Integer id : p.images) {
            JsonObject image = obj("id", id);
            image.addProperty("path", "/images/" + store.images.get(id).file);
            images.add(image);
        }
        o.add("images", images);
        o.addProperty("is_favorite", viewer != null && store.favoritesOf(viewer.id).contains(p.id));
        o.addProperty("agent_id", p.agent);
        o.addProperty("url", url + "/property/" + p.id);
        return o;
    }

    private String alternateTitle(Prop p) {
        return store.categories.get(p.category) + " in " + p.address;
    }

    private static JsonObject json(User u) {
        JsonObject o = obj("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("phone", u.phone);
        o.addProperty("country", u.country);
        return o;
    }

    private JsonArray list(Stream<Prop> props, User viewer) {
        JsonArray a = new JsonArray();
        props.forEach(p -> a.add(json(p, viewer)));
        return a;
    }

    private Stream<Prop> newest() {
        return store.props.descendingMap().values().stream();
    }

    private static JsonObject idName(int id, String name) {
        JsonObject o = obj("id", id);
        o.addProperty("name", name);
        return o;
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof String) o.addProperty(key, (String) value);
        else o.add(key, (JsonElement) value);
        return o;
    }

    private static JsonObject message(String message) {
        return obj("message", message);
    }

    // Request parameters

    /** The signed-in user of the Authorization header; a bad token gets 401, and so does none when required. */
    private User caller(Req r, boolean required) {
        if (r.auth == null || r.auth.trim().isEmpty()) {
            if (required) throw new Fail(401, "Unauthenticated.");
            return null;
        }
        String token = r.auth.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        Integer id = store.tokens.get(token);
        if (id == null || !store.users.containsKey(id)) throw new Fail(401, "Unauthenticated.");
        return store.users.get(id);
    }

    private static String required(Req r, String key) {
        String v = r.param(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(400, "The " + key + " field is required.");
        return v;
    }

    /** The trimmed value, or null when the parameter is absent or blank. */
    private static String optional(Req r, String key) {
        String v = r.param(key);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    private static int integer(Req r, String key) {
        try {
            return Integer.parseInt(required(r, key).trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "The " + key + " must be a whole number.");
        }
    }

    private static int count(Req r, String key) {
        int n = integer(r, key);
        if (n < 0) throw new Fail(400, "The " + key + " must not be negative.");
        return n;
    }

    /** A price as the app sends it: digits, perhaps with thousands separators. */
    private static long price(Req r, String key) {
        String v = required(r, key).trim().replace(",", "");
        if (!v.matches("\\d{1,15}")) throw new Fail(400, "The " + key + " must be a whole number.");
        return Long.parseLong(v);
    }

    private static String oneOf(Req r, String key, List<String> allowed) {
        String v = required(r, key).trim();
        if (!allowed.contains(v)) throw new Fail(400, "The " + key + " must be one of " + allowed + ".");
        return v;
    }

    private static void locale(Req r) {
        String locale = r.param("locale");
        if (locale != null && !locale.equals("en") && !locale.equals("kw")) throw new Fail(400, "Unknown locale " + locale + ".");
    }

    private int region(String nameOrId) {
        Integer id = store.region(nameOrId);
        if (id == null) throw new Fail(400, "Unknown region " + nameOrId + ".");
        return id;
    }

    private int category(Req r) {
        int id = integer(r, "category_id");
        if (!store.categories.containsKey(id)) throw new Fail(400, "Unknown category_id " + id + ".");
        return id;
    }

    private Prop prop(int id) {
        Prop p = store.props.get(id);
        if (p == null) throw new Fail(404, "No property " + id + ".");
        return p;
    }

    private User user(int id) {
        User u = store.users.get(id);
        if (u == null) throw new Fail(404, "No user " + id + ".");
        return u;
    }

    private static Prop owned(Prop p, User u) {
        if (p.agent != u.id) throw new Fail(403, "Only the owner can change this property.");
        return p;
    }

    /** One request: method, path, the query and form-urlencoded parameters, the Authorization header. */
    private static final class Req {
        final String method, path, auth;
        final Map<String, String> params = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            auth = ex.getRequestHeaders().getFirst("Authorization");
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, UTF_8));
        }

        private void parse(String encoded) {
            if (encoded == null) return;
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, UTF_8);
            } catch (IllegalArgumentException e) {
                throw new Fail(400, "Malformed percent-encoding.");
            }
        }

        String param(String key) {
            return params.get(key);
        }

        void method(String expected) {
            if (!method.equals(expected)) throw new Fail(405, method + " is not allowed here.");
        }
    }
}
