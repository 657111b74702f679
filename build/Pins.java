// Build step: pins every resource that src/main/res defines to the id that R.java gives it,
// so that aapt makes the same R. Run by pom.xml as: java build/Pins.java R.java res out.xml
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class Pins {
    /**
     * Only a line with "static final class" opens a type section, and every field after it counts
     * as that type until the next such line.
     */
    static final Pattern CLASS = Pattern.compile("static final class (\\w+)");
    /**
     * Accepts both modifier orders and decimal or hex values; groups 1 and 2 or groups 3 and 4
     * hold the name and value, depending on which alternative matched.
     */
    static final Pattern FIELD = Pattern.compile("static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;|final\\s+static\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    /**
     * Group 1 is the tag and group 3 the name; groups 2 and 4 are the attributes around name,
     * searched for an item's type.
     */
    static final Pattern VALUE = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|integer|bool|array|attr|item|plurals|drawable)\\b([^>]*?)\\sname=\"([^\"]+)\"([^>]*)>");
    static final Pattern TYPE_ATTR = Pattern.compile("type=\"(\\w+)\"");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/(\\w+)");

    public static void main(String[] args) throws IOException {
        Map<String, String> defined = new LinkedHashMap<>(); // "type/RName" -> xml name
        Path res = Paths.get(args[1]);
        try (Stream<Path> files = Files.walk(res)) {
            // The cast lets the stream be walked with a for loop, so the body may throw
            // IOException.
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String dir = f.getParent().getFileName().toString();
                // Qualifiers after the first dash are dropped, e.g. "drawable-hdpi" gives
                // "drawable", so every variant maps to one key.
                String type = dir.split("-")[0];
                String file = f.getFileName().toString();
                if (file.endsWith(".xml")) {
                    String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                    Matcher m = NEW_ID.matcher(text);
                    while (m.find()) defined.put("id/" + m.group(1), m.group(1));
                    if (type.equals("values")) {
                        m = VALUE.matcher(text);
                        while (m.find()) {
                            String t = m.group(1);
                            // string-array and integer-array both belong to R's "array" class.
                            if (t.endsWith("array")) t = "array";
                            if (t.equals("item")) {
                                Matcher ta = TYPE_ATTR.matcher(m.group(2) + m.group(4));
                                // An item with no type attribute cannot be filed under a type, so
                                // it is skipped.
                                if (!ta.find()) continue;
                                t = ta.group(1);
                            }
                            // R field names use underscores for dots, e.g. style "Theme.App" is
                            // keyed "style/Theme_App" but keeps "Theme.App" as its XML name.
                            defined.put(t + "/" + m.group(3).replace('.', '_'), m.group(3));
                        }
                        continue;
                    }
                }
                // A non-XML file inside a values directory lands here and is ignored.
                if (type.equals("values")) continue;
                // The name ends at the first dot, e.g. "icon.9.png" gives "icon"; a name with no
                // dot is kept whole.
                String name = file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.'));
                defined.put(type + "/" + name, name);
            }
        }
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        String type = null;
        for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
            Matcher c = CLASS.matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            Matcher f = FIELD.matcher(line);
            // Fields seen before any class line and styleable fields are skipped.
            if (type == null || type.equals("styleable") || !f.find()) continue;
            String name = f.group(1) != null ? f.group(1) : f.group(3);
            String value = f.group(2) != null ? f.group(2) : f.group(4);
            // Parsed as long so a hex value above 0x7fffffff fits; %08x writes it back as eight
            // hex digits.
            long id = value.startsWith("0x") ? Long.parseLong(value.substring(2), 16) : Long.parseLong(value);
            String xmlName = defined.get(type + "/" + name);
            // R fields with no matching resource in res produce no entry.
            if (xmlName == null) continue;
            // An id also gets an item declaration so that it exists for the public entry that
            // follows.
            if (type.equals("id")) out.append("  <item type=\"id\" name=\"").append(xmlName).append("\"/>\n");
            out.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, xmlName, id));
        }
        out.append("</resources>\n");
        Files.write(Paths.get(args[2]), out.toString().getBytes(StandardCharsets.UTF_8));
    }
}
