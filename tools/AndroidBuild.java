/*
 * Builds the Android side of a Maven project without Gradle. main reads the AAR list and hashes
 * its inputs into a stamp, returning early when the stamp and key outputs match. Otherwise it
 * unpacks each AAR into a cached directory and copies their classes into target/classes, compiles
 * library and app res/ with aapt2, merges manifests and assets, and links one resource table with
 * generated R.java. Last, it writes an R class for each library package from that table's symbols.
 * The static paths are set at the top of main, and every helper reads them.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run by the JDK's source launcher from the generate-sources phase:
 * unpacks every AAR, puts its classes on the class paths, compiles and links all res/ with aapt2 against
 * Debian's framework-res.apk, merges the manifests and assets, and writes R.java for the app and each
 * library package. Skips everything when its inputs are unchanged.
 *
 * Usage: java tools/AndroidBuild.java <project dir> <aars.txt>
 */
public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Both go into the merged manifest's uses-sdk element and into the aapt2 link flags, so the
     * two stay in step.
     */
    static final String MIN_SDK = "21", TARGET_SDK = "29";

    /**
     * base is the project dir, out holds every intermediate under target/android, and classes is
     * the Maven output directory that unpacked AAR classes are copied into.
     */
    static Path base, out, classes;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        out = base.resolve("target/android");
        classes = base.resolve("target/classes");
        List<Path> aars = new ArrayList<>();
        // The list file holds AAR paths joined by the platform path separator; blank pieces, as in
        // an empty file, are skipped and leave no libraries.
        for (String p : Files.readString(Paths.get(args[1])).trim().split(File.pathSeparator))
            if (!p.isBlank()) aars.add(Paths.get(p.trim()));

        Path appRes = base.resolve("src/main/res"), appAssets = base.resolve("src/main/assets");
        Path appManifest = base.resolve("src/main/AndroidManifest.xml");
        // The stamp covers each AAR's path and size and the full contents of the app's res,
        // assets, manifest and this script, so a change to any of them forces a full rerun.
        String stamp = digest(aars, appRes, appAssets, appManifest, base.resolve("tools/AndroidBuild.java"));
        Path stampFile = out.resolve("stamp");
        // Skipping also needs the generated R sources and an androidx directory in target/classes,
        // so removing either forces a rebuild even with a matching stamp.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(base.resolve("target/generated-sources/r")) && Files.exists(classes.resolve("androidx"))) {
            System.out.println("[android] up to date");
            return;
        }
        Files.createDirectories(out.resolve("flat"));
        Path androidClasses = out.resolve("classes");
        Files.createDirectories(androidClasses);

        // libs keeps the order of the AAR list, which later decides overlay precedence and the
        // order of merged manifest entries.
        List<Lib> libs = new ArrayList<>();
        for (Path aar : aars) libs.add(unpack(aar, androidClasses));
        // unpack writes with REPLACE_EXISTING in list order, so on a class name clash the later
        // AAR's file is the one copied here.
        copyTree(androidClasses, classes);

        // Compile res/ of each library (cached per AAR) and of the app.
        List<Path> flats = new ArrayList<>();
        for (Lib lib : libs) {
            if (!lib.hasRes()) continue;
            Path flat = out.resolve("flat/" + lib.id + ".zip");
            // The flat zip is named by the AAR id, which includes the version, so it is reused
            // across runs and only compiled when missing.
            if (!Files.exists(flat)) run("aapt2", "compile", "--dir", lib.dir.resolve("res").toString(), "-o", flat.toString());
            flats.add(flat);
        }
        Path appFlat = out.resolve("flat/app.zip");
        // Deleted first so an app with no res dir leaves no stale flat file and gets no -R for it
        // below.
        Files.deleteIfExists(appFlat);
        if (Files.isDirectory(appRes)) run("aapt2", "compile", "--dir", appRes.toString(), "-o", appFlat.toString());

        // Must run before the link, which reads out/AndroidManifest.xml; the returned package also
        // tells writeLibraryRs which R to skip.
        String appPackage = mergeManifests(appManifest, libs);
        mergeAssets(appAssets, libs);

        Path gen = base.resolve("target/generated-sources/r");
        // Cleared so R.java files of libraries no longer listed do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", FRAMEWORK,
                "--manifest", out.resolve("AndroidManifest.xml").toString(),
                "-o", out.resolve("resources.ap_").toString(),
                "--java", gen.toString(), "--auto-add-overlay",
                "--min-sdk-version", MIN_SDK, "--target-sdk-version", TARGET_SDK,
                "--output-text-symbols", out.resolve("R.txt").toString(),
                "-A", out.resolve("assets").toString()));
        // Overlays: the last one wins, so libraries go in reverse Maven order and the app comes last.
        List<Path> reversed = new ArrayList<>(flats);
        Collections.reverse(reversed);
        // Example: flats [A, B, C] become -R C -R B -R A -R app, so A overrides B and C and the
        // app overrides all.
        for (Path f : reversed) { link.add("-R"); link.add(f.toString()); }
        if (Files.exists(appFlat)) { link.add("-R"); link.add(appFlat.toString()); }
        Files.writeString(out.resolve("aapt2-link.cmd"), String.join(" ", link));
        run(link.toArray(new String[0]));

        writeLibraryRs(gen, appPackage, libs);
        // Written only after every step above succeeded, so any failure leaves the old stamp and
        // the next run starts over.
        Files.writeString(stampFile, stamp);
        System.out.println("[android] " + libs.size() + " AARs, " + flats.size() + " res dirs linked");
    }

    /**
     * id is group_artifact_version, dir is the unpacked AAR, and pkg is the package from its
     * manifest, or null when none is found.
     */
    record Lib(String id, Path dir, String pkg) {
        boolean hasRes() throws IOException {
            Path res = dir.resolve("res");
            if (!Files.isDirectory(res)) return false;
            // A res dir holding only empty subdirectories counts as having no resources, so aapt2
            // is not run on it.
            try (Stream<Path> s = Files.walk(res)) { return s.anyMatch(Files::isRegularFile); }
        }
    }

    static Lib unpack(Path aar, Path androidClasses) throws Exception {
        // .../repository/<group path>/<artifact>/<version>/<artifact>-<version>.aar
        Path version = aar.getParent(), artifact = version.getParent();
        // Example: .../repository/x/y/lib/v1/lib-v1.aar gives group x.y and id x.y_lib_v1.
        String group = aar.toString().replaceAll(".*/repository/", "").replace("/" + artifact.getFileName() + "/" + version.getFileName() + "/" + aar.getFileName(), "").replace('/', '.');
        String id = group + "_" + artifact.getFileName() + "_" + version.getFileName();
        Path dir = out.resolve("aars/" + id);
        // The .done marker is written only after a full unzip, so an interrupted unpack is wiped
        // and redone on the next run.
        if (!Files.exists(dir.resolve(".done"))) {
            deleteTree(dir);
            unzip(aar, dir, null);
            Files.writeString(dir.resolve(".done"), "");
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        // From classes.jar and any jars under libs/, keeps class and kotlin_module files plus
        // every other file outside META-INF, so Java resources reach the class path too.
        for (Path jar : jars) unzip(jar, androidClasses, name -> name.endsWith(".class") || name.endsWith(".kotlin_module") || (!name.startsWith("META-INF/") && !name.endsWith("/")));
        String pkg = null;
        Path manifest = dir.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) pkg = m.group(1);
        }
        return new Lib(id, dir, pkg);
    }

    /** Adds the libraries' application children and permissions to the app's manifest, with uses-sdk. */
    static String mergeManifests(Path appManifest, List<Lib> libs) throws Exception {
        String app = Files.readString(appManifest);
        Matcher pm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(app);
        // An app manifest without a package attribute stops the build.
        if (!pm.find()) throw new IllegalStateException("no package in " + appManifest);
        String appPackage = pm.group(1);
        StringBuilder perms = new StringBuilder(), children = new StringBuilder();
        Set<String> seenPerms = new HashSet<>();
        Matcher ap = Pattern.compile("<uses-permission[^>]*android:name\\s*=\\s*\"([^\"]+)\"").matcher(app);
        while (ap.find()) seenPerms.add(ap.group(1));
        for (Lib lib : libs) {
            Path mf = lib.dir.resolve("AndroidManifest.xml");
            if (!Files.exists(mf)) continue;
            // Comments are removed first so commented-out elements are not merged.
            String text = Files.readString(mf).replaceAll("(?s)<!--.*?-->", "");
            Matcher perm = Pattern.compile("(?s)<uses-permission\\b[^>]*?/>").matcher(text);
            while (perm.find()) {
                Matcher n = Pattern.compile("android:name\\s*=\\s*\"([^\"]+)\"").matcher(perm.group());
                if (n.find() && seenPerms.add(n.group(1))) perms.append("    ").append(clean(perm.group(), lib.pkg, appPackage)).append('\n');
            }
            Matcher appEl = Pattern.compile("(?s)<application\\b[^>]*?(/>|>(.*?)</application>)").matcher(text);
            // Group 2 is null for a self-closing application element, so such libraries add no
            // children.
            if (appEl.find() && appEl.group(2) != null && !appEl.group(2).isBlank())
                children.append(clean(appEl.group(2), lib.pkg, appPackage).strip()).append('\n');
        }
        // quoteReplacement keeps any dollar sign or backslash in the permission text literal.
        String merged = app.replaceFirst("(<manifest\\b[^>]*>)", "$1\n    <uses-sdk android:minSdkVersion=\"" + MIN_SDK
                + "\" android:targetSdkVersion=\"" + TARGET_SDK + "\"/>\n" + Matcher.quoteReplacement(perms.toString()));
        // Library children go before the first closing application tag, after the app's own
        // entries.
        merged = merged.replaceFirst("</application>", Matcher.quoteReplacement(children + "</application>"));
        merged = merged.replace("${applicationId}", appPackage);
        Files.writeString(out.resolve("AndroidManifest.xml"), merged);
        return appPackage;
    }

    static String clean(String xml, String libPkg, String appPackage) {
        // tools: attributes are dropped because the element declaring that namespace is not copied
        // into the app's manifest.
        String s = xml.replaceAll("\\s+tools:[A-Za-z_]+\\s*=\\s*\"[^\"]*\"", "").replace("${applicationId}", appPackage);
        // Relative class names get the library's package: android:name=".Foo" in package a.b
        // becomes android:name="a.b.Foo".
        if (libPkg != null) s = s.replaceAll("android:name\\s*=\\s*\"\\.", "android:name=\"" + Matcher.quoteReplacement(libPkg) + ".");
        return s;
    }

    static void mergeAssets(Path appAssets, List<Lib> libs) throws IOException {
        Path assets = out.resolve("assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        // Libraries are copied in list order and the app last, so on a path clash the app's file
        // wins, then the later library's.
        for (Lib lib : libs) if (Files.isDirectory(lib.dir.resolve("assets"))) copyTree(lib.dir.resolve("assets"), assets);
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);
    }

    /** Each library's R, from its R.txt, with the ids of the linked table; entries missing there are left out. */
    static void writeLibraryRs(Path gen, String appPackage, List<Lib> libs) throws IOException {
        Map<String, String> app = new HashMap<>();
        for (String line : Files.readAllLines(out.resolve("R.txt"))) {
            // R.txt lines read type, kind, name, value; the key is kind plus name, such as "string
            // title", and the limit of 4 keeps a styleable array's spaced value whole.
            String[] f = line.split(" ", 4);
            if (f.length == 4) app.put(f[1] + " " + f[2], line);
        }
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Lib lib : libs) {
            Path rtxt = lib.dir.resolve("R.txt");
            // Libraries with no package, with the app's own package, or with no R.txt get no R
            // here.
            if (lib.pkg == null || lib.pkg.equals(appPackage) || !Files.exists(rtxt)) continue;
            // Libraries sharing a package merge their keys into one R class; the sorted
            // collections keep the output order stable.
            Set<String> keys = byPackage.computeIfAbsent(lib.pkg, k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length == 4) keys.add(f[1] + " " + f[2]);
            }
        }
        int missing = 0;
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String line = app.get(key);
                // Keys the linked table lacks are counted and left out of that library's R.
                if (line == null) { missing++; continue; }
                String[] f = line.split(" ", 4);
                // Array values are padded, so {a,b} becomes { a,b }.
                String decl = f[0].equals("int[]")
                        ? "public static final int[] " + f[2] + " = " + f[3].replace("{", "{ ").replace("}", " }") + ";"
                        : "public static final int " + f[2] + " = " + f[3] + ";";
                types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    ").append(decl).append('\n');
            }
            // One R per package, a nested class per resource kind such as R.string, all with the
            // linked table's values so library and app code see the same ids.
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            Path file = gen.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.toString());
        }
        System.out.println("[android] library R classes: " + byPackage.size() + ", entries not in the linked table: " + missing);
    }

    static String digest(List<Path> aars, Path... trees) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (Path a : aars) md.update((a + ":" + Files.size(a) + "\n").getBytes(StandardCharsets.UTF_8));
        for (Path t : trees) {
            if (!Files.exists(t)) continue;
            try (Stream<Path> s = Files.walk(t)) {
                // Sorting makes the hash independent of walk order; missing trees are skipped
                // above.
                for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update(p.toString().getBytes(StandardCharsets.UTF_8));
                    md.update(Files.readAllBytes(p));
                }
            }
        }
        // Lowercase hex of the SHA-256 digest, 64 characters.
        return HexFormat.of().formatHex(md.digest());
    }

    interface NameFilter { boolean accept(String name); }

    static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (filter != null && !filter.accept(e.getName()))) continue;
                Path target = dest.resolve(e.getName()).normalize();
                // Entries whose normalised path leaves dest, such as ../x, are skipped.
                if (!target.startsWith(dest)) continue;
                Files.createDirectories(target.getParent());
                // Copies only the current entry's bytes from the zip stream.
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path target = to.resolve(from.relativize(p).toString());
                // The walk visits a directory before its contents, so each parent exists before
                // its files are copied.
                if (Files.isDirectory(p)) Files.createDirectories(target);
                else Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is empty when
            // deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output, with stderr merged in, is read to the end before waitFor, so the child cannot
        // stall on a full pipe.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(output);
            // The message keeps the first 300 characters of the command, since link commands list
            // every flat file; the tool's output is printed above it.
            throw new IllegalStateException("failed: " + String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())));
        }
    }
}
