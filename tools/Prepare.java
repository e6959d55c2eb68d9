// Build step run by exec-maven-plugin (see pom.xml): puts the AARs' classes on the class paths,
// and makes R classes and the resource APK with Debian's aapt.
// Usage: java tools/Prepare.java <project dir>
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Run once per build, this unpacks the AARs' class jars into the class folders and stages every
 * res folder under target/res with edits aapt v1 accepts. It then packages them into resources.ap_
 * while generating R sources, compiles those sources into target/classes, and writes Robolectric's
 * config. Static state links the steps: main sets base and target, and resources() fills known
 * before any staging because the mend methods consult it. Macros are gathered from AAR values
 * before the AAR res folders are staged.
 */
public class Prepare {
    /**
     * This framework APK is both read for its resource names and passed to aapt with -I.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static Path base, target;
    /**
     * Holds framework resource names as type/name, for example attr/textColor, taken from aapt's
     * dump.
     */
    static Set<String> known = new HashSet<>();
    static Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        List<Path> mainAars = list("aars-main.txt"), testAars = new ArrayList<>(list("aars-test.txt"));
        // A test AAR that is also a main AAR is unpacked once, into target/classes only.
        testAars.removeAll(mainAars);
        Path stamp = target.resolve("prepare.stamp");
        long newest = Stream.of("pom.xml", "src/main/res", "src/main/assets", "src/main/AndroidManifest.xml", "tools")
                .map(base::resolve).filter(Files::exists).mapToLong(Prepare::newest).max().orElse(0);
        // Skips everything when the stamp is no older than every input and R.class is present, so
        // a cleaned class folder is rebuilt even under a fresh stamp.
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).toMillis() >= newest
                && Files.exists(target.resolve("classes/com/evvavex/unknown/R.class"))) return;
        deleteTree(target.resolve("maven-status/maven-compiler-plugin"));
        for (Path aar : mainAars) unpackClasses(aar, target.resolve("classes"));
        for (Path aar : testAars) unpackClasses(aar, target.resolve("test-classes"));
        resources(mainAars);
        // Written last, so a failure anywhere above leaves the old stamp and the next build
        // repeats every step.
        Files.writeString(stamp, "");
    }

    /**
     * Reads a list joined with the platform path separator; a missing file gives an empty list,
     * and the trim and empty filter drop a trailing newline or an empty file.
     */
    static List<Path> list(String name) throws IOException {
        Path f = target.resolve(name);
        if (!Files.exists(f)) return List.of();
        return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator))
                .filter(s -> !s.isEmpty()).map(Paths::get).collect(Collectors.toList());
    }

    static void unpackClasses(Path aar, Path into) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
                    unzip(zip.getInputStream(e), into, p -> p.endsWith(".class") || p.endsWith(".kotlin_module"));
            }
        }
    }

    interface Filter { boolean keep(String path); }

    static void unzip(InputStream in, Path into, Filter filter) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || !filter.keep(e.getName())) continue;
            Path out = into.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // Copying from the ZipInputStream reads only the current entry, up to its end.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void resources(List<Path> aars) throws Exception {
        Process dump = new ProcessBuilder("aapt", "d", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // For a dump line ending in android:attr/foo:, the group is attr/foo.
        Matcher m = Pattern.compile("spec resource 0x\\w+ android:(\\w+/[\\w.]+):")
                .matcher(new String(dump.getInputStream().readAllBytes()));
        while (m.find()) known.add(m.group(1));
        Path stage = target.resolve("res");
        deleteTree(stage);
        // -m puts R.java under package folders in -J, --auto-add-overlay lets later -S folders add
        // resources the first lacks, --no-crunch keeps PNGs as they are, and --output-text-symbols
        // writes R.txt into target.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-crunch", "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", target.resolve("r-src").toString(), "-F", target.resolve("resources.ap_").toString(),
                "--min-sdk-version", "23", "--target-sdk-version", "34",
                "--output-text-symbols", target.toString()));
        // The app's folder goes first; aapt lets the leftmost -S win on a name clash, so app
        // resources override the AARs' resources.
        cmd.addAll(List.of("-S", stageRes(base.resolve("src/main/res"), stage.resolve("app")).toString()));
        List<String> packages = new ArrayList<>();
        List<Path> dirs = new ArrayList<>();
        for (Path aar : aars) {
            // For example, foo.aar unpacks into target/res/foo-aar, keeping only its res folder,
            // manifest and R.txt.
            Path dir = stage.resolve(aar.getFileName().toString().replace(".aar", "") + "-aar");
            unzip(new FileInputStream(aar.toFile()), dir, p -> p.startsWith("res/") || p.equals("AndroidManifest.xml") || p.equals("R.txt"));
            Path rtxt = dir.resolve("R.txt");
            // An AAR with a missing or empty R.txt contributes neither a package nor resources.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            Matcher pm = Pattern.compile("package=\"([\\w.]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            // Each library package is listed once for --extra-packages, which makes aapt write an
            // R class in that package too.
            if (pm.find() && !packages.contains(pm.group(1))) packages.add(pm.group(1));
            if (Files.isDirectory(dir.resolve("res"))) dirs.add(dir);
        }
        for (Path dir : dirs) {
            try (Stream<Path> s = Files.walk(dir.resolve("res"))) {
                // Only files directly inside folders named values or values-qualifier, such as
                // values-v21, are searched.
                for (Path f : (Iterable<Path>) s.filter(f -> f.getParent().getFileName().toString().startsWith("values"))::iterator) {
                    Matcher mm = Pattern.compile("<macro name=\"([\\w.]+)\">([^<]*)</macro>").matcher(Files.readString(f));
                    while (mm.find()) macros.put(mm.group(1), mm.group(2));
                }
            }
        }
        // Each AAR's res is staged under target/res/<name> after the app's -S, so it ranks lower.
        for (Path dir : dirs) cmd.addAll(List.of("-S", stageRes(dir.resolve("res"), stage.resolve(dir.getFileName().toString().replace("-aar", ""))).toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        // Cleared so that R sources of packages no longer listed are not compiled again.
        deleteTree(target.resolve("r-src"));
        Files.createDirectories(target.resolve("r-src"));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Must follow aapt, since it edits the R.java that aapt just wrote.
        addNavigation();
        List<String> sources;
        try (Stream<Path> s = Files.walk(target.resolve("r-src"))) {
            sources = s.filter(p -> p.toString().endsWith(".java")).map(Path::toString).collect(Collectors.toList());
        }
        List<String> javac = new ArrayList<>(List.of("--release", "17", "-nowarn", "-d", target.resolve("classes").toString()));
        javac.addAll(sources);
        // The system compiler exists only when this runs on a JDK, not a bare JRE.
        if (javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0)
            throw new IllegalStateException("javac failed on R");
        // Robolectric reads this file from the test class path to find the manifest, the binary
        // resource APK and R's package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=com.evvavex.unknown\n");
    }

    // aapt v1 has no res/navigation: graphs are staged as xml, and R.navigation gets the same ids.
    static void addNavigation() throws IOException {
        Path nav = base.resolve("src/main/res/navigation");
        if (!Files.isDirectory(nav)) return;
        Path r = target.resolve("r-src/com/evvavex/unknown/R.java");
        String text = Files.readString(r);
        StringBuilder cls = new StringBuilder("    public static final class navigation {\n");
        try (Stream<Path> s = Files.list(nav)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                String name = f.getFileName().toString().replace(".xml", "");
                // The search starts at "class xml" so that a same-named field in an earlier class
                // such as R.id is not taken; nav_graph.xml looks for "int nav_graph=0x...;" and
                // copies that value into R.navigation.
                Matcher m = Pattern.compile("int " + name + "=(0x\\w+);").matcher(text.substring(text.indexOf("class xml")));
                if (m.find()) cls.append("        public static final int ").append(name).append("=").append(m.group(1)).append(";\n");
            }
        }
        // The last '}' closes class R, so the nested class is inserted just before it and the
        // brace is restored.
        Files.writeString(r, text.substring(0, text.lastIndexOf('}')) + cls + "    }\n}\n");
    }

    // Copies a res folder, mending what aapt v1 against the API 29 framework does not read.
    static Path stageRes(Path res, Path out) throws IOException {
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : (Iterable<Path>) dirs::iterator) {
                String dn = dir.getFileName().toString();
                Matcher v = Pattern.compile("-v(\\d+)").matcher(dn);
                // Folders qualified for API 30 or above are skipped whole: values-v31 is dropped,
                // values-v21 is kept.
                if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
                // The folder becomes xml, matching the @navigation/ rewrite below and
                // addNavigation's lookup in R.xml.
                if (dn.startsWith("navigation")) dn = dn.replace("navigation", "xml");
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path f : (Iterable<Path>) files::iterator) {
                        Path o = out.resolve(dn).resolve(f.getFileName().toString());
                        Files.createDirectories(o.getParent());
                        // Non-XML files are copied unchanged; resources() cleared the stage first,
                        // so no target file exists yet.
                        if (!f.toString().endsWith(".xml")) { Files.copy(f, o); continue; }
                        String text = Files.readString(f);
                        text = dn.startsWith("values") ? mendValues(text) : mendXml(text);
                        // Repeats because a macro's value may itself hold a @macro/ reference.
                        while (text.contains("@macro/"))
                            text = replace(text, "@macro/([\\w.]+)", m -> macros.get(m.group(1)));
                        Files.writeString(o, text.replace("@navigation/", "@xml/"));
                    }
                }
            }
        }
        return out;
    }

    static boolean unknownRef(String s) {
        Matcher m = Pattern.compile("[@?]android:(?:attr/)?(\\w+/)?([\\w.]+)").matcher(s);
        while (m.find()) {
            String type = m.group(1) == null ? "attr/" : m.group(1);
            if (!known.contains(type + m.group(2))) return true;
        }
        return false;
    }

    static String mendValues(String text) {
        // The macro values were gathered into macros beforehand, and stageRes inlines them.
        text = text.replaceAll("<macro [^>]*>[^<]*</macro>", "");
        text = text.replaceAll("<id name=\"([\\w.]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        text = text.replaceAll("<id name=\"([\\w.]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // For example, <dimen name="w">50%</dimen> becomes an item of type dimen holding 50%.
        text = text.replaceAll("<dimen name=\"([\\w.]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
        // Style items and values that name framework resources newer than API 29 are dropped.
        text = replace(text, "<item name=\"([^\"]+)\"[^>]*>([^<]*)</item>", m ->
                (m.group(1).startsWith("android:") && !known.contains("attr/" + m.group(1).substring(8))) || unknownRef(m.group(2)) ? "" : m.group());
        // Styleable attrs the framework lacks become local attrs of the same field name.
        text = replace(text, "<attr ([^>]*)name=\"android:(\\w+)\"([^>]*?)(/?)>", m -> {
            // For example, name="android:foo" becomes name="android_foo".
            if (!known.contains("attr/" + m.group(2))) {
                // A format already given is kept; otherwise format="string" is added so the new
                // attr has a type.
                String rest = (m.group(1) + m.group(3)).contains("format=") ? m.group(1) + m.group(3) : m.group(1) + m.group(3) + " format=\"string\"";
                return "<attr " + rest.trim() + " name=\"android_" + m.group(2) + "\"" + m.group(4) + ">";
            }
            // A framework attr keeps its android: name but loses any format, so the styleable only
            // refers to it.
            return "<attr " + (m.group(1) + m.group(3)).replaceAll("format=\"[^\"]*\"", "").trim() + " name=\"android:" + m.group(2) + "\"" + m.group(4) + ">";
        });
        // seen starts fresh for each styleable, so a name repeated inside one, such as after
        // renaming, keeps only its first attr.
        text = replace(text, "(?s)<declare-styleable[^>]*>.*?</declare-styleable>", m -> {
            Set<String> seen = new HashSet<>();
            return replace(m.group(), "(?s)<attr [^>]*name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", a -> seen.add(a.group(1)) ? a.group() : "");
        });
        return text;
    }

    static String mendXml(String text) {
        // References become declarations, so aapt creates ids that no values file defines.
        text = text.replace("\"@id/", "\"@+id/");
        // Drops each android: attribute, with its leading space, that the framework lacks or whose
        // value names a framework resource it lacks.
        return replace(text, "\\s(android:\\w+)=\"([^\"]*)\"", m ->
                (!known.contains("attr/" + m.group(1).substring(8)) || unknownRef(m.group(2))) ? "" : m.group());
    }

    /**
     * Each match is replaced by f's result; quoteReplacement keeps any $ and \ in that result
     * literal.
     */
    static String replace(String text, String regex, java.util.function.Function<Matcher, String> f) {
        Matcher m = Pattern.compile(regex).matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        return m.appendTail(sb).toString();
    }

    static long newest(Path p) {
        try (Stream<Path> s = Files.walk(p)) {
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        } catch (IOException e) {
            // A tree that cannot be walked counts as time 0, as if it were old.
            return 0;
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts a/b/c before a/b, so children are deleted before their folders.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
