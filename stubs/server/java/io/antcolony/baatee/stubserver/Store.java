package io.antcolony.baatee.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the listing server's database (part of the REST server's replacement): the
 * in-memory regions, categories, locations, price steps, users, tokens, properties, images and
 * favorites, seeded from data.json; image files live in a temp directory.
 */
final class Store {

    static final List<String> FURNISH = Arrays.asList("furnished", "semi-furnished", "unfurnished");
    static final List<String> STATUS = Arrays.asList("for_sale", "for_rent");

    static final class User { int id; String name, email, phone, password, country; }

    static final class Location { int id, region; String name; }

    static final class Img { int id, property; String file; }

    static final class Prop {
        int id, agent, region, category, beds, baths, area;
        Integer location;
        long price;
        boolean featured;
        String status, title = "", address, furnish, text;
        List<String> tags = new ArrayList<>();
        List<Integer> images = new ArrayList<>();

        Prop copy() {
            Prop p = new Prop();
            p.id = id; p.agent = agent; p.region = region; p.category = category; p.beds = beds;
            p.baths = baths; p.area = area; p.location = location; p.price = price;
            p.featured = featured; p.status = status; p.title = title; p.address = address;
            p.furnish = furnish; p.text = text; p.tags = tags; p.images = new ArrayList<>(images);
            return p;
        }
    }

    /** Region names; a region's id is its index + 1, as MainApplication.getRegionId numbers them. */
    final List<String> regions = new ArrayList<>();
    final Map<Integer, String> categories = new TreeMap<>();
    final Map<Integer, Location> locations = new LinkedHashMap<>();
    /** Price steps keyed by region id and type, e.g. "1/for_sale". */
    final Map<String, List<Integer>> priceSteps = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final TreeMap<Integer, Prop> props = new TreeMap<>();
    final Map<Integer, Img> images = new HashMap<>();
    final Map<String, Img> imagesByFile = new HashMap<>();
    final Map<Integer, Set<Integer>> favorites = new HashMap<>();
    final Path imageDir;
    private int nextUser = 1, nextProp = 1, nextImage = 1;

    Store(JsonObject seed, Path imageDir) throws IOException {
        this.imageDir = imageDir;
        seed.getAsJsonArray("regions").forEach(r -> regions.add(r.getAsString()));
        for (JsonElement e : seed.getAsJsonArray("categories"))
            categories.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("name").getAsString());
        for (JsonElement e : seed.getAsJsonArray("locations")) {
            JsonObject o = e.getAsJsonObject();
            Location l = new Location();
            l.id = o.get("id").getAsInt();
            l.name = o.get("name").getAsString();
            l.region = region(o.get("region").getAsString());
            locations.put(l.id, l);
        }
        for (JsonElement e : seed.getAsJsonArray("priceRanges")) {
            JsonObject o = e.getAsJsonObject();
            List<Integer> steps = new ArrayList<>();
            o.getAsJsonArray("steps").forEach(s -> steps.add(s.getAsInt()));
            priceSteps.put(region(o.get("region").getAsString()) + "/" + o.get("type").getAsString(), steps);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(o.get("name").getAsString(), o.get("email").getAsString(),
                    str(o, "phone"), o.get("password").getAsString());
            u.country = str(o, "country");
        }
        for (JsonElement e : seed.getAsJsonArray("properties")) {
            JsonObject o = e.getAsJsonObject();
            Prop p = new Prop();
            p.agent = o.get("agent").getAsInt();
            p.region = region(o.get("region").getAsString());
            p.category = o.get("category").getAsInt();
            p.status = o.get("status").getAsString();
            p.title = o.has("title") ? o.get("title").getAsString() : "";
            p.location = o.get("location").getAsInt();
            p.address = o.has("address") ? o.get("address").getAsString() : locations.get(p.location).name;
            p.beds = o.get("beds").getAsInt();
            p.baths = o.get("bathrooms").getAsInt();
            p.area = o.get("area").getAsInt();
            p.price = o.get("price").getAsLong();
            p.furnish = o.get("furnish").getAsString();
            p.text = str(o, "text");
            p.featured = o.has("featured") && o.get("featured").getAsBoolean();
            if (o.has("tags")) o.getAsJsonArray("tags").forEach(t -> p.tags.add(t.getAsString()));
            addProperty(p);
            for (int i = 0; i < o.get("images").getAsInt(); i++) addImage(p, tinyPng(p.id * 5 + i), "png");
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("favorites").entrySet())
            e.getValue().getAsJsonArray().forEach(id -> favoritesOf(Integer.parseInt(e.getKey())).add(id.getAsInt()));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** A region's id from its name or its id as text; null when there is no such region. */
    Integer region(String nameOrId) {
        if (nameOrId == null) return null;
        for (int i = 0; i < regions.size(); i++)
            if (regions.get(i).equalsIgnoreCase(nameOrId.trim()) || String.valueOf(i + 1).equals(nameOrId.trim())) return i + 1;
        return null;
    }

    User userByEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    User addUser(String name, String email, String phone, String password) {
        User u = new User();
        u.id = nextUser++;
        u.name = name; u.email = email; u.phone = phone; u.password = password;
        users.put(u.id, u);
        return u;
    }

    String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    Set<Integer> favoritesOf(int userId) {
        return favorites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    void addProperty(Prop p) {
        p.id = nextProp++;
        props.put(p.id, p);
    }

    void removeProperty(Prop p) throws IOException {
        for (Integer id : new ArrayList<>(p.images)) removeImage(images.get(id));
        props.remove(p.id);
        favorites.values().forEach(f -> f.remove(p.id));
    }

    Img addImage(Prop p, byte[] data, String ext) throws IOException {
        Img img = new Img();
        img.id = nextImage++;
        img.property = p.id;
        img.file = img.id + "." + ext;
        Files.write(imageDir.resolve(img.file), data);
        images.put(img.id, img);
        imagesByFile.put(img.file, img);
        p.images.add(img.id);
        return img;
    }

    void removeImage(Img img) throws IOException {
        images.remove(img.id);
        imagesByFile.remove(img.file);
        Prop p = props.get(img.property);
        if (p != null) p.images.remove((Integer) img.id);
        Files.deleteIfExists(imageDir.resolve(img.file));
    }

    /** A 16x16 PNG of one solid colour, the hue chosen by seed, so each stored photo differs. */
    private static byte[] tinyPng(int seed) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((seed * 0.137f) % 1f, 0.6f, 0.9f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Deletes the image files and their directory. */
    void deleteFiles() throws IOException {
        for (Img img : images.values()) Files.deleteIfExists(imageDir.resolve(img.file));
        Files.deleteIfExists(imageDir);
    }
}
