// Stand-in for the app's HTTP API server: the book catalogue (read from /stubserver/catalogue.json) and its JSON shapes.
package stubserver;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {
    static final class Category {
        int id;
        String name;
        List<Category> subs = new ArrayList<>();
    }

    static final class Chapter {
        String name, text;
    }

    static final class Book {
        int id, first, second, third, is_end;
        long word_count, read_count;
        String book_name, author, brief, role_desc, score, price;
        List<Chapter> chapters = new ArrayList<>();
    }

    List<Category> categories = new ArrayList<>();
    List<Book> books = new ArrayList<>();

    static Catalogue load() {
        InputStream in = Catalogue.class.getResourceAsStream("/stubserver/catalogue.json");
        if (in == null) throw new IllegalStateException("/stubserver/catalogue.json is not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return StubServer.GSON.fromJson(r, Catalogue.class);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    Book book(int id) {
        for (Book b : books) if (b.id == id) return b;
        return null;
    }

    String categoryName(int id) {
        for (Category c : categories) {
            if (c.id == id) return c.name;
            for (Category s : c.subs) {
                if (s.id == id) return s.name;
                for (Category t : s.subs) if (t.id == id) return t.name;
            }
        }
        return "";
    }

    Map<String, Object> category(int id) { return Api.m("id", id, "category_name", categoryName(id)); }

    /** IndexCategoryData / SubCategories tree. */
    List<Object> tree(List<Category> cats, int parent, String base) {
        List<Object> out = new ArrayList<>();
        for (Category c : cats)
            out.add(Api.m("id", c.id, "parent_id", parent, "category_name", c.name,
                    "category_img", base + "img/cat" + c.id + ".png", "subCategories", tree(c.subs, c.id, base)));
        return out;
    }

    static String image(Book b, String base) { return base + "img/book" + b.id + ".png"; }

    static String contentUrl(Book b, int chapter, String base) { return base + "chapter/" + b.id + "/" + chapter + ".txt"; }

    /** BookStoreData / CategoryFilterBook. */
    static Map<String, Object> brief(Book b, String base) {
        return Api.m("id", b.id, "book_name", b.book_name, "author", b.author, "score", b.score, "brief", b.brief,
                "is_end", b.is_end, "word_count", b.word_count, "read_count", b.read_count, "image", image(b, base));
    }

    /** BookInfo (search, recommendations). */
    Map<String, Object> info(Book b, String base, boolean onShelf) {
        Map<String, Object> m = brief(b, base);
        m.put("isInSelf", onShelf);
        m.put("first_category", category(b.first));
        m.put("second_category", category(b.second));
        m.put("three_category", category(b.third));
        m.put("first_chapter", b.chapters.isEmpty() ? null : b.chapters.get(0).name);
        return m;
    }

    /** Book (detail). */
    Map<String, Object> detail(Book b, String base) {
        Map<String, Object> m = brief(b, base);
        m.put("first_category", category(b.first));
        m.put("first_category_id", b.first);
        m.put("second_category", category(b.second));
        m.put("second_category_id", b.second);
        m.put("three_category", category(b.third));
        m.put("three_category_id", b.third);
        m.put("role_desc", b.role_desc == null ? "暂无" : b.role_desc);
        m.put("must_read_ticket", 0);
        m.put("status", 1);
        return m;
    }

    /** BookCatalogue / Chapter entries of a book's chapter list. */
    static List<Object> chapterList(Book b, String base) {
        List<Object> out = new ArrayList<>();
        for (int i = 1; i <= b.chapters.size(); i++)
            out.add(Api.m("id", b.id * 1000 + i, "chapter", i, "chapter_name", b.chapters.get(i - 1).name,
                    "content_url", contentUrl(b, i, base)));
        return out;
    }

    /** UserBook (inside the shelf's UserBookData). */
    static Map<String, Object> userBook(Book b, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.id);
        m.put("image", image(b, base));
        m.put("book_name", b.book_name);
        m.put("brief", b.brief);
        m.put("is_end", b.is_end);
        m.put("is_recommend", 0);
        return m;
    }
}
