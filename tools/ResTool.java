// Android resource step of the Maven build (no Gradle, no SDK), run by exec-maven-plugin as a JDK
// single-file program. It
//  1. unzips the AARs listed in target/aars/{main,test}.txt: classes.jar and libs/*.jar go into
//     target/classes (main) or target/test-classes (test);
//  2. prepares library and app res/ for Debian's aapt v1 against API 29 framework-res (drops -v30+
//     dirs, inlines <macro>, <id> -> <item type="id">, fraction dimens, android: attrs API 29 lacks);
//  3. runs aapt package -> target/resources.ap_ and R.txt; the ids of --public-from (a hand-written
//     R.java) are pinned through a generated public.xml;
//  4. writes the R classes: the app package and --extra-packages with every symbol, each library
//     package from its own R.txt, all mapped to the final ids;
//  5. merges the library manifests into the app manifest and writes test_config.properties, both read
//     by Robolectric;
//  6. rewrites package id 0x7f to --package-id in resources.ap_ (table and binary XML) and adds the
//     shared-library entry that lets the runtime resolve references inside the package.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

/**
 * All state is static and is set once by main before the steps run; the helpers read these paths
 * and ids instead of taking them as parameters.
 */
public class ResTool {
    /**
     * work holds every intermediate file and is deleted at the start of each run. framework is the
     * framework-res apk that aapt links against and also dumps for its public names.
     */
    static Path base, target, work, framework;
    static String appPackage, applicationId;
    /**
     * This is the package byte that replaces 0x7f. Integer.decode accepts both "0x7e" and "126".
     */
    static int packageId;
    /**
     * The android namespace URI, used for namespace-aware attribute lookups in the manifests.
     */
    static final String A = "http://schemas.android.com/apk/res/android";

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        // Each argument has the form --key=value: the two leading characters are dropped and the
        // text is split at the first '='. For example, --package-id=0x7e gives key "package-id"
        // and value "0x7e". A repeated key overwrites the earlier value, and an argument without
        // '=' throws because indexOf returns -1.
        for (String s : args) { int i = s.indexOf('='); a.put(s.substring(2, i), s.substring(i + 1)); }
        base = Paths.get(a.get("basedir"));
        target = Paths.get(a.get("target"));
        appPackage = a.get("package");
        applicationId = a.get("application-id");
        framework = Paths.get(a.get("framework"));
        packageId = Integer.decode(a.get("package-id"));
        // These packages get the same full R class as the app package and are later excluded from
        // the per-library R classes.
        List<String> extraPackages = List.of(a.get("extra-packages").split(","));
        Path publicFrom = Paths.get(a.get("public-from"));
        work = target.resolve("res-work");

        List<Path> mainAars = readList(target.resolve("aars/main.txt"));
        List<Path> testAars = readList(target.resolve("aars/test.txt"));
        Path appRes = base.resolve("src/main/res"), appManifest = base.resolve("src/main/AndroidManifest.xml");
        Path assets = base.resolve("src/main/assets");

        // Both work and the generated R sources are rebuilt from scratch, so names removed since
        // the last run leave no stale files behind.
        deleteTree(work);
        Path genR = target.resolve("generated-sources/r");
        deleteTree(genR);
        Files.createDirectories(work);

        // 1. AARs
        List<Lib> libs = new ArrayList<>();
        // Main AARs send their classes to target/classes and test AARs to target/test-classes. The
        // res, manifest and R.txt of both kinds end up under work/aars/<name>.
        for (Path p : mainAars) libs.add(unpackAar(p, target.resolve("classes")));
        for (Path p : testAars) libs.add(unpackAar(p, target.resolve("test-classes")));

        // 2. resources: the app's first, then the libraries (material and appcompat first, then the
        // bigger ones, which depend on the smaller)
        Set<String> fw = frameworkPublic();
        // Macros are gathered from every library before anything is preprocessed, so a file can
        // reference a macro defined in another library; the app's own resources are inlined with
        // the same map.
        Map<String, String> macros = new HashMap<>();
        for (Lib l : libs) if (l.hasRes()) collectMacros(l.dir.resolve("res"), macros);
        List<Path> resDirs = new ArrayList<>();
        if (Files.isDirectory(appRes)) {
            Path out = work.resolve("res/_app");
            preprocessRes(appRes, out, macros, fw);
            // The pinning file is written into the app's preprocessed copy after preprocessing, so
            // its definition checks see the text that aapt will read.
            writePublicXml(publicFrom, out);
            // aapt gives earlier -S directories precedence, so adding the app's directory first
            // lets its values win over library values of the same name.
            resDirs.add(out);
        }
        // The sort key is 0 for material packages, 1 for appcompat and 2 for everything else. Ties
        // are broken by descending R.txt line count, so a library with 900 symbols comes before
        // one with 40.
        List<Lib> ordered = libs.stream().filter(Lib::hasRes).sorted(Comparator
                .comparingInt((Lib l) -> l.pkg.startsWith("com.google.android.material") ? 0 : l.pkg.startsWith("androidx.appcompat") ? 1 : 2)
                .thenComparing(l -> -l.rtxtLines)).collect(Collectors.toList());
        for (Lib l : ordered) {
            Path out = work.resolve("res").resolve(l.name);
            preprocessRes(l.dir.resolve("res"), out, macros, fw);
            resDirs.add(out);
        }
        Path merged = work.resolve("AndroidManifest.xml");
        // The merged manifest goes to work/AndroidManifest.xml, which both aapt and the test
        // config read.
        mergeManifests(appManifest, libs, merged);

