import java.io.*;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Resource step of the Maven build (run by maven-antrun-plugin with the JDK's single-file source
 * launcher, android-all on the class path so android.R.attr ids of SDK 35 can be read):
 *
 *  0. unzips every AAR of target/aar-files (maven-dependency-plugin copy-dependencies) to
 *     target/aars/NAME and its classes.jar (+ libs/*.jar, + META-INF/*.kotlin_module) into
 *     target/classes, where kotlinc, javac and surefire all see them;
 *  1. copies src/main/res to target/app-res; res/navigation/X.xml becomes res/xml/X.xml plus an
 *     alias <item type="navigation" name="X">@xml/X</item> (aapt1 has no navigation dir type);
 *     adds values/public.xml generated from src/main/r-shipped/R.java so aapt1 assigns the shipped
 *     ids (all types but attr and the shipped type 0x01: aapt1 insists that attr is type 0x01);
 *  2. copies every AAR's res/ to target/lib-res/NAME, rewriting what aapt1 + the API-29
 *     framework-res reject: -v30+ qualifier dirs dropped; <id name=../> short form; <macro>
 *     inlined; fraction <dimen>; format= on android: attrs in declare-styleable; android: attrs
 *     newer than API 29 removed from declare-styleable; ids used before being defined declared;
 *  3. runs aapt1 package: resources APK (target/resources.ap_) + R.java for the app and every
 *     library package (--extra-packages) into target/generated-sources/r;
 *  4. re-adds the removed android: attrs to the generated R.styleable arrays/indices, with their
 *     real SDK-35 ids (Robolectric's framework knows them), so library code finds its fields
 *     (e.g. androidx.core ColorStateListItem_android_lStar); strips aapt1's javadoc;
 *  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric;
 *  6. copies src/main/java to target/app-src (the compiled app sources), less the files that the
 *     README's "Left out" list names (globs relative to src/main/java/br/com/quanono/fullarm/mobile).
 *
 * Usage: java -cp android-all.jar AndroidResBuild.java BASEDIR AAPT FRAMEWORK_RES APP_PACKAGE [TARGET [IGNORE_LEFT_OUT]]
 */
public class AndroidResBuild {
  static Path base, target;
  static boolean ignoreLeftOut;
  static final int MAX_API = 29; // Debian's aapt/framework-res (Android 10)
  // android: attrs newer than API 29 found in library declare-styleables; add when aapt says
  // "No resource found that matches the given name: attr 'android:X'".
  static final Set<String> NEW_ANDROID_ATTRS = new HashSet<>(Arrays.asList(
      "lStar", "fontProviderSystemFontFamily"));

  // styleable name -> android attr names removed
  static final Map<String, List<String>> removed = new TreeMap<>();

  public static void main(String[] a) throws Exception {
    long t0 = System.currentTimeMillis();
    base = Paths.get(a[0]).toAbsolutePath();
    target = a.length > 4 ? Paths.get(a[4]).toAbsolutePath() : base.resolve("target");
    ignoreLeftOut = a.length > 5 && Boolean.parseBoolean(a[5]);
    String aapt = a[1], frameworkRes = a[2], appPackage = a[3];
    Path aars = target.resolve("aars");
    unpackAars(target.resolve("aar-files"), aars, target.resolve("classes"));

    // 1. app res + public.xml
    Path appRes = target.resolve("app-res");
    deleteTree(appRes);
    copyTree(base.resolve("src/main/res"), appRes, false);
    moveNavigationToXml(appRes);
    declareIds(appRes);
    // The shipped R.java (the ids to keep). It must NOT be compiled: aapt1 generates the app's R.java.
    Path shippedR = base.resolve("src/main/r-shipped/R.java");
    copyAppSources();
    if (Files.exists(shippedR)) {
      Path pub = appRes.resolve("values/public.xml");
      if (Files.exists(pub)) throw new IllegalStateException("src/main/res/values/public.xml exists; it is generated");
      writePublicXml(shippedR, pub);
    }

    // 2. library res
    Path libRes = target.resolve("lib-res");
    deleteTree(libRes);
    List<Path> aarDirs;
    try (Stream<Path> s = Files.list(aars)) { aarDirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    List<String> resDirs = new ArrayList<>();
    Set<String> extraPackages = new TreeSet<>();
    for (Path d : aarDirs) {
      Path man = d.resolve("AndroidManifest.xml");
      if (!Files.exists(man)) continue;
      String pkg = manifestPackage(man);
      Path rtxt = d.resolve("R.txt");
      boolean hasR = Files.exists(rtxt) && Files.size(rtxt) > 0;
      if (hasR && pkg != null && !pkg.equals(appPackage)) extraPackages.add(pkg);
      Path res = d.resolve("res");
      boolean nonEmpty;
      try (Stream<Path> s = Files.isDirectory(res) ? Files.list(res) : Stream.empty()) { nonEmpty = s.findAny().isPresent(); }
      if (nonEmpty) {
        Path out = libRes.resolve(d.getFileName());
        copyTree(res, out, true);
        inlineMacros(out);
        declareIds(out);
        resDirs.add(out.toString());
      }
    }

    // 3. aapt
    Path gen = target.resolve("generated-sources/r");
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = target.resolve("resources.ap_");
    List<String> cmd = new ArrayList<>(Arrays.asList(aapt, "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", frameworkRes, "-J", gen.toString(), "-F", apk.toString(),
        "-S", appRes.toString()));
    for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
    Files.writeString(target.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) throw new IllegalStateException("aapt failed: " + rc + " (command in target/aapt-command.txt)");

    // 4. R fix-ups
    Map<String, Integer> androidAttrIds = androidAttrIds();
    try (Stream<Path> s = Files.walk(gen)) {
      for (Path r : s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
        patchStyleables(r, androidAttrIds);
      }
    }

    // 5. Robolectric test config (binary resources). 4.18.1's DefaultManifestFactory reads exactly
    // android_merged_manifest, android_resource_apk, android_custom_package (assets go in the APK).
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    String props = "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPackage + "\n";
    Files.writeString(cfg, props);
    System.out.println("AndroidResBuild: " + resDirs.size() + " library res dirs, " + extraPackages.size()
        + " R packages, removed android attrs " + removed + ", " + (System.currentTimeMillis() - t0) + " ms");
  }

  // ---------------------------------------------------------------------------------------------
  /** Unzips each AAR to aars/NAME/ and its classes.jar (+ libs/*.jar) into the classes dir. */
  static void unpackAars(Path aarFiles, Path aars, Path classes) throws IOException {
    deleteTree(aars);
    Files.createDirectories(classes);
    List<Path> files;
    try (Stream<Path> s = Files.list(aarFiles)) { files = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    for (Path aar : files) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = aars.resolve(name);
      unzip(aar, dir);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      Path libs = dir.resolve("libs");
      if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
      for (Path j : jars) unzip(j, classes);
    }
    System.out.println("AndroidResBuild: unpacked " + files.size() + " AARs");
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(Files.newInputStream(zip))) {
      java.util.zip.ZipEntry e;
      while ((e = in.getNextEntry()) != null) {
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        // keep META-INF/*.kotlin_module (Kotlin needs it to find top-level/extension functions)
        if (e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")
            && dest.getFileName().toString().equals("classes")) continue;
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * aapt1 has no "navigation" resource directory type. Navigation graphs move to res/xml/NAME.xml
   * and res/values/navigation_aliases.xml declares &lt;item type="navigation" name="NAME"&gt;@xml/NAME&lt;/item&gt;,
   * so R.navigation.NAME (pinned by public.xml) exists and resolves to the XML file at run time.
   */
  static void moveNavigationToXml(Path res) throws IOException {
    Path nav = res.resolve("navigation");
    if (!Files.isDirectory(nav)) return;
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    Path xml = res.resolve("xml");
    Files.createDirectories(xml);
    List<Path> files;
    try (Stream<Path> s = Files.list(nav)) { files = s.sorted().collect(Collectors.toList()); }
    for (Path f : files) {
      String n = f.getFileName().toString().replaceAll("\\.xml$", "");
      Path to = xml.resolve(f.getFileName());
      if (Files.exists(to)) throw new IllegalStateException("res/xml/" + f.getFileName() + " clashes with navigation/" + f.getFileName());
      Files.move(f, to);
      sb.append("  <item type=\"navigation\" name=\"").append(n).append("\">@xml/").append(n).append("</item>\n");
    }
    Files.delete(nav);
    sb.append("</resources>\n");
    Files.createDirectories(res.resolve("values"));
    Files.writeString(res.resolve("values/navigation_aliases.xml"), sb.toString());
  }

  static String manifestPackage(Path man) throws IOException {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
    return m.find() ? m.group(1) : null;
  }

  static final Pattern QUAL_V = Pattern.compile("-v(\\d+)(?:-|$)");

  static void copyTree(Path from, Path to, boolean filter) throws IOException {
    if (!Files.isDirectory(from)) { Files.createDirectories(to); return; }
    try (Stream<Path> s = Files.walk(from)) {
      for (Path f : s.collect(Collectors.toList())) {
        Path rel = from.relativize(f);
        if (filter && rel.getNameCount() >= 1) {
          Matcher m = QUAL_V.matcher(rel.getName(0).toString());
          if (m.find() && Integer.parseInt(m.group(1)) > MAX_API) continue;
        }
        Path out = to.resolve(rel.toString());
        if (Files.isDirectory(f)) { Files.createDirectories(out); continue; }
        if (filter && rel.getName(0).toString().startsWith("values") && f.toString().endsWith(".xml")) {
          Files.writeString(out, filterValues(Files.readString(f, StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        } else {
          Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  /**
   * aapt1 needs an id defined (@+id or values) before a file uses @id/NAME; aapt2 does not care
   * about order. Declare every id an XML file names in values/aapt1_ids.xml.
   */
  static void declareIds(Path res) throws IOException {
    Set<String> ids = new TreeSet<>(), declared = new HashSet<>();
    Pattern use = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    Pattern decl = Pattern.compile("<item[^>]*type=\"id\"[^>]*name=\"([^\"]+)\"|<item[^>]*name=\"([^\"]+)\"[^>]*type=\"id\"");
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
        String t = Files.readString(f);
        Matcher m = use.matcher(t);
        while (m.find()) ids.add(m.group(1));
        if (f.getParent().getFileName().toString().equals("values")) {
          m = decl.matcher(t);
          while (m.find()) declared.add(m.group(1) != null ? m.group(1) : m.group(2));
        }
      }
    }
    ids.removeAll(declared);
    if (ids.isEmpty()) return;
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    sb.append("</resources>\n");
    Files.createDirectories(res.resolve("values"));
    Files.writeString(res.resolve("values/aapt1_ids.xml"), sb.toString());
  }

  static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");

  /** aapt2's &lt;macro&gt; (material 1.8+): drop the definitions, substitute @macro/NAME references. */
  static void inlineMacros(Path res) throws IOException {
    Map<String, String> macros = new HashMap<>();
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path f : xmls) {
      String t = Files.readString(f);
      if (!t.contains("<macro ")) continue;
      Matcher m = MACRO.matcher(t);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      Files.writeString(f, MACRO.matcher(t).replaceAll(""));
    }
    if (macros.isEmpty()) return;
    Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    for (Path f : xmls) {
      String t = Files.readString(f);
      if (!t.contains("@macro/")) continue;
      for (int pass = 0; pass < 5 && t.contains("@macro/"); pass++) {
        Matcher m = ref.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String v = macros.get(m.group(1));
          if (v == null) throw new IllegalStateException("unknown macro " + m.group(1) + " in " + f);
          m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        t = sb.toString();
      }
      Files.writeString(f, t);
    }
  }

  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable name=\"([^\"]+)\"[^>]*>(.*?)</declare-styleable>", Pattern.DOTALL);

  /** Drops android: attrs unknown to API 29 from declare-styleable blocks and remembers them. */
  static String filterValues(String xml) {
    // aapt2 short form <id name="x"/> -> aapt1 <item type="id" name="x"/>
    xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    // aapt1: a format on an android: attr inside declare-styleable is a redefinition error
    xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
    xml = xml.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
    // aapt2 accepts a fraction in <dimen>; aapt1 only in an item with format="fraction"
    xml = xml.replaceAll("<dimen name=\"([^\"]+)\">\\s*([-0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    Matcher m = STYLEABLE.matcher(xml);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String name = m.group(1), body = m.group(2);
      for (String attr : NEW_ANDROID_ATTRS) {
        Pattern ap = Pattern.compile("\\s*<attr name=\"android:" + attr + "\"\\s*/>");
        if (ap.matcher(body).find()) {
          body = ap.matcher(body).replaceAll("");
          List<String> l = removed.computeIfAbsent(name.replace('.', '_'), k -> new ArrayList<>());
          if (!l.contains(attr)) l.add(attr);
        }
      }
      m.appendReplacement(sb, Matcher.quoteReplacement(m.group(0).substring(0, m.start(2) - m.start()) + body + "</declare-styleable>"));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static Map<String, Integer> androidAttrIds() throws Exception {
    Map<String, Integer> ids = new HashMap<>();
    Class<?> c = Class.forName("android.R$attr");
    for (String n : NEW_ANDROID_ATTRS) {
      Field f = c.getField(n);
      ids.put(n, f.getInt(null));
    }
    return ids;
  }

  /** Inserts the removed android attrs into the R.styleable arrays (sorted) and shifts indices. */
  static void patchStyleables(Path r, Map<String, Integer> ids) throws IOException {
    String src = Files.readString(r);
    // aapt1's javadoc makes each R.java ~2.5 MB; drop it (javac time)
    src = src.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("\n\\s*\n", "\n");
    for (Map.Entry<String, List<String>> e : removed.entrySet()) {
      String st = e.getKey();
      Pattern arr = Pattern.compile("(public static (?:final )?int\\[\\] " + Pattern.quote(st) + " = \\{)([^}]*)(\\};)");
      Matcher m = arr.matcher(src);
      if (!m.find()) continue;
      List<Integer> vals = new ArrayList<>();
      for (String v : m.group(2).split(",")) {
        v = v.trim();
        if (!v.isEmpty()) vals.add((int) Long.parseLong(v.substring(2), 16));
      }
      for (String attr : e.getValue()) {
        int id = ids.get(attr);
        int pos = 0;
        while (pos < vals.size() && Integer.compareUnsigned(vals.get(pos), id) < 0) pos++;
        vals.add(pos, id);
        // shift existing indices >= pos
        Pattern idx = Pattern.compile("(public static (?:final )?int " + Pattern.quote(st) + "_\\w+ = )(\\d+);");
        Matcher im = idx.matcher(src);
        StringBuilder sb = new StringBuilder();
        while (im.find()) {
          int i = Integer.parseInt(im.group(2));
          im.appendReplacement(sb, Matcher.quoteReplacement(im.group(1) + (i >= pos ? i + 1 : i) + ";"));
        }
        im.appendTail(sb);
        src = sb.toString();
        String field = "public static final int " + st + "_android_" + attr + " = " + pos + ";";
        m = arr.matcher(src);
        m.find();
        String arrText = vals.stream().map(v -> String.format("0x%08x", v)).collect(Collectors.joining(", "));
        src = src.substring(0, m.start()) + m.group(1) + " " + arrText + " " + m.group(3)
            + "\n        " + field + src.substring(m.end());
      }
    }
    Files.writeString(r, src);
  }

  static void writePublicXml(Path rJava, Path out) throws IOException {
    Pattern cls = Pattern.compile("^\\s*public static final class (\\w+)\\s*\\{");
    Pattern fld = Pattern.compile("^\\s*public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    // value-resource names may contain '.', R field names cannot: look the real name up in res
    Set<String> styleNames = new HashSet<>();
    Matcher sm = Pattern.compile("<style\\s+name=\"([^\"]+)\"").matcher(allValuesText(out.getParent().getParent()));
    while (sm.find()) styleNames.add(sm.group(1));
    // aapt1 aborts with "First type is not attr!" unless attr is type 0x01 (ResourceTable::flatten).
    // If the shipped R has attr elsewhere, neither attr nor the shipped type 0x01 can be pinned.
    Map<String, Integer> typeIds = new LinkedHashMap<>();
    {
      String t = null;
      for (String l : Files.readAllLines(rJava)) {
        Matcher m = cls.matcher(l);
        if (m.find()) { t = m.group(1); continue; }
        m = fld.matcher(l);
        if (t != null && m.find() && !t.equals("styleable")) {
          String v = m.group(2);
          long id = v.startsWith("0x") ? Long.parseLong(v.substring(2), 16) : Long.parseLong(v);
          typeIds.putIfAbsent(t, (int) ((id >> 16) & 0xff));
        }
      }
    }
    Set<String> unpinned = new TreeSet<>();
    if (typeIds.containsKey("attr") && typeIds.get("attr") != 1) {
      unpinned.add("attr");
      typeIds.forEach((t, i) -> { if (i == 1) unpinned.add(t); });
    }
    System.out.println("AndroidResBuild: types aapt1 cannot pin to the shipped ids: " + unpinned);
    Set<String> defined = definedResources(out.getParent().getParent());
    List<String> missing = new ArrayList<>();
    String type = null;
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from the shipped R.java; pins every app resource id -->\n<resources>\n");
    int n = 0;
    for (String l : Files.readAllLines(rJava)) {
      Matcher m = cls.matcher(l);
      if (m.find()) { type = m.group(1); continue; }
      if (type == null || type.equals("styleable") || unpinned.contains(type)) continue;
      m = fld.matcher(l);
      if (!m.find()) continue;
      String v = m.group(2);
      long id = v.startsWith("0x") ? Long.parseLong(v.substring(2), 16) : Long.parseLong(v);
      String name = m.group(1);
      if (type.equals("style") && !styleNames.contains(name)) {
        String dotted = name.replace('_', '.');
        if (styleNames.contains(dotted)) name = dotted;
      }
      if (!type.equals("id") && !defined.contains(type + "/" + name)) { missing.add(type + "/" + name); continue; }
      // aapt1 checks <public> before it sees @+id in layouts/menus: ids are declared here too
      if (type.equals("id")) sb.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", name));
      sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
      n++;
    }
    sb.append("</resources>\n");
    Files.createDirectories(out.getParent());
    Files.writeString(out, sb.toString());
    System.out.println("AndroidResBuild: public.xml with " + n + " entries");
    if (!missing.isEmpty())
      System.out.println("AndroidResBuild: WARNING " + missing.size() + " names of the shipped R have no resource: " + missing);
  }

  /** type/name of every resource in a res dir (files by their dir type, values by their tag). */
  static Set<String> definedResources(Path res) throws IOException {
    Set<String> out = new HashSet<>();
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String dir = f.getParent().getFileName().toString().split("-")[0];
        if (dir.equals("values")) continue;
        String fn = f.getFileName().toString();
        out.add(dir + "/" + (fn.contains(".") ? fn.substring(0, fn.indexOf('.')) : fn));
      }
    }
    String values = allValuesText(res);
    Matcher m = Pattern.compile("<(item type=\"(\\w+)\"|string-array|integer-array|array|plurals|string|color|dimen|style|integer|bool|declare-styleable|attr)\\s+name=\"([^\"]+)\"").matcher(values);
    while (m.find()) {
      String t = m.group(2) != null ? m.group(2) : m.group(1);
      if (t.endsWith("array")) t = "array";
      out.add(t + "/" + m.group(3));
    }
    m = Pattern.compile("<item\\s+name=\"([^\"]+)\"[^>]*?\\stype=\"(\\w+)\"").matcher(values);
    while (m.find()) out.add(m.group(2) + "/" + m.group(1));
    return out;
  }

  /** Step 6: the compiled app sources, less the README's "Left out" globs. */
  static void copyAppSources() throws IOException {
    Path src = base.resolve("src/main/java"), out = target.resolve("app-src"), pkg = src.resolve("br/com/quanono/fullarm/mobile");
    deleteTree(out);
    List<PathMatcher> left = new ArrayList<>();
    boolean in = false;
    for (String l : Files.readAllLines(base.resolve("README.md"))) {
      if (l.startsWith("## ")) in = l.startsWith("## Left out");
      Matcher m = Pattern.compile("^- `([^`]+)`").matcher(l);
      if (in && !ignoreLeftOut && m.find()) left.add(FileSystems.getDefault().getPathMatcher("glob:" + m.group(1)));
    }
    int n = 0, skipped = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path rel = pkg.relativize(f);
        if (left.stream().anyMatch(pm -> pm.matches(rel))) { skipped++; continue; }
        Path to = out.resolve(src.relativize(f));
        Files.createDirectories(to.getParent());
        Files.copy(f, to);
        n++;
      }
    }
    System.out.println("AndroidResBuild: " + n + " app source files compiled, " + skipped + " left out (README)");
  }

  static String allValuesText(Path res) throws IOException {
    StringBuilder sb = new StringBuilder();
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")).collect(Collectors.toList()))
        sb.append(Files.readString(f));
    }
    return sb.toString();
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
