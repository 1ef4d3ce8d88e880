// Build step run by Maven at generate-sources (java buildtools/Prepare.java <buildDir> <excluded globs> <android-all jar>):
// copies the sources that build into <buildDir>/src-main and src-test, unpacks the AARs that the dependency plugin copied
// (classes into classes/ or test-classes/, res into aar-res/), and makes R and resources.ap_ with Debian's aapt2.
import java.io.*;
import java.lang.reflect.Field;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Each step of main feeds the next: the sources are copied first, then the AARs are unpacked,
 * collecting their res folders and manifest packages, and only then does aapt run, because the
 * link needs both of those.
 */
public class Prepare {
    /**
     * Framework resources given to aapt2 as the first -I base; dumping it also decides which
     * android.R entries framework-extra has to define.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // root is the working directory Maven starts the program in; args[0] is the build
        // directory, args[1] the exclusion globs and args[2] the android-all jar.
        Path root = Paths.get("").toAbsolutePath(), build = Paths.get(args[0]).toAbsolutePath();
        // The same globs apply to main and test sources; each destination is emptied first, so a
        // file deleted or newly excluded in src does not linger.
        copySources(root.resolve("src/main/java"), build.resolve("src-main"), args[1]);
        copySources(root.resolve("src/test/java"), build.resolve("src-test"), args[1]);
        // The AARs are unpacked again whenever their list changes.
        Path stamp = build.resolve("aar-res/.unpacked");
        // Sorted file names of aars, then a newline, then those of test-aars; e.g. aars {a.aar,
        // b.aar} with no test-aars gives "a.aar\nb.aar\n". Adding, removing or renaming an AAR
        // changes it, but new contents under the same file name do not.
        String aarList = String.join("\n", listing(build.resolve("aars"))) + "\n" + String.join("\n", listing(build.resolve("test-aars")));
        // When true, unpackAar reads only each manifest's package, and the classes and res of the
        // earlier run are reused; resDirs is still rebuilt from what is on disk.
        boolean unpacked = Files.exists(stamp) && Files.readString(stamp).equals(aarList);
        List<Path> resDirs = new ArrayList<>();
        // Sorted and without duplicates, so --extra-packages comes out in the same order on every
        // run.
        Set<String> packages = new TreeSet<>();
        for (String kind : new String[] {"aars", "test-aars"}) {
            Path dir = build.resolve(kind);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.list(dir)) {
                // Sorted order decides which AAR's class wins when two jars hold the same entry
                // (the later one overwrites) and which macro definition is kept last in MACROS.
                for (Path aar : s.sorted().collect(Collectors.toList())) {
                    // The name without .aar names the aar-res folder, and aapt later names that
                    // folder's compiled zip after it too.
                    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                    Path res = build.resolve("aar-res/" + name);
                    // Main AARs unpack into classes and test AARs into test-classes; resources of
                    // both go under aar-res.
                    String pkg = unpackAar(aar, build.resolve(kind.equals("aars") ? "classes" : "test-classes"), res, unpacked);
                    if (pkg != null) packages.add(pkg);
                    // Only AARs that have a res folder give a -R input to the link.
                    if (Files.isDirectory(res.resolve("res"))) resDirs.add(res.resolve("res"));
                }
            }
        }
        // The stamp is written only after every AAR was handled, so an exception leaves the old
        // stamp, and the next run compares against it again.
        Files.createDirectories(stamp.getParent());
        Files.writeString(stamp, aarList);
        // Packages that also get an R class from the link besides those read from AAR manifests;
        // the TreeSet drops any repeat.
        for (String extra : new String[] {"com.jallenia.startover_lib", "com.jallenia.ad", "com.hncj.android.ad", "com.kwad.sdk", "com.qq.e", "app.ad", "com.allen.library"})
            packages.add(extra);
        aapt(root, build, resDirs, packages, args[2]);
    }

    /**
     * A missing directory counts as an empty list, so a build without test-aars still gives a
     * stamp ending in a newline.
     */
    static List<String> listing(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).sorted().collect(Collectors.toList());
        }
    }

    static void copySources(Path src, Path dst, String globs) throws IOException {
        List<PathMatcher> excluded = new ArrayList<>();
        for (String g : globs.split("[\\s,]+"))
            if (!g.isBlank()) excluded.add(FileSystems.getDefault().getPathMatcher("glob:" + g.trim()));
        // Reverse order deletes files before the directories that hold them; dst itself goes too
        // and is recreated by createDirectories below.
        if (Files.exists(dst)) try (Stream<Path> s = Files.walk(dst)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = src.relativize(p);
                if (excluded.stream().anyMatch(m -> m.matches(rel))) continue;
                Files.createDirectories(dst.resolve(rel).getParent());
                // No replace option is needed because dst was emptied above.
                Files.copy(p, dst.resolve(rel));
            }
        }
    }

    /** Unpacks classes.jar and libs/*.jar into classes, res and the manifest into res; returns the AAR's package. */
    static String unpackAar(Path aar, Path classes, Path res, boolean done) throws IOException {
        // Stays null when the AAR has no manifest or no package attribute; main then adds nothing
        // for it.
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            // The first pass only gathers <macro> definitions from res/values*.xml into MACROS, so
            // the second pass can expand references in any file of this AAR, whatever the zip
            // order; it is skipped when the AAR was already unpacked.
            for (ZipEntry e : Collections.list(zip.entries()))
                if (!done && e.getName().startsWith("res/values") && e.getName().endsWith(".xml"))
                    expandMacros(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                // The manifest is read even when done, so the package set is rebuilt on every run.
                if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes()));
                    if (m.find()) pkg = m.group(1);
                }
                // done means the earlier run's classes and res are kept as they are.
                if (done || e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // && binds tighter than ||, so this skips directories and META-INF
                            // entries other than .kotlin_module files, which the Kotlin compiler
                            // reads from the classes directory.
                            if (c.isDirectory() || c.getName().startsWith("META-INF/") && !c.getName().endsWith(".kotlin_module")) continue;
                            Path out = classes.resolve(c.getName());
                            Files.createDirectories(out.getParent());
                            // Copying from the ZipInputStream copies only the current entry;
                            // REPLACE_EXISTING lets a later jar overwrite the same class.
                            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (n.startsWith("res/")) {
                    // n keeps its res/ prefix, so files land in <aar-res>/<name>/res, the folder
                    // main checks.
                    Path out = res.resolve(n);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Every XML under res has macros expanded with MACROS as it stands; other
                    // files are copied byte for byte.
                    if (n.endsWith(".xml")) data = expandMacros(new String(data, "UTF-8")).getBytes("UTF-8");
                    Files.write(out, data);
                }
            }
        }
        return pkg;
    }

    /** This aapt2 doesn't know <macro>: each @macro/name is replaced by the macro's value, and the macros dropped. */
    static final Map<String, String> MACROS = new HashMap<>();

    static String expandMacros(String xml) {
        // Matches a macro whose value is plain text, plus the whitespace after it; e.g. <macro
        // name="m">@string/x</macro> records m → "@string/x" and is then removed from the XML.
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*").matcher(xml);
        while (m.find()) MACROS.put(m.group(1), m.group(2).trim());
        xml = m.replaceAll("");
        // An unknown macro is left as written (getOrDefault falls back to the matched text);
        // quoteReplacement keeps $ and \ in values literal.
        Matcher use = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (use.find()) use.appendReplacement(sb, Matcher.quoteReplacement(MACROS.getOrDefault(use.group(1), use.group())));
        use.appendTail(sb);
        return sb.toString();
    }

    /**
     * Builds framework-extra.apk first, then links the app's and the AARs' resources against both
     * framework APKs, writing R sources under generated-sources/r and resources.ap_.
     */
    static void aapt(Path root, Path build, List<Path> resDirs, Set<String> packages, String androidAll) throws Exception {
        Path compiled = build.resolve("aapt");
        Files.createDirectories(compiled);
        // A tiny package named android with the framework resources newer than Debian's framework-res.apk, at the ids of
        // android.R in android-all (the libraries name them).
        Path extra = build.resolve("framework-extra"), frameworkExtra = build.resolve("framework-extra.apk");
        Files.createDirectories(extra.resolve("res/values"));
        Files.writeString(extra.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>");
        Set<String> known = new HashSet<>();
        // Each dump line names a resource as "resource 0x01xxxxxx type/name"; the captured
        // type/name pairs are those Debian's APK already has, so they are not defined again here.
        // Stderr is merged into the text.
        Matcher dumped = Pattern.compile("resource 0x01[0-9a-f]{6} ([a-z]+/\\S+)").matcher(output("aapt2", "dump", "resources", FRAMEWORK));
        while (dumped.find()) known.add(dumped.group(1));
        StringBuilder values = new StringBuilder("<resources>\n");
        // The first id seen for a type fixes its upper 16 bits (package and type byte) for the
        // whole type.
        Map<String, Integer> typeIds = new HashMap<>();
        // A null parent loads android.R from the jar alone, not from this program's classpath.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {Paths.get(androidAll).toUri().toURL()}, null)) {
            for (String type : new String[] {"attr", "color", "dimen", "drawable", "string", "style", "id", "integer", "bool", "layout"}) {
                for (Field f : loader.loadClass("android.R$" + type).getFields()) {
                    // Style fields use _ where the resource name has dots, e.g. Theme_Material
                    // becomes Theme.Material.
                    String res = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    int id = f.getInt(null);
                    // Skips names Debian already has, and any id whose upper 16 bits differ from
                    // the type's first, so all <public> entries of one type share one type id.
                    // Layout fields still take part in that first id.
                    if (known.contains(type + "/" + res) || typeIds.computeIfAbsent(type, t -> id >> 16) != id >> 16) continue;
                    String body = switch (type) {
                        case "attr" -> "<attr name=\"" + res + "\"/>";
                        case "color" -> "<color name=\"" + res + "\">#000000</color>";
                        case "dimen" -> "<dimen name=\"" + res + "\">0dp</dimen>";
                        case "drawable" -> "<drawable name=\"" + res + "\">#00000000</drawable>";
                        case "string" -> "<string name=\"" + res + "\"></string>";
                        case "style" -> "<style name=\"" + res + "\"/>";
                        case "integer" -> "<integer name=\"" + res + "\">0</integer>";
                        case "bool" -> "<bool name=\"" + res + "\">false</bool>";
                        // A layout cannot be written as a values entry, so none is emitted.
                        case "layout" -> null;
                        // Of the types listed above only "id" reaches the default branch.
                        default -> "<item type=\"id\" name=\"" + res + "\"/>";
                    };
                    if (body == null) continue;
                    // The <public> entry pins each resource at the exact id android-all's
                    // android.R gives it.
                    values.append(body).append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, res, id));
                }
            }
        }
        Files.writeString(extra.resolve("res/values/values.xml"), values.append("</resources>\n").toString());
        // Compiles and links the tiny android package; run works in the build directory.
        run(build, "aapt2", "compile", "--dir", extra.resolve("res").toString(), "-o", compiled.resolve("framework-extra.zip").toString());
        run(build, "aapt2", "link", "--manifest", extra.resolve("AndroidManifest.xml").toString(), "-o", frameworkExtra.toString(),
                compiled.resolve("framework-extra.zip").toString());
        // Both framework APKs are includes, so android: references resolve against either;
        // --auto-add-overlay lets later -R inputs add new resources, and --non-final-ids makes the
        // R fields non-final. packages is never empty because main adds fixed names.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay", "--non-final-ids",
                "--manifest", root.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK, "-I", frameworkExtra.toString(),
                "--java", build.resolve("generated-sources/r").toString(), "-o", build.resolve("resources.ap_").toString(),
                "--extra-packages", String.join(":", packages)));
        if (Files.isDirectory(root.resolve("src/main/assets"))) link.addAll(List.of("-A", root.resolve("src/main/assets").toString()));
        for (Path dir : resDirs) {
            // The compiled zip is named after the AAR's folder and reused for as long as it
            // exists.
            Path zip = compiled.resolve(dir.getParent().getFileName() + ".zip");
            if (!Files.exists(zip)) run(build, "aapt2", "compile", "--dir", dir.toString(), "-o", zip.toString());
            link.addAll(List.of("-R", zip.toString()));
        }
        // The app's own res is compiled on every run and added after all AAR inputs.
        Path own = root.resolve("src/main/res");
        if (Files.isDirectory(own)) {
            Path zip = compiled.resolve("app.zip");
            run(build, "aapt2", "compile", "--dir", own.toString(), "-o", zip.toString());
            link.addAll(List.of("-R", zip.toString()));
        }
        run(build, link.toArray(new String[0]));
    }

    /**
     * Reads all output before waiting, so a full pipe cannot stall the process; the exit code is
     * ignored.
     */
    static String output(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out;
    }

    /**
     * Output goes straight to Maven's log; a nonzero exit stops the build with the failing command
     * line.
     */
    static void run(Path dir, String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
}
