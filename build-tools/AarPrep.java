// Build step run by pom.xml (java build-tools/AarPrep.java <basedir> <target> <package>):
// unpacks the AARs that Maven resolved, puts their classes on the class path, rewrites the library res that
// Debian's aapt (Android 10 framework) cannot read, runs aapt for R and the resource APK, and writes the
// test_config.properties that Robolectric reads.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

public class AarPrep {
    /**
     * Framework package used twice: loadFramework dumps its resource table to learn which
     * resources exist, and aapt receives it with -I so library resources link against it.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Entries of the form "type/name", such as "attr/foo". loadFramework fills the set once before
     * any rewriting, and knownAttr and unknownRef read it, so rewriting before loading would treat
     * every framework name as missing.
     */
    static final Set<String> frameworkPublic = new HashSet<>();
    /**
     * Sorted set of attribute names that rewriteValues gave the aaptcompat_android_ prefix. A name
     * used by several libraries or styleables is declared only once, and the sorting keeps
     * aaptcompat.xml in a fixed order from run to run.
     */
    static final Set<String> compatAttrs = new TreeSet<>();
    /**
     * Lines describing what was dropped, rewritten or extracted; main appends them to
     * rewrite-report.txt, so the file accumulates entries across builds.
     */
    static final List<String> report = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        String pkg = args[2];
        Path aarDir = target.resolve("aar");
        // Both lists come from path-separated files. Removing the main entries from the test list
        // means an AAR on both class paths is unpacked once, into classes rather than
        // test-classes.
        List<Path> main = list(target.resolve("aars-main.txt")), test = list(target.resolve("aars-test.txt"));
        test.removeAll(main);
        loadFramework();
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Main AARs come first, so their resource directories come before the test ones on the
        // aapt command.
        for (Path aar : concat(main, test)) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = aarDir.resolve(name);
            boolean isTest = test.contains(aar);
            // The .done marker is written last. An unpack interrupted midway leaves no marker, so
            // the next run deletes the partial directory and starts over, while a finished AAR is
            // not unpacked, copied or rewritten again.
            if (!Files.exists(out.resolve(".done"))) {
                deleteTree(out);
                unzip(aar, out);
                Path classes = target.resolve(isTest ? "test-classes" : "classes");
                if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), classes);
                if (Files.isDirectory(out.resolve("libs")))
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(out.resolve("libs"), "*.jar")) {
                        for (Path j : ds) unzip(j, classes);
                    }
                // Rewriting edits the files in place and happens only on a fresh unpack; cached
                // AARs keep the rewritten files from the earlier run.
                if (Files.isDirectory(out.resolve("res"))) rewriteRes(out.resolve("res"), name);
                Files.writeString(out.resolve(".done"), "");
            }
            // The package scan also runs for cached AARs, because packages and resDirs are rebuilt
            // on every run. The first package attribute is taken, and repeats and the app's own
            // package are skipped, so --extra-packages names each library package once.
            Path manifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find() && !packages.contains(m.group(1)) && !m.group(1).equals(pkg)) packages.add(m.group(1));
            }
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
        }
        // private stand-ins for framework attrs newer than API 29 that library styleables name
        Path compat = aarDir.resolve("_aaptcompat/res/values");
        // Compat names are collected from the rewritten files on disk rather than from this run's
        // rewrite, so AARs unpacked in earlier runs still contribute. Example: a styleable naming
        // a missing android:foo was written as aaptcompat_android_foo, collectCompat records foo,
        // and the file below declares <attr name="aaptcompat_android_foo" format="float"/>.
        Files.createDirectories(compat);
        for (Path d : resDirs) collectCompat(d);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String a : compatAttrs) sb.append("  <attr name=\"aaptcompat_android_").append(a).append("\" format=\"float\"/>\n");
        Files.writeString(compat.resolve("aaptcompat.xml"), sb.append("</resources>\n").toString());
        Files.write(aarDir.resolve("rewrite-report.txt"), report, StandardOpenOption.CREATE, StandardOpenOption.APPEND);

        Path gen = target.resolve("generated-sources/aapt");
        // The R output directory is emptied first so R.java files of packages no longer on the
        // path do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m places R.java under package directories, and --auto-add-overlay lets later -S
        // directories add resources the first one lacks. With several -S directories aapt gives
        // the leftmost precedence, so the app's own res wins over library res and the compat
        // directory comes last.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--no-crunch", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (Path d : resDirs) cmd.addAll(List.of("-S", d.toString()));
        cmd.addAll(List.of("-S", aarDir.resolve("_aaptcompat/res").toString()));
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        // The exact command is saved next to the unpacked AARs so the aapt step can be rerun by
        // hand.
        Files.writeString(aarDir.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // aapt's output goes straight to the build log; a non-zero exit stops the build before the
        // R files are patched or the config is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new RuntimeException("aapt failed");
        // Styleable index fields join the styleable and attribute names with an underscore. A
        // compat attr bar in styleable Foo therefore yields Foo_aaptcompat_android_bar, which
        // becomes Foo_android_bar, the name aapt gives a real framework attr. R.attr fields named
        // aaptcompat_android_bar have no leading underscore and stay unchanged.
        try (var files = Files.walk(gen)) {
            for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith("R.java"))::iterator)
                Files.writeString(f, Files.readString(f).replace("_aaptcompat_android_", "_android_"));
        }
        Files.createDirectories(target.resolve("tmp"));
        // Placed under test-classes so the properties file sits on the test class path at
        // com/android/tools; the paths are made absolute so they resolve whatever the test's
        // working directory is.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath()
                + "\nandroid_custom_package=" + pkg + "\n");
    }

    static List<Path> concat(List<Path> a, List<Path> b) {
        List<Path> r = new ArrayList<>(a);
        r.addAll(b);
        return r;
    }

    /**
     * A missing file yields an empty list. Otherwise the content is split on the platform path
     * separator and blank pieces are dropped, e.g. "a.aar:b.aar\n" on Unix gives [a.aar, b.aar].
     */
    static List<Path> list(Path f) throws IOException {
        List<Path> r = new ArrayList<>();
        if (!Files.exists(f)) return r;
        for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) r.add(Paths.get(s.trim()));
        return r;
    }

    /**
     * Stderr is merged into stdout, and all output is read before waitFor, so a full pipe cannot
     * stall aapt. Only spec lines with the flags value in the pattern are kept; such a line for
     * android:attr/foo adds "attr/foo".
     */
    static void loadFramework() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) frameworkPublic.add(m.group(1) + "/" + m.group(2));
            }
        }
        if (p.waitFor() != 0) throw new RuntimeException("aapt dump resources failed");
    }

    /**
     * True only when the framework dump listed attr/<name>.
     */
    static boolean knownAttr(String name) {
        return frameworkPublic.contains("attr/" + name);
    }

    // a reference to a framework resource that API 29 does not have
    static final Pattern FW_REF = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)");

    static boolean unknownRef(String value) {
        Matcher m = FW_REF.matcher(value);
        while (m.find()) {
            String type = m.group(1) == null ? "attr" : m.group(1);
            if (!frameworkPublic.contains(type + "/" + m.group(2))) return true;
        }
        return false;
    }

    /**
     * Makes two passes over the library's res directories, sorted so the report lists them in a
     * fixed order. The first pass scans every values* file for macro definitions; the second drops
     * each directory or rewrites its XML.
     */
    static void rewriteRes(Path res, String lib) throws Exception {
        List<Path> dirs;
        try (var s = Files.list(res)) { dirs = s.sorted().toList(); }
        // Macros are per library: clearing the map stops one AAR's definitions from being inlined
        // into another.
        macros.clear();
        // Macros are collected before any rewriting because rewriteValues deletes their
        // definitions, and a reference may sit in a file processed before the one that defines it.
        for (Path dir : dirs)
            if (dir.getFileName().toString().startsWith("values"))
                try (var fs = Files.list(dir)) {
                    for (Path f : (Iterable<Path>) fs::iterator) {
                        Matcher mm = MACRO.matcher(Files.readString(f));
                        while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                    }
                }
        for (Path dir : dirs) {
            // The -vNN qualifier must end the name or be followed by a dash. Example: values-v31
            // and values-night-v30 are dropped whole, while values-v21 and drawable-v24 are kept.
            Matcher v = Pattern.compile("-v(\\d+)(?:-|$)").matcher(dir.getFileName().toString());
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) {
                deleteTree(dir);
                report.add(lib + ": dropped " + dir.getFileName());
                continue;
            }
            boolean values = dir.getFileName().toString().startsWith("values");
            List<Path> files;
            try (var s = Files.list(dir)) { files = s.filter(f -> f.toString().endsWith(".xml")).sorted().toList(); }
            for (Path f : files) {
                String before = Files.readString(f);
                // Values files are rewritten element by element and the rest attribute by
                // attribute; macro references are inlined afterwards in both.
                String after = inlineMacros(values ? rewriteValues(before) : rewriteXml(before));
                // A file is written and reported only when something changed.
                if (!after.equals(before)) {
                    Files.writeString(f, after);
                    report.add(lib + ": " + res.relativize(f));
                }
                // extractInline reparses the file from disk, so it runs after the write.
                if (!values && after.contains("<aapt:attr")) extractInline(f, res);
            }
        }
    }

    /**
     * Captures a macro's name and its plain-text body. Trailing whitespace is part of the match,
     * so removing a definition leaves no blank line.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");
    /**
     * Filled per library by rewriteRes; a name defined twice keeps its last definition in file
     * order.
     */
    static final Map<String, String> macros = new HashMap<>();

    static String inlineMacros(String s) {
        for (int i = 0; i < 5 && s.contains("@macro/"); i++)
            for (var e : macros.entrySet())
                s = s.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
        return s;
    }

    /**
     * Groups: attributes before name, the android attr name, attributes after it, and the slash of
     * a self-closing tag.
     */
    static final Pattern ATTR_IN_STYLEABLE = Pattern.compile("<attr\\s+([^>]*?)name=\"android:(\\w+)\"([^>]*?)(/?)>");

    /**
     * Rewrites a values file as text in four steps: id and fraction-dimen forms, macro removal,
     * android attrs in styleables, then items that name missing framework resources.
     */
    static String rewriteValues(String s) {
        // <id name=".."/> -> <item type="id" name=".."/>
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // macros are inlined (see inlineMacros) and their definitions dropped
        s = MACRO.matcher(s).replaceAll("");
        // fraction dimens
        s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // 2, 3: framework attrs inside a declare-styleable
        Matcher m = ATTR_IN_STYLEABLE.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String name = m.group(2);
            // Format attributes are stripped from the tag; a renamed attr gets its format from the
            // float declaration that main writes.
            String rest = (m.group(1) + m.group(3)).replaceAll("format=\"[^\"]*\"\\s*", "");
            // Example: <attr name="android:fooBar" format="color"/>, with fooBar absent from the
            // framework, becomes <attr name="aaptcompat_android_fooBar"/>; a known attr keeps its
            // android: name.
            String repl = knownAttr(name) ? "<attr " + rest + "name=\"android:" + name + "\"" + m.group(4) + ">"
                    : "<attr " + rest + "name=\"aaptcompat_android_" + name + "\"" + m.group(4) + ">";
            // Whitespace left before > or /> by the removal is trimmed, and quoteReplacement keeps
            // $ and backslashes literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(repl.replaceAll("\\s+(/?>)$", "$1")));
        }
        m.appendTail(sb);
        s = sb.toString();
        // style items and values that name what API 29's framework lacks
        Matcher it = Pattern.compile("<item\\s+name=\"android:(\\w+)\"[^>]*?(?:/>|>[^<]*</item>)\\s*").matcher(s);
        sb = new StringBuilder();
        while (it.find()) {
            boolean drop = !knownAttr(it.group(1)) || unknownRef(it.group());
            it.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : it.group()));
        }
        it.appendTail(sb);
        s = sb.toString();
        // Any remaining text item whose body names a missing framework resource is removed as
        // well.
        Matcher other = Pattern.compile("<item\\s+name=\"[\\w.:]+\"[^>]*>([^<]*)</item>\\s*").matcher(s);
        sb = new StringBuilder();
        while (other.find()) other.appendReplacement(sb, Matcher.quoteReplacement(unknownRef(other.group(1)) ? "" : other.group()));
        other.appendTail(sb);
        return sb.toString();
    }

    static String rewriteXml(String s) {
        // forward @id references
        s = s.replace("=\"@id/", "=\"@+id/");
        // attributes that name what API 29's framework lacks
        Matcher m = Pattern.compile("\\s+android:(\\w+)=\"([^\"]*)\"").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            boolean drop = !knownAttr(m.group(1)) || unknownRef(m.group(2));
            m.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : m.group()));
        }
        m.appendTail(sb);
        s = sb.toString();
        // Then drops any prefixed attribute, app: and tools: included, whose value names a missing
        // framework resource.
        Matcher v = Pattern.compile("\\s+[\\w]+:\\w+=\"([^\"]*)\"").matcher(s);
        sb = new StringBuilder();
        while (v.find()) v.appendReplacement(sb, Matcher.quoteReplacement(unknownRef(v.group(1)) ? "" : v.group()));
        v.appendTail(sb);
        return sb.toString();
    }

    /**
     * Walks every XML file under one library's res, so each renamed attr is found whichever run
     * wrote it.
     */
    static void collectCompat(Path res) throws IOException {
        try (var files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                Matcher m = Pattern.compile("name=\"aaptcompat_android_(\\w+)\"").matcher(Files.readString(f));
                while (m.find()) compatAttrs.add(m.group(1));
            }
        }
    }

    // inline <aapt:attr> resources become files of their own
    static void extractInline(Path file, Path res) throws Exception {
        // Namespace awareness is required for looking up aapt:attr by namespace URI.
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(file.toFile());
        String stem = file.getFileName().toString().replaceAll("\\.xml$", "");
        int n = 0;
        NodeList list = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
        // Each round takes the last aapt:attr in document order. Descendants follow their
        // ancestor, so that element contains no other aapt:attr: nested ones are lifted innermost
        // first, and the outer copy then carries the reference. The list is fetched again after
        // each removal.
        while (list.getLength() > 0) {
            Element attr = (Element) list.item(list.getLength() - 1);
            Element parent = (Element) attr.getParentNode();
            Element child = null;
            // The last element child of aapt:attr is taken as the resource body.
            for (Node c = attr.getFirstChild(); c != null; c = c.getNextSibling())
                if (c instanceof Element) child = (Element) c;
            String attrName = attr.getAttribute("name");
            // Example: an attribute name ending in animation, or an objectAnimator or set body,
            // makes an animator; a selector in a color* directory makes a color; anything else,
            // such as a vector, becomes a drawable.
            String type = attrName.endsWith("animation") || child.getLocalName().equals("objectAnimator")
                    || child.getLocalName().equals("set") ? "animator" : "drawable";
            if (child.getLocalName().equals("selector") && file.getParent().getFileName().toString().startsWith("color")) type = "color";
            // Example: the first extraction from drawable-v24/ic_x.xml is named
            // aaptcompat_ic_x_drawable_v24_0. The directory part keeps same-named files from
            // different qualifiers apart, and the counter separates extractions within one file.
            String newName = "aaptcompat_" + stem + "_" + file.getParent().getFileName().toString().replaceAll("\\W", "_") + "_" + (n++);
            Document nd = dbf.newDocumentBuilder().newDocument();
            // The body is deep-copied into a new document, and the three namespace prefixes are
            // declared on its root so the standalone file binds the prefixes its attributes use.
            Element root = (Element) nd.importNode(child, true);
            nd.appendChild(root);
            root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", "http://schemas.android.com/apk/res/android");
            root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:app", "http://schemas.android.com/apk/res-auto");
            root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:aapt", "http://schemas.android.com/aapt");
            // Written to the unqualified type directory, e.g. res/drawable, whatever qualifiers
            // the source directory had.
            Path dir = res.resolve(type);
            Files.createDirectories(dir);
            Path out = dir.resolve(newName + ".xml");
            write(nd, out);
            if (nd.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr").getLength() > 0) extractInline(out, res);
            // android:foo gets the Android namespace and any other prefix the res-auto one. The
            // parent then points at the new file as @type/name, and the aapt:attr element is
            // removed.
            String[] qn = attrName.split(":");
            String ns = qn[0].equals("android") ? "http://schemas.android.com/apk/res/android" : "http://schemas.android.com/apk/res-auto";
            parent.setAttributeNS(ns, attrName, "@" + type + "/" + newName);
            parent.removeChild(attr);
            list = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
        }
        // The source file is rewritten and reported on every call.
        write(doc, file);
        report.add("extracted inline resources of " + res.relativize(file));
    }

    static void write(Document d, Path f) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(d), new StreamResult(f.toFile()));
    }

    /**
     * Skips entries whose normalised path falls outside dest, and .SF files under META-INF (&&
     * binds tighter than ||). Existing files are replaced, so the last archive unpacked wins.
     */
    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest) || e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Reverse path order lists children before their parents, so each directory is empty when it
     * is deleted; a missing path is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