        // 3. aapt, on the merged manifest: the resource table's package is the application id, as on a device
        Path apk = target.resolve("resources.ap_");
        // -f overwrites an existing resources.ap_. --output-text-symbols makes aapt write
        // work/R.txt, which is the source of every final id used below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-crunch",
                "-M", merged.toString(), "-I", framework.toString(), "-F", apk.toString(), "-J", Files.createDirectories(work.resolve("r-aapt")).toString(),
                "--output-text-symbols", work.toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        // Assets are optional and are only passed when src/main/assets exists.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // A non-zero aapt exit prints aapt's combined output and aborts the build.
        run(cmd);

        // 6. package id
        PackageIdRewriter.rewrite(apk, packageId);

        // 4. R classes
        SymbolTable fin = SymbolTable.readAaptRtxt(work.resolve("R.txt"), packageId);
        LibSymbols all = new LibSymbols();
        // aapt's R.txt lists the app's resources together with every library resource, so the app
        // and the extra packages get every symbol.
        all.addRtxt(work.resolve("R.txt"));
        RWriter.write(genR, appPackage, all, fin, true);
        for (String p : extraPackages) RWriter.write(genR, p, all, fin, true);
        Map<String, List<Lib>> byPkg = new TreeMap<>();
        // Libraries with no R.txt, or only a blank one, get no R class. Several AARs sharing one
        // package get a single class built from all their R.txt files.
        for (Lib l : libs) if (l.rtxtLines > 0) byPkg.computeIfAbsent(l.pkg, k -> new ArrayList<>()).add(l);
        // Packages already written with the full symbol set are not replaced by a narrower library
        // class.
        byPkg.keySet().removeAll(extraPackages);
        byPkg.remove(appPackage);
        for (Map.Entry<String, List<Lib>> e : byPkg.entrySet()) {
            LibSymbols ls = new LibSymbols();
            for (Lib l : e.getValue()) ls.addRtxt(l.dir.resolve("R.txt"));
            // A library R class lists only the names in its own R.txt, but the values come from
            // the final table, so a library's R.string.x holds the same id as the app's.
            RWriter.write(genR, e.getKey(), ls, fin, false);
        }

