/*
 * Reads the recorded R.java line by line, remembering the most recent nested class header as the
 * resource type. For each int field outside anim and attr it asks the running app's Resources what
 * type/entry that id resolves to. Every mismatch is collected, so a single failure lists all moved
 * ids.
 */
package br.com.quanono.fullarm.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The resource table that aapt builds keeps the ids of the first commit's R.java (src/main/r-shipped),
 * for every type but anim and attr, which aapt 1 must number itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

  @Test
  public void resourceTableKeepsTheRecordedIds() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    // Matches a nested class header such as "public static final class string", capturing the type
    // name.
    Pattern cls = Pattern.compile("^\\s*public static final class (\\w+)");
    // Matches a decimal int field, capturing name and value; int[] arrays and hex literals do not
    // match and are skipped.
    Pattern fld = Pattern.compile("^\\s*public static int (\\w+) = (\\d+);");
    List<String> wrong = new ArrayList<>();
    int checked = 0;
    String type = null;
    for (String line : Files.readAllLines(Paths.get("src/main/r-shipped/R.java"))) {
      Matcher m = cls.matcher(line);
      // A header line only switches the current type; it never holds a field.
      if (m.find()) { type = m.group(1); continue; }
      m = fld.matcher(line);
      // Skips lines before the first class, the two types aapt numbers itself, and every line that
      // is not a plain int field.
      if (type == null || type.equals("anim") || type.equals("attr") || !m.find()) continue;
      // Parsing as long and then narrowing keeps a decimal above Integer.MAX_VALUE from throwing;
      // it wraps to the same 32-bit pattern.
      int id = (int) Long.parseLong(m.group(2));
      String name = m.group(1);
      String entry;
      try {
        entry = res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id);
      } catch (Resources.NotFoundException e) {
        // An id the table lacks is reported as "none" instead of aborting the loop.
        entry = "none";
      }
      String expected = type + "/" + name;
      // Resource names containing dots, such as a style "Theme.App", appear in R.java as
      // "Theme_App", so the dotted entry is also compared with dots turned into underscores.
      if (!entry.equals(expected) && !entry.replace('.', '_').equals(expected)) wrong.add(expected + " -> " + entry);
      checked++;
    }
    // Keeps an empty or misread file from passing with nothing compared.
    assertTrue("nothing checked", checked > 2000);
    // Comparing against an empty list puts every moved id in the failure message.
    assertEquals("ids that moved", new ArrayList<String>(), wrong);
  }
}
