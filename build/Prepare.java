/*
 * Each AAR in target/aars.txt is opened once: read pulls its manifest text for the package name,
 * unjar unpacks its jars, and its res files are copied out. AARs that yielded res add their copied
 * directory and package to two collections, which become aapt's -S and --extra-packages arguments.
 * The properties file is written only after aapt exits with 0.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Build step run by Maven before compiling: puts each AAR's classes on the class path
 * (target/classes, or target/test-classes for test-only AARs), copies each AAR's res/,
 * runs Debian's aapt once over the app's and the libraries' res into R.java and a
 * resource apk, and writes Robolectric's test_config.properties.
 * Arguments: project dir, target dir, framework-res.apk.
 */
public class Prepare {

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        String framework = args[2];
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path resCopies = target.resolve("aar-res");
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Files.createDirectories(gen);

        // Trimming drops a trailing newline that would otherwise cling to the last path; empty
        // pieces are skipped below.
        String list = new String(Files.readAllBytes(target.resolve("aars.txt")), StandardCharsets.UTF_8).trim();
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (String aar : list.split(File.pathSeparator)) {
            if (aar.isEmpty()) continue;
            // Matched on path text with forward slashes; test-only jars still unpack, but their
            // res is never copied.
            boolean testOnly = aar.contains("/androidx/test/") || aar.contains("/work-testing/");
            String name = Paths.get(aar).getFileName().toString().replace(".aar", "");
            Path out = resCopies.resolve(name);
            try (ZipFile zip = new ZipFile(aar)) {
                String manifest = read(zip, "AndroidManifest.xml");
                // (?s) lets the reluctant match span lines, capturing the first package attribute;
                // with no match the text is returned unchanged.
                String pkg = manifest.replaceAll("(?s).*?package=\"([^\"]+)\".*", "$1");
                boolean hasRes = false;
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String n = entry.getName();
                    if (entry.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(entry), testOnly ? testClasses : classes);
                    } else if (n.startsWith("res/") && !testOnly) {
                        // Decides whether this AAR takes part in aapt at all.
                        hasRes = true;
                        Path dest = out.resolve(n);
                        Files.createDirectories(dest.getParent());
                        byte[] data = zip.getInputStream(entry).readAllBytes();
                        // Also matches qualified folders such as res/values-v21; only a
                        // self-closing tag with name as its sole attribute is rewritten.
                        if (n.endsWith(".xml") && n.startsWith("res/values")) {
                            // aapt2's <id name="x"/> is <item type="id" name="x"/> to aapt v1.
                            String text = new String(data, StandardCharsets.UTF_8)
                                    .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                            data = text.getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(dest, data);
                    }
                }
                // The LinkedHashSet keeps first-seen order and lists a shared package once.
                if (hasRes) {
                    resDirs.add(out.resolve("res").toString());
                    packages.add(pkg);
                }
            }
        }

        // aapt lets earlier -S directories win, so the app's res overrides libraries;
        // --auto-add-overlay accepts library resources the app lacks.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-I", framework, "-S", base.resolve("src/main/res").toString()));
        for (String dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir);
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        // inheritIO shows aapt's output in the build log; a nonzero exit throws before the config
        // is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // Robolectric reads this file from the test class path, which includes test-classes.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + target.resolve("resources.ap_"),
                "android_custom_package=com.example.jazireh"));
    }

    static String read(ZipFile zip, String name) throws IOException {
        ZipEntry entry = zip.getEntry(name);
        return entry == null ? "" : new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds tighter than ||, so from META-INF only signature files and the manifest are
            // dropped; other files there are copied.
            if (e.isDirectory() || n.startsWith("META-INF/") && (n.endsWith(".SF") || n.endsWith(".RSA") || n.endsWith("MANIFEST.MF"))) continue;
            Path dest = dir.resolve(n);
            Files.createDirectories(dest.getParent());
            // REPLACE_EXISTING makes a class found in two jars end up as the copy unpacked last.
            Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