        writeTestConfig();
        System.out.printf("[restool] %d AARs, %d with resources%n", libs.size(), ordered.size());
    }

    // ============================================================================================
    static class Lib {
        /**
         * name is the AAR file name without .aar and dir is its unpacked folder. pkg is the
         * manifest package, empty if there is none. rtxtLines counts the non-blank R.txt lines and
         * is used both for ordering and to skip empty libraries.
         */
        String name, pkg; Path dir; int rtxtLines;
        boolean hasRes() {
            // list() returns null when res does not exist, so an AAR with no res directory, or an
            // empty one, counts as having no resources.
            String[] r = dir.resolve("res").toFile().list();
            return r != null && r.length > 0;
        }
    }

    static List<Path> readList(Path f) throws IOException {
        // The file holds paths joined by the platform path separator, for example a.aar:b.aar on
        // Linux. A missing or blank file gives an empty list.
        String s = Files.exists(f) ? Files.readString(f).trim() : "";
        return s.isEmpty() ? List.of() : Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static Lib unpackAar(Path aar, Path classesOut) throws IOException {
        Lib l = new Lib();
        l.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        l.dir = work.resolve("aars").resolve(l.name);
        Files.createDirectories(classesOut);
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    extractJar(zin.readAllBytes(), classesOut);
                } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    Path o = l.dir.resolve(n);
                    Files.createDirectories(o.getParent());
                    Files.write(o, zin.readAllBytes());
                }
            }
        }
        Path mf = l.dir.resolve("AndroidManifest.xml");
        // The package is read with a regex over the raw manifest text, taking the first
        // package="..." found. A library with no manifest or no package attribute gets an empty
        // pkg.
        Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.exists(mf) ? Files.readString(mf) : "");
        l.pkg = mm.find() ? mm.group(1) : "";
        Path rt = l.dir.resolve("R.txt");
        l.rtxtLines = Files.exists(rt) ? (int) Files.readAllLines(rt).stream().filter(x -> !x.isBlank()).count() : 0;
        return l;
    }

    /**
     * Files land at their jar path, so a class from a later jar overwrites the same path written
     * by an earlier one.
     */
    static void extractJar(byte[] jar, Path out) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                // Jar manifests, signature files, module descriptors and multi-release version
                // directories are not copied into the shared classes directory.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                        || n.startsWith("META-INF/versions/") || n.endsWith(".SF") || n.endsWith(".RSA")) continue;
                Path o = out.resolve(n);
                Files.createDirectories(o.getParent());
                Files.write(o, zin.readAllBytes());
            }
        }
    }

    /** "type/name" of the public resources of the API 29 framework-res.apk that aapt links against */
    static Set<String> frameworkPublic() throws Exception {
        Set<String> pub = new HashSet<>();
        // The regex keeps framework specs (package byte 0x01) whose flags are exactly 0x40000000,
        // the public ones, and records each as "type/name", for example "attr/colorAccent".
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        Pattern sp = Pattern.compile("^\\s+spec resource 0x01[0-9a-f]+ android:([a-z-]+/[^:]+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = sp.matcher(line);
                if (m.find()) pub.add(m.group(1));
            }
        }
        // The output is read to its end before waitFor, so a large dump cannot stall aapt on a
        // full pipe.
        p.waitFor();
        // Fewer than 1000 names means the dump failed or the file is not the expected framework.
        // The build stops here instead of stripping nearly every android: reference.
        if (pub.size() < 1000) throw new IllegalStateException("could not read public resources of " + framework);
        return pub;
    }

    // ============================================================================================
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Dots and underscores count as part of the macro name.
     */
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * This matches a -vNN qualifier followed by another qualifier or the end of the name:
     * values-v31 gives 31, and drawable-v30-night gives 30.
     */
    static final Pattern VERSION_Q = Pattern.compile("-v(\\d+)(?:-|$)");
    /**
     * This matches both the self-closing form and the empty <id name="x"></id> form.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * This matches only a dimen whose whole body is a number with % or %p, such as 50% or 12.5%p;
     * 16dp does not match.
     */
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
    /**
     * Group 2 is the attr name after android:, groups 1 and 3 are its other attributes, and group
     * 4 is the self-closing or bodied end.
     */
    static final Pattern ANDROID_ATTR_IN_STYLEABLE = Pattern.compile("<attr\\b([^>]*?)name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern STYLE_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*(?:>.*?</item>|/>)", Pattern.DOTALL);
    static final Pattern FW_REF = Pattern.compile("[@?]android:(?:([a-z-]+)/)?([A-Za-z0-9_.]+)");
    /**
     * The leading whitespace is part of the match, so removing an attribute leaves no doubled
     * space.
     */
    static final Pattern XML_ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"([^\"]*)\"");
    /**
     * This matches only elements whose body contains no child tag. The backreference requires the
     * closing tag to match the opening one.
     */
    static final Pattern VALUE_ELEMENT = Pattern.compile("<(item|color|dimen|string|integer|bool|drawable|fraction)\\b[^>]*>([^<]*)</\\1>");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Only .xml files in values* directories are scanned. A macro defined twice keeps the
            // last definition read in Files.walk order.
            for (Path p : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(p));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static void preprocessRes(Path in, Path out, Map<String, String> macros, Set<String> fw) throws IOException {
        List<Path> dirs;
        // Only subdirectories are processed; files lying directly in res are not copied.
        try (Stream<Path> s = Files.list(in)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path d : dirs) {
            String dn = d.getFileName().toString();
            Matcher vm = VERSION_Q.matcher(dn);
            // Directories for API levels above 29, such as values-v31, are left out. values-v29
            // and unversioned directories are kept.
            if (vm.find() && Integer.parseInt(vm.group(1)) > 29) continue;
            Path od = Files.createDirectories(out.resolve(dn));
            try (Stream<Path> s = Files.list(d)) {
                for (Path f : s.collect(Collectors.toList())) {
                    Path of = od.resolve(f.getFileName().toString());
                    // Non-XML files, such as PNGs, are copied unchanged.
                    if (!f.toString().endsWith(".xml")) { Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING); continue; }
                    String t = inlineMacros(Files.readString(f), macros);
                    // Inlining runs before the per-kind fixes, so inlined text is checked too.
                    // values* files get the value fixes and all other XML files get the attribute
                    // fixes.
                    Files.writeString(of, dn.startsWith("values") ? fixValues(t, fw) : fixXml(t, fw));
                }
            }
        }
    }

    static String inlineMacros(String t, Map<String, String> macros) {
        // Up to five rounds resolve macros whose value is itself a macro reference, as in @macro/a
        // -> @macro/b -> text. A chain deeper than five leaves @macro/ text in place, and an
        // unknown name throws at once.
        for (int i = 0; i < 5 && t.contains("@macro/"); i++) {
            t = MACRO_REF.matcher(t).replaceAll(m -> {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
                // quoteReplacement keeps any $ and backslashes in a macro value literal.
                return Matcher.quoteReplacement(v);
            });
        }
        return t;
    }

    static boolean unknownFwRef(String text, Set<String> fw) {
        Matcher m = FW_REF.matcher(text);
        while (m.find()) {
            String type = m.group(1) != null ? m.group(1) : text.charAt(m.start()) == '?' ? "attr" : null;
            if (type != null && !fw.contains(type + "/" + m.group(2))) return true;
        }
        return false;
    }

    static String fixValues(String t, Set<String> fw) {
        // Macro definitions are dropped once their uses have been inlined.
        t = MACRO.matcher(t).replaceAll("");
        t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
        // aapt v1 rejects fractions in <dimen>
        t = DIMEN_FRACTION.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // android attrs re-declared in a styleable take no format; those API 29 lacks go
        t = STYLEABLE.matcher(t).replaceAll(sm -> Matcher.quoteReplacement(ANDROID_ATTR_IN_STYLEABLE.matcher(sm.group())
                .replaceAll(am -> fw.contains("attr/" + am.group(2)) ? "<attr name=\"android:" + am.group(2) + "\"/>" : "")));
        // style items of unknown android attrs, or whose value names an unknown framework resource
        t = STYLE_ITEM.matcher(t).replaceAll(im -> !fw.contains("attr/" + im.group(1)) || unknownFwRef(im.group(), fw) ? "" : Matcher.quoteReplacement(im.group()));
        // Finally, any simple value element whose text names a non-public framework resource is
        // removed, for example a color whose body is @android:color/y when y is not public.
        return VALUE_ELEMENT.matcher(t).replaceAll(vm -> unknownFwRef(vm.group(2), fw) ? "" : Matcher.quoteReplacement(vm.group()));
    }

    static String fixXml(String t, Set<String> fw) {
        // aapt v1 needs an id to exist before "@id/x": forward references become "@+id/x"
        t = t.replace("\"@id/", "\"@+id/");
        // An android: attribute is removed when the framework has no public attr of that name or
        // when its value names a non-public framework resource. Other attributes stay as they are.
        return XML_ANDROID_ATTR.matcher(t).replaceAll(m -> !fw.contains("attr/" + m.group(1)) || unknownFwRef(m.group(2), fw) ? "" : Matcher.quoteReplacement(m.group()));
    }

    /**
     * values/public-generated.xml pinning the ids of a hand-written R.java (aapt v1 honours type and
     * entry; the package byte is rewritten later). Only names the app's resources define are pinned.
     */
    static void writePublicXml(Path rJava, Path res) throws IOException {
        // All the XML text is joined into one string, so the definition checks below are plain
        // substring searches.
        StringBuilder all = new StringBuilder();
        Set<String> layouts = new HashSet<>();
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                if (p.toString().endsWith(".xml")) all.append(Files.readString(p));
                // The key is the directory plus the file name without its extension, so
                // layout/main.xml gives layout/main; only the layout keys are consulted.
                layouts.add(p.getParent().getFileName() + "/" + p.getFileName().toString().replaceAll("\\..*", ""));
            }
        }
        String text = all.toString();
        // Each static final class block in the R.java is treated as a resource type. [^}]* stops
        // at the first closing brace, so only field declarations inside that block are read.
        Matcher cm = Pattern.compile("static\\s+final\\s+class\\s+(\\w+)\\s*\\{([^}]*)\\}").matcher(Files.readString(rJava));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        while (cm.find()) {
            String type = cm.group(1);
            // Only int fields with exactly eight hex digits are pinned, so int[] styleable arrays
            // do not match.
            Matcher fm = Pattern.compile("int\\s+(\\w+)\\s*=\\s*0x([0-9a-fA-F]{8})\\s*;").matcher(cm.group(2));
            while (fm.find()) {
                String name = fm.group(1);
                // A layout counts as defined if a file of that name exists. An id counts if some
                // file declares @+id/name, and any other type counts if name="name" appears
                // anywhere.
                boolean defined = type.equals("layout") ? layouts.contains("layout/" + name)
                        : type.equals("id") ? text.contains("@+id/" + name + "\"") : text.contains("name=\"" + name + "\"");
                if (!defined) continue;
                // The package byte is forced to 0x7f while type and entry are kept, so 0x7e020015
                // becomes 0x7f020015; PackageIdRewriter later sets the package byte to packageId.
                int id = (0x7f << 24) | (Integer.parseUnsignedInt(fm.group(2), 16) & 0xffffff);
                sb.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                // aapt v1 reads <public> before the layouts' "@+id/": declare the id here
                if (type.equals("id")) sb.append(String.format("    <item type=\"id\" name=\"%s\"/>%n", name));
            }
        }
        Files.writeString(Files.createDirectories(res.resolve("values")).resolve("public-generated.xml"), sb.append("</resources>\n"));
    }

    // ============================================================================================
    /** The app manifest with the libraries' components and permissions, package set to the application id. */
    static void mergeManifests(Path app, List<Lib> libs, Path out) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Namespace awareness is what lets getAttributeNS find android:name.
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(app.toFile());
        // Only the first <application> element is used.
        Element root = doc.getDocumentElement(), appEl = (Element) doc.getElementsByTagName("application").item(0);
        Set<String> seen = new HashSet<>();
        // The app's own components are qualified and recorded by tag and name first, so a library
        // entry with the same key is never added; the app's entry wins.
        for (Node n = appEl.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) continue;
            qualify((Element) n, appPackage);
            seen.add(n.getNodeName() + ":" + ((Element) n).getAttributeNS(A, "name"));
        }
        if (appEl.hasAttributeNS(A, "name")) qualify(appEl, appPackage);
        // The package is set to the application id only after the app's names were qualified with
        // the code package, so .MainActivity still resolves under appPackage.
        root.setAttribute("package", applicationId);
        Set<String> perms = new HashSet<>();
        for (Lib l : libs) {
            Path mf = l.dir.resolve("AndroidManifest.xml");
            if (!Files.exists(mf)) continue;
            // ${applicationId} placeholders are substituted as text before parsing, for example
            // inside provider authorities.
            String txt = Files.readString(mf).replace("${applicationId}", applicationId);
            Element lroot = f.newDocumentBuilder().parse(new ByteArrayInputStream(txt.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            for (Node n = lroot.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) continue;
                Element e = (Element) n;
                // Each permission name is copied once across all libraries and inserted before
                // <application>.
                if (e.getNodeName().equals("uses-permission") && perms.add(e.getAttributeNS(A, "name"))) {
                    root.insertBefore(stripTools((Element) doc.importNode(e, true)), appEl);
                }
                if (!e.getNodeName().equals("application")) continue;
                for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (!(c instanceof Element)) continue;
                    Element ce = (Element) c;
                    // Component names are qualified with the library's own package, while
                    // meta-data names are keys and are left as they are.
                    if (!ce.getNodeName().equals("meta-data")) qualify(ce, l.pkg);
                    String key = ce.getNodeName() + ":" + ce.getAttributeNS(A, "name");
                    // A component whose tag and name were already seen is not copied again; a
                    // duplicate provider instead has its children merged below.
                    if (seen.add(key)) appEl.appendChild(stripTools((Element) doc.importNode(ce, true)));
                    else if (ce.getNodeName().equals("provider")) {
                        // the same provider twice (androidx.startup): its meta-data go into the first
                        for (Node x = appEl.getFirstChild(); x != null; x = x.getNextSibling())
                            if (x instanceof Element && (x.getNodeName() + ":" + ((Element) x).getAttributeNS(A, "name")).equals(key))
                                for (Node m = ce.getFirstChild(); m != null; m = m.getNextSibling())
                                    if (m instanceof Element) x.appendChild(stripTools((Element) doc.importNode(m, true)));
                    }
                }
            }
        }
        // A default Transformer writes the DOM back out as XML.
        javax.xml.transform.Transformer tr = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        tr.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out.toFile()));
    }

    /** ".Name" and "Name" become "pkg.Name" */
    static void qualify(Element e, String pkg) {
        // In package a.b, both ".Main" and "Main" become "a.b.Main", while "x.y.Main" and an empty
        // name stay unchanged.
        String nm = e.getAttributeNS(A, "name");
        if (nm.startsWith(".")) e.setAttributeNS(A, "android:name", pkg + nm);
        else if (!nm.isEmpty() && !nm.contains(".")) e.setAttributeNS(A, "android:name", pkg + "." + nm);
    }

    static Element stripTools(Element e) {
        NamedNodeMap at = e.getAttributes();
        // Attributes are removed from the end so that the indices of those not yet visited stay
        // valid. Child elements are stripped recursively.
        for (int i = at.getLength() - 1; i >= 0; i--)
            if ("http://schemas.android.com/tools".equals(at.item(i).getNamespaceURI())) e.removeAttributeNode((Attr) at.item(i));
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) stripTools((Element) c);
        return e;
    }

    static void writeTestConfig() throws IOException {
        // Robolectric finds this file on the test classpath and takes from it the merged manifest,
        // the resource apk and the R package.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + work.resolve("AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    // ============================================================================================
    /** type -> name -> final id, from aapt's R.txt (styleables aside) */
    static class SymbolTable {
        Map<String, Map<String, Integer>> ids = new TreeMap<>();

        static SymbolTable readAaptRtxt(Path rtxt, int pid) throws IOException {
            SymbolTable st = new SymbolTable();
            for (String line : Files.readAllLines(rtxt)) {
                // An R.txt line looks like "int string app_name 0x7f0b0001". The split allows at
                // most four parts so the value stays whole.
                String[] p = line.split(" ", 4);
                // Styleable lines are skipped here; their arrays and indices are handled by
                // LibSymbols.
                if (p.length < 4 || !p[0].equals("int") || p[1].equals("styleable")) continue;
                // substring(2) drops the 0x prefix, and parseUnsignedInt accepts ids at or above
                // 0x80000000.
                int id = Integer.parseUnsignedInt(p[3].substring(2), 16);
                // Only 0x7f ids move: with pid 0x7e, 0x7f0b0001 becomes 0x7e0b0001, while
                // framework 0x01 ids stay.
                if ((id >>> 24) == 0x7f) id = (pid << 24) | (id & 0xffffff);
                // A repeated type and name keeps the last value read.
                st.ids.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], id);
            }
            return st;
        }

        Integer get(String type, String name) { Map<String, Integer> m = ids.get(type); return m == null ? null : m.get(name); }
    }

    /** The symbols of one R.txt: names by type, and each styleable's attrs (android:x keeps its framework id). */
    static class LibSymbols {
        Map<String, Set<String>> names = new TreeMap<>();
        /**
         * For each styleable, this maps attr names to their ids as read from R.txt. The insertion
         * order follows the array positions.
         */
        Map<String, LinkedHashMap<String, Integer>> styleables = new TreeMap<>();

        void addRtxt(Path rtxt) throws IOException {
            Map<String, List<Integer>> arrays = new HashMap<>();
            List<String[]> indexLines = new ArrayList<>();
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.trim().split(" ", 4);
                if (p.length < 4) continue;
                if (p[0].equals("int[]") && p[1].equals("styleable")) {
                    // An int[] value looks like "{ 0x7f040001, 0x0101xxxx }". Braces and
                    // whitespace are stripped before splitting, and "{ }" gives an empty list.
                    String v = p[3].replaceAll("[{}\\s]", "");
                    List<Integer> l = new ArrayList<>();
                    if (!v.isEmpty()) for (String x : v.split(",")) l.add(Integer.parseUnsignedInt(x.substring(2), 16));
                    arrays.put(p[2], l);
                } else if (p[0].equals("int") && p[1].equals("styleable")) {
                    indexLines.add(p);
                } else if (p[0].equals("int")) {
                    // Only the names are kept for plain int lines; their values are dropped
                    // because the final ids come from SymbolTable.
                    names.computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[2]);
                }
            }
            // "<Styleable>_<attr> <index>": the styleable is the longest array name that prefixes it
            List<String> arrayNames = new ArrayList<>(arrays.keySet());
            // Longest names come first, so for the index name Foo_Bar_baz with arrays Foo and
            // Foo_Bar, Foo_Bar wins and the attr is baz.
            arrayNames.sort(Comparator.comparingInt(String::length).reversed());
            Map<String, Map<Integer, String>> idx = new HashMap<>();
            for (String[] p : indexLines) {
                for (String an : arrayNames) {
                    if (p[2].startsWith(an + "_")) {
                        // The value of an index line is the position in the array, so "int
                        // styleable Foo_Bar_baz 3" maps index 3 of Foo_Bar to baz.
                        idx.computeIfAbsent(an, k -> new HashMap<>()).put(Integer.parseInt(p[3]), p[2].substring(an.length() + 1));
                        break;
                    }
                }
            }
            for (Map.Entry<String, List<Integer>> e : arrays.entrySet()) {
                LinkedHashMap<String, Integer> attrs = styleables.computeIfAbsent(e.getKey(), k -> new LinkedHashMap<>());
                Map<Integer, String> ix = idx.getOrDefault(e.getKey(), Map.of());
                for (int i = 0; i < e.getValue().size(); i++) {
                    String attr = ix.get(i);
                    // Array slots that have no index line are dropped.
                    if (attr == null) continue;
                    int orig = e.getValue().get(i);
                    // An id with package byte 0x01 whose name starts with android_ becomes
                    // android:name and keeps its framework id. Other attrs keep their plain name
                    // and are looked up in the final table later. putIfAbsent keeps the first
                    // entry when several R.txt files name the same attr.
                    attrs.putIfAbsent((orig >>> 24) == 0x01 && attr.startsWith("android_") ? "android:" + attr.substring(8) : attr, orig);
                }
            }
        }
    }

    static class RWriter {
        static void write(Path genRoot, String pkg, LibSymbols ls, SymbolTable fin, boolean isFinal) throws IOException {
            StringBuilder sb = new StringBuilder("/* generated by tools/ResTool.java */\npackage " + pkg + ";\n\npublic final class R {\n");
            // isFinal gives the app and extra packages static final fields, and library packages
            // plain static ones.
            String mod = isFinal ? "public static final int " : "public static int ";
            Set<String> types = new TreeSet<>(ls.names.keySet());
            // styleable is added separately because names never holds that type.
            if (!ls.styleables.isEmpty()) types.add("styleable");
            for (String type : types) {
                sb.append("  public static final class ").append(type).append(" {\n");
                if (type.equals("styleable")) {
                    for (Map.Entry<String, LinkedHashMap<String, Integer>> e : ls.styleables.entrySet()) {
                        List<Map.Entry<String, Integer>> attrs = new ArrayList<>();
                        for (Map.Entry<String, Integer> at : e.getValue().entrySet()) {
                            // android: attrs keep their framework id. Other attrs take their id
                            // from the final table, or 0 when the table lacks them.
                            Integer id = at.getKey().startsWith("android:") ? at.getValue() : fin.get("attr", at.getKey());
                            attrs.add(Map.entry(at.getKey(), id == null ? 0 : id));
                        }
                        // the runtime wants a styleable's attrs sorted by id
                        attrs.sort((x, y) -> Integer.compareUnsigned(x.getValue(), y.getValue()));
                        sb.append("    public static final int[] ").append(e.getKey()).append(" = {")
                                .append(attrs.stream().map(x -> String.format("0x%08x", x.getValue())).collect(Collectors.joining(", "))).append("};\n");
                        for (int i = 0; i < attrs.size(); i++)
                            sb.append("    ").append(mod).append(e.getKey()).append('_').append(attrs.get(i).getKey().replace("android:", "android_")).append(" = ").append(i).append(";\n");
                    }
                } else {
                    for (String n : ls.names.get(type)) {
                        Integer id = fin.get(type, n);
                        // A name missing from the final table is written as 0.
                        sb.append("    ").append(mod).append(n).append(" = ").append(String.format("0x%08x", id == null ? 0 : id)).append(";\n");
                    }
                }
                sb.append("  }\n");
            }
            // The class is written to genRoot/<package path>/R.java, replacing any earlier file
            // for the same package.
            Path f = genRoot.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n"));
        }
    }

    // ============================================================================================
    /** Rewrites package id 0x7f -> pid in resources.arsc and in every binary XML of an aapt-built .ap_ */
    static class PackageIdRewriter {
        static void rewrite(Path apk, int pid) throws IOException {
            // The new archive is written beside the old one and moved over it only after every
            // entry has been copied.
            Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
            try (ZipFile zf = new ZipFile(apk.toFile());
                 ZipOutputStream zo = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(tmp)))) {
                for (ZipEntry e : Collections.list(zf.entries())) {
                    byte[] data;
                    try (InputStream in = zf.getInputStream(e)) { data = in.readAllBytes(); }
                    // resources.arsc is rebuilt into a larger array. Binary XML files, recognised
                    // by their first u16, are patched in place.
                    if (e.getName().equals("resources.arsc")) data = rewriteTable(data, pid);
                    else if (data.length > 8 && u16(data, 0) == 0x0003) rewriteXml(data, data.length, pid);
                    ZipEntry o = new ZipEntry(e.getName());
                    // STORED entries need their size and CRC set before writing, so both are
                    // computed from the new data. All other entries are recompressed with the
                    // stream's default deflate.
                    if (e.getMethod() == ZipEntry.STORED) {
                        o.setMethod(ZipEntry.STORED);
                        o.setSize(data.length); o.setCompressedSize(data.length);
                        CRC32 crc = new CRC32(); crc.update(data); o.setCrc(crc.getValue());
                    }
                    zo.putNextEntry(o); zo.write(data); zo.closeEntry();
                }
            }
            Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
        }

        /**
         * These are little-endian readers and a writer, the byte order of the resource binary
         * format.
         */
        static int u16(byte[] b, int o) { return (b[o] & 0xff) | (b[o + 1] & 0xff) << 8; }
        static int u32(byte[] b, int o) { return (b[o] & 0xff) | (b[o + 1] & 0xff) << 8 | (b[o + 2] & 0xff) << 16 | (b[o + 3] & 0xff) << 24; }
        static void w32(byte[] b, int o, int v) { b[o] = (byte) v; b[o + 1] = (byte) (v >> 8); b[o + 2] = (byte) (v >> 16); b[o + 3] = (byte) (v >> 24); }

        /** a resource id */
        static void ref(byte[] b, int o, int pid) {
            int v = u32(b, o);
            // Only ids with package byte 0x7f change, so with pid 0x7e, 0x7f0b0001 becomes
            // 0x7e0b0001; 0x01 ids and 0 stay as they are.
            if ((v >>> 24) == 0x7f) w32(b, o, (pid << 24) | (v & 0xffffff));
        }

        /** a Res_value {u16 size, u8 res0, u8 dataType, u32 data}: references and attributes, dynamic or not */
        static void value(byte[] b, int o, int pid) {
            // Byte 3 is the dataType, and the id sits in the u32 data at offset 4.
            int type = b[o + 3] & 0xff;
            if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) ref(b, o + 4, pid);
        }

        static byte[] rewriteTable(byte[] b, int pid) {
            // The header size at offset 2 locates the first chunk, and end is the table's total
            // size at offset 4. Each step adds the chunk's own size, read at pos+4.
            int pos = u16(b, 2), end = u32(b, 4), pkgStart = -1;
            for (; pos < end; pos += u32(b, pos + 4)) {
                // Every package chunk whose id at offset 8 is 0x7f is rewritten; the last one
                // found is where the library chunk goes.
                if (u16(b, pos) == 0x0200 && u32(b, pos + 8) == 0x7f) { pkgStart = pos; rewritePackage(b, pos, pid); }
            }
            if (pkgStart < 0) throw new IllegalStateException("no 0x7f package");
            // A RES_TABLE_LIBRARY_TYPE chunk {pid -> own package name} at the end of the package: the
            // runtime's DynamicRefTable maps only 0x01 and 0x7f to themselves, and without this entry
            // every reference inside the package fails to resolve.
            byte[] lib = new byte[12 + 260];
            // This builds a 12-byte header of type 0x0203, header size 12 and total size 272, then
            // an entry count of 1. The single entry holds the package id and the 256-byte package
            // name copied from the package header at offset 12.
            lib[0] = 0x03; lib[1] = 0x02; lib[2] = 12;
            w32(lib, 4, lib.length); w32(lib, 8, 1); w32(lib, 12, pid);
            System.arraycopy(b, pkgStart + 12, lib, 16, 256);
            // The chunk is inserted right after the package, and then both the package size and
            // the table size grow by 272 so that readers reach it.
            int pkgEnd = pkgStart + u32(b, pkgStart + 4);
            byte[] out = new byte[b.length + lib.length];
            System.arraycopy(b, 0, out, 0, pkgEnd);
            System.arraycopy(lib, 0, out, pkgEnd, lib.length);
            System.arraycopy(b, pkgEnd, out, pkgEnd + lib.length, b.length - pkgEnd);
            w32(out, pkgStart + 4, u32(b, pkgStart + 4) + lib.length);
            w32(out, 4, u32(b, 4) + lib.length);
            return out;
        }

        static void rewritePackage(byte[] b, int start, int pid) {
            // The package id itself is changed first; the walk below then fixes the references
            // inside the package.
            w32(b, start + 8, pid);
            int end = start + u32(b, start + 4);
            // Child chunks are walked from the end of the package header, and only type chunks are
            // changed.
            for (int pos = start + u16(b, start + 2); pos < end; pos += u32(b, pos + 4)) {
                if (u16(b, pos) != 0x0201) continue;   // RES_TABLE_TYPE_TYPE
                int hsize = u16(b, pos + 2);
                // Byte 9 holds the type chunk's flags. A non-zero value would change the offset
                // table that is read below, so the build stops.
                if ((b[pos + 9] & 0xff) != 0) throw new IllegalStateException("sparse type chunks not supported");
                int entryCount = u32(b, pos + 12), entriesStart = u32(b, pos + 16);
                for (int i = 0; i < entryCount; i++) {
                    // After the header comes one u32 offset per entry, relative to entriesStart;
                    // -1 marks an entry this configuration lacks.
                    int off = u32(b, pos + hsize + 4 * i);
                    if (off == -1) continue;
                    int e = pos + entriesStart + off, esize = u16(b, e);
                    // Flag bit 0x0001 marks a map entry: a parent ref at e+8, a count at e+12,
                    // then n items of 12 bytes each (a name ref plus a Res_value) starting at
                    // e+esize.
                    if ((u16(b, e + 2) & 0x0001) != 0) {   // complex entry: parent and a map
                        ref(b, e + 8, pid);
                        int n = u32(b, e + 12);
                        for (int k = 0, m = e + esize; k < n; k++, m += 12) { ref(b, m, pid); value(b, m + 4, pid); }
                    } else {
                        // A simple entry's Res_value follows its header directly.
                        value(b, e + esize, pid);
                    }
                }
            }
        }

        static void rewriteXml(byte[] b, int end, int pid) {
            // Chunks are walked from the end of the file header up to end.
            for (int pos = u16(b, 2); pos < end; pos += u32(b, pos + 4)) {
                int type = u16(b, pos), hsize = u16(b, pos + 2), size = u32(b, pos + 4);
                if (type == 0x0180) {                      // resource map
                    // The resource map holds one attribute id per u32.
                    for (int o = pos + hsize; o < pos + size; o += 4) ref(b, o, pid);
                } else if (type == 0x0102) {               // start element: its attributes' values
                    // The attribute offset, size and count sit at offsets 8, 10 and 12 of the
                    // start-element extension. Each attribute's typed value starts 12 bytes into
                    // the attribute.
                    int ext = pos + hsize, attrStart = u16(b, ext + 8), attrSize = u16(b, ext + 10), attrCount = u16(b, ext + 12);
                    for (int i = 0; i < attrCount; i++) value(b, ext + attrStart + i * attrSize + 12, pid);
                } else if (type == 0x0104) {               // CDATA
                    // A CDATA extension holds a string ref followed by a Res_value at offset 4.
                    value(b, pos + hsize + 4, pid);
                }
            }
        }
    }

    // ============================================================================================
    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // stderr is merged into stdout and read fully before waitFor, and it is printed only when
        // the exit code is non-zero.
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes files and subdirectories before their parents.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
