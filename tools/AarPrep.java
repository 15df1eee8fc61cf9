import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step that Maven runs in phase generate-sources (exec-maven-plugin, JDK single-file source
 * launcher): {@code java tools/AarPrep.java key=value ...}.
 *
 * <p>Maven resolves AAR dependencies but puts none of them on a class path. This step:
 * <ol>
 *   <li>unpacks classes.jar (and libs/*.jar) of every compile/runtime AAR into target/classes and
 *       of every test-only AAR into target/test-classes, so that javac and surefire see them;</li>
 *   <li>unpacks each AAR's res/ and assets/ under target/aar/;</li>
 *   <li>runs aapt once over the app's res/ and every AAR's res/ (app first, then the AARs in Maven's
 *       resolution order; with --auto-add-overlay the first definition of a resource wins), writing
 *       R.java for the app package and for every AAR package whose R class the AARs' code uses, and
 *       a resources apk (compiled manifest, resources.arsc, res/, assets/) for Robolectric.</li>
 * </ol>
 * When none of its inputs changed since the last run it does nothing, so javac need not recompile.
 *
 * <p>Arguments (paths relative to the project root, the working directory):
 * mainAars, testAars (files written by dependency:build-classpath), manifest, res, assets,
 * classes, testClasses, work, rJava, apk, aapt, framework.
 */
public class AarPrep {
    private static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);
    private static final Pattern R_CLASS = Pattern.compile("([A-Za-z0-9_/]+)/R\\$[A-Za-z0-9_]+");

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new LinkedHashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq < 0) throw new IllegalArgumentException("expected key=value, got " + arg);
            a.put(arg.substring(0, eq), arg.substring(eq + 1));
        }
        List<Path> mainAars = readList(Paths.get(req(a, "mainAars")));
        List<Path> testAars = readList(Paths.get(req(a, "testAars")));
        testAars.removeAll(mainAars);
        Path manifest = Paths.get(req(a, "manifest"));
        Path appRes = Paths.get(req(a, "res"));
        Path appAssets = Paths.get(req(a, "assets"));
        Path classes = Paths.get(req(a, "classes"));
        Path testClasses = Paths.get(req(a, "testClasses"));
        Path work = Paths.get(req(a, "work"));
        Path rJava = Paths.get(req(a, "rJava"));
        Path apk = Paths.get(req(a, "apk"));
        String aapt = a.getOrDefault("aapt", "aapt");
        Path framework = Paths.get(req(a, "framework"));
        if (!Files.isRegularFile(framework)) {
            fail(framework + " is missing: install the Debian packages aapt and android-framework-res");
        }

        // Skip everything when the inputs are those of the last run and the outputs are still there.
        String stamp = fingerprint(mainAars, testAars, manifest, appRes, appAssets, a);
        Path stampFile = work.resolve("inputs.sha256");
        Path classesMark = classes.resolve("META-INF/aar-prep.sha256");
        Path testMark = testClasses.resolve("META-INF/aar-prep.sha256");
        if (Files.exists(apk) && Files.isDirectory(rJava) && stamp.equals(readOrNull(stampFile))
                && stamp.equals(readOrNull(classesMark)) && stamp.equals(readOrNull(testMark))) {
            System.out.println("[aar-prep] up to date");
            return;
        }

        // Remove what the last run unpacked (a dependency may have been dropped since).
        deleteListed(work.resolve("unpacked-main.lst"), classes);
        deleteListed(work.resolve("unpacked-test.lst"), testClasses);
        deleteTree(work);
        deleteTree(rJava);
        Files.createDirectories(work);
        Files.createDirectories(rJava);
        Files.createDirectories(apk.toAbsolutePath().getParent());

        String appPackage = manifestPackage(Files.readString(manifest));
        List<Path> resDirs = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        Set<String> aarPackages = new LinkedHashSet<>();
        Set<String> referencedR = new TreeSet<>();
        Map<String, String> classOwner = new HashMap<>();
        List<String> unpackedMain = new ArrayList<>();
        List<String> unpackedTest = new ArrayList<>();

        int i = 0;
        for (Path aar : mainAars) {
            String name = String.format("%02d-%s", i++, aar.getFileName().toString().replaceAll("\\.aar$", ""));
            Path dir = work.resolve(name);
            Aar info = unpack(aar, classes, dir, referencedR, classOwner, unpackedMain);
            if (info.hasRes) resDirs.add(dir.resolve("res"));
            if (info.hasAssets) assetDirs.add(dir.resolve("assets"));
            if (info.pkg != null) aarPackages.add(info.pkg);
        }
        for (Path aar : testAars) {
            unpack(aar, testClasses, null, new TreeSet<>(), classOwner, unpackedTest);
        }

        // R classes: one per AAR package whose R class some AAR code refers to (AGP writes one per
        // library; these are the ones that are used).
        Set<String> rPackages = new LinkedHashSet<>();
        for (String pkg : aarPackages) {
            if (referencedR.contains(pkg) && !pkg.equals(appPackage)) rPackages.add(pkg);
        }
        for (String ref : referencedR) {
            if (!ref.equals("android") && !aarPackages.contains(ref) && !ref.equals(appPackage)) {
                System.out.println("[aar-prep] note: code refers to " + ref + ".R, which no AAR manifest names");
            }
        }

        List<String> cmd = new ArrayList<>();
        cmd.add(aapt);
        cmd.add("package");
        cmd.add("-f");
        cmd.add("-m");
        cmd.add("--auto-add-overlay");
        cmd.add("-M");
        cmd.add(manifest.toString());
        cmd.add("-I");
        cmd.add(framework.toString());
        if (Files.isDirectory(appRes)) {
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        for (Path d : resDirs) {
            cmd.add("-S");
            cmd.add(d.toString());
        }
        if (Files.isDirectory(appAssets)) {
            cmd.add("-A");
            cmd.add(appAssets.toString());
        }
        for (Path d : assetDirs) {
            cmd.add("-A");
            cmd.add(d.toString());
        }
        cmd.add("-J");
        cmd.add(rJava.toString());
        if (!rPackages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", rPackages));
        }
        cmd.add("-F");
        cmd.add(apk.toString());

        Files.write(work.resolve("unpacked-main.lst"), unpackedMain);
        Files.write(work.resolve("unpacked-test.lst"), unpackedTest);

        System.out.println("[aar-prep] " + mainAars.size() + " AARs unpacked into " + classes
                + ", " + testAars.size() + " test-only AARs into " + testClasses);
        System.out.println("[aar-prep] R classes: " + appPackage + " " + rPackages);
        Files.deleteIfExists(apk);
        Process p;
        try {
            p = new ProcessBuilder(cmd).inheritIO().start();
        } catch (IOException e) {
            fail("cannot run " + aapt + " (" + e.getMessage() + "): install the Debian packages aapt and android-framework-res");
            return;
        }
        int rc = p.waitFor();
        if (rc != 0) fail("aapt failed (exit " + rc + "): " + String.join(" ", cmd));
        // The app commits its own Manifest.java (the push permission constant); drop aapt's copy.
        Files.deleteIfExists(rJava.resolve(appPackage.replace('.', '/') + "/Manifest.java"));

        for (Path mark : new Path[] {stampFile, classesMark, testMark}) {
            Files.createDirectories(mark.getParent());
            Files.writeString(mark, stamp);
        }
    }

    static final class Aar {
        String pkg;
        boolean hasRes;
        boolean hasAssets;
    }

    /** Unpacks one AAR: classes to classesDir, res/ and assets/ to resTarget (when not null). */
    static Aar unpack(Path aar, Path classesDir, Path resTarget, Set<String> referencedR,
                      Map<String, String> classOwner, List<String> written) throws IOException {
        Aar info = new Aar();
        String label = aar.getFileName().toString();
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unpackJar(zin.readAllBytes(), classesDir, label, referencedR, classOwner, written);
                } else if (n.equals("AndroidManifest.xml")) {
                    info.pkg = manifestPackage(new String(zin.readAllBytes(), StandardCharsets.UTF_8));
                } else if (resTarget != null && (n.startsWith("res/") || n.startsWith("assets/"))) {
                    if (n.startsWith("res/")) info.hasRes = true; else info.hasAssets = true;
                    copy(zin, resTarget.resolve(n));
                }
            }
        }
        return info;
    }

    static void unpackJar(byte[] jar, Path dest, String label, Set<String> referencedR,
                          Map<String, String> classOwner, List<String> written) throws IOException {
        try (ZipInputStream jin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = jin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.startsWith("META-INF/")) continue;
                written.add(n);
                if (n.endsWith(".class")) {
                    String prev = classOwner.put(n, label);
                    if (prev != null && !prev.equals(label)) {
                        System.out.println("[aar-prep] warning: " + n + " is in both " + prev + " and " + label);
                    }
                    byte[] bytes = jin.readAllBytes();
                    collectRReferences(bytes, referencedR);
                    Path t = dest.resolve(n).normalize();
                    Files.createDirectories(t.getParent());
                    Files.write(t, bytes);
                } else {
                    copy(jin, dest.resolve(n));
                }
            }
        }
    }

    /** Adds the package of every class "pkg/R$..." that a class file's constant pool names. */
    static void collectRReferences(byte[] b, Set<String> out) {
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(b);
        if (b.length < 10 || buf.getInt(0) != 0xCAFEBABE) return;
        buf.position(8);
        int count = buf.getShort() & 0xFFFF;
        for (int i = 1; i < count; i++) {
            int tag = buf.get() & 0xFF;
            switch (tag) {
                case 1: { // CONSTANT_Utf8
                    int len = buf.getShort() & 0xFFFF;
                    int at = buf.position();
                    buf.position(at + len);
                    Matcher m = R_CLASS.matcher(new String(b, at, len, StandardCharsets.UTF_8));
                    if (m.matches()) out.add(m.group(1).replace('/', '.'));
                    break;
                }
                case 7: case 8: case 16: case 19: case 20: buf.position(buf.position() + 2); break;
                case 15: buf.position(buf.position() + 3); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    buf.position(buf.position() + 4); break;
                case 5: case 6: buf.position(buf.position() + 8); i++; break;
                default: return; // unknown constant tag: skip this class
            }
        }
    }

    static void copy(InputStream in, Path target) throws IOException {
        Path t = target.normalize();
        Files.createDirectories(t.getParent());
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
    }

    static String manifestPackage(String xml) {
        Matcher m = PACKAGE.matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return out;
        for (String s : text.split(File.pathSeparator)) {
            if (!s.isBlank()) out.add(Paths.get(s.trim()));
        }
        return out;
    }

    /** A digest of what the outputs depend on: the arguments, the AARs, the app's manifest, res and assets, this file. */
    static String fingerprint(List<Path> mainAars, List<Path> testAars, Path manifest, Path res, Path assets,
                              Map<String, String> args) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(args.toString().getBytes(StandardCharsets.UTF_8));
        List<Path> files = new ArrayList<>(mainAars);
        files.add(null);
        files.addAll(testAars);
        files.add(manifest);
        Path self = Paths.get("tools/AarPrep.java");
        if (Files.exists(self)) files.add(self);
        for (Path dir : new Path[] {res, assets}) {
            if (Files.isDirectory(dir)) {
                try (Stream<Path> s = Files.walk(dir)) {
                    s.filter(Files::isRegularFile).sorted().forEach(files::add);
                }
            }
        }
        for (Path f : files) {
            if (f == null) {
                md.update((byte) 0);
                continue;
            }
            md.update(f.toString().getBytes(StandardCharsets.UTF_8));
            md.update(Long.toString(Files.size(f)).getBytes(StandardCharsets.UTF_8));
            md.update(Long.toString(Files.getLastModifiedTime(f).toMillis()).getBytes(StandardCharsets.UTF_8));
        }
        StringBuilder sb = new StringBuilder();
        for (byte x : md.digest()) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String readOrNull(Path p) throws IOException {
        return Files.exists(p) ? Files.readString(p).trim() : null;
    }

    static String req(Map<String, String> a, String key) {
        String v = a.get(key);
        if (v == null) throw new IllegalArgumentException("missing argument " + key + "=...");
        return v;
    }

    static void fail(String message) {
        System.err.println("[aar-prep] ERROR: " + message);
        System.exit(1);
    }

    static void deleteListed(Path list, Path base) throws IOException {
        if (!Files.exists(list)) return;
        for (String rel : Files.readAllLines(list)) {
            if (!rel.isEmpty()) Files.deleteIfExists(base.resolve(rel).normalize());
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }
}
