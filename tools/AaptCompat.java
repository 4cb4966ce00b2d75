/*
 * Rewrites a tree of staged Android resource directories in place so that aapt accepts input
 * written for aapt2. main runs three passes in order. First it deletes qualifier directories whose
 * -vN level exceeds the given API level. Next it rewrites each XML file's text with regexes,
 * inlining macros, reshaping values entries and dropping android: attributes absent from the
 * framework list. Last it moves each inline aapt:attr into its own sibling resource file. The fw
 * set and the macro table are filled before the text pass reads them, and the static counters feed
 * the closing summary line.
 */
import java.io.StringWriter;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/** java AaptCompat.java STAGED_RES_ROOT FRAMEWORK_ATTRS_FILE MAX_API -- rewrites staged res dirs in place so that
 *  Debian's aapt 10 accepts aapt2-only input (see the table in build-recipe.md). */
public class AaptCompat {
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    /**
     * Framework attribute names, one per line of the attrs file; an android: name missing here is
     * handled as unknown.
     */
    static Set<String> fw;
    static Map<String, String> macros = new HashMap<>();
    static int extracted, renamed, dropped;

    public static void main(String[] a) throws Exception {
        Path root = Path.of(a[0]);
        fw = new HashSet<>(Files.readAllLines(Path.of(a[1])));
        int maxApi = Integer.parseInt(a[2]);
        Pattern api = Pattern.compile("-v(\\d+)$");
        for (Path res : list(root)) for (Path d : list(res)) {
            Matcher m = api.matcher(d.getFileName().toString());
            // With maxApi 24, "drawable-v26" matches with 26 > 24 and is deleted, "values-v21"
            // stays, and a directory without a -vN suffix never matches.
            if (m.find() && Integer.parseInt(m.group(1)) > maxApi) { delete(d); dropped++; }
        }
        List<Path> xml;
        // Sorting fixes the processing order from run to run.
        try (Stream<Path> s = Files.walk(root)) { xml = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
        // All macro definitions are gathered before any file is rewritten, so a reference in any
        // file can use a macro defined in any values file.
        for (Path p : xml) if (isValues(p)) { Matcher m = macro.matcher(Files.readString(p)); while (m.find()) macros.put(m.group(1), m.group(2).trim()); }
        for (Path p : xml) {
            String s = Files.readString(p), o = s;
            // Repeating lets a macro whose body names another macro resolve; an undefined name is
            // replaced by itself, so that case stops after ten rounds.
            for (int i = 0; i < 10 && s.contains("@macro/"); i++)
                s = sub(s, "@macro/([A-Za-z0-9_.]+)", m -> macros.getOrDefault(m.group(1), m.group(0)));
            if (isValues(p)) {
                s = macro.matcher(s).replaceAll("");
                s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // For example a dimen holding "50%p" becomes a fraction item with the same name
                // and value.
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
                s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"\\s*/>", "<attr name=\"$1\"/>");
                // An android: attr declaration the framework list lacks becomes a local attr, e.g.
                // android:foo becomes android_foo with a broad format.
                s = sub(s, "<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>", m -> {
                    if (fw.contains(m.group(1))) return m.group(0);
                    renamed++;
                    return "<attr name=\"android_" + m.group(1) + "\" format=\"float|reference|color|dimension|integer|boolean|string\"/>";
                });
                // Style items that set an unknown android: attribute are removed together with
                // their trailing whitespace.
                s = sub(s, "<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>\\s*", m -> fw.contains(m.group(1)) ? m.group(0) : "");
            } else {
                // Turning @id/ into @+id/ lets a layout name an id before anything declares it.
                s = s.replace("=\"@id/", "=\"@+id/");
                s = sub(s, "\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"", m -> fw.contains(m.group(1)) ? m.group(0) : "");
            }
            if (!s.equals(o)) Files.writeString(p, s);
        }
        Deque<Path> queue = new ArrayDeque<>();
        // Files created by extraction go back on the queue, because an extracted element may
        // itself hold aapt:attr children.
        for (Path p : xml) if (Files.exists(p) && !isValues(p) && Files.readString(p).contains(AAPT_NS)) queue.add(p);
        while (!queue.isEmpty()) queue.addAll(extractInline(queue.poll()));
        System.out.println("aapt-compat: dropped " + dropped + " dirs above API " + maxApi + ", " + macros.size()
                + " macros inlined, " + renamed + " unknown android: attrs made local, " + extracted + " aapt:attr extracted");
    }

    static List<Path> extractInline(Path file) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(file.toFile());
        Element root = doc.getDocumentElement();
        String base = file.getFileName().toString().replaceFirst("\\.xml$", "");
        // The resource type is the directory name before its first '-', e.g. "drawable-v24" gives
        // "drawable".
        String type = file.getParent().getFileName().toString().split("-")[0];
        NodeList nl = doc.getElementsByTagNameNS(AAPT_NS, "attr");
        List<Element> attrs = new ArrayList<>();
        // Copied out of the live NodeList, which would shift as elements are removed below.
        for (int i = 0; i < nl.getLength(); i++) attrs.add((Element) nl.item(i));
        List<Path> created = new ArrayList<>();
        int n = 0;
        for (Element at : attrs) {
            Element parent = (Element) at.getParentNode(), child = null;
            for (Node c = at.getFirstChild(); c != null && child == null; c = c.getNextSibling()) if (c instanceof Element) child = (Element) c;
            parent.removeChild(at);
            if (child == null) continue;
            String name = base + "__aapt" + (n++);
            Document nd = f.newDocumentBuilder().newDocument();
            Element nr = (Element) nd.importNode(child, true);
            nd.appendChild(nr);
            NamedNodeMap ra = root.getAttributes();          // carry xmlns:* declarations over
            for (int i = 0; i < ra.getLength(); i++) {
                Attr x = (Attr) ra.item(i);
                if ("http://www.w3.org/2000/xmlns/".equals(x.getNamespaceURI())) nr.setAttributeNS(x.getNamespaceURI(), x.getName(), x.getValue());
            }
            Path out = file.resolveSibling(name + ".xml");
            Files.writeString(out, serialize(nd));
            created.add(out);
            String qn = at.getAttribute("name");
            // An aapt:attr named "android:drawable" in drawable/ic.xml sets
            // android:drawable="@drawable/ic__aapt0" on its parent, with the prefix resolved
            // through the root element.
            parent.setAttributeNS(qn.contains(":") ? root.lookupNamespaceURI(qn.substring(0, qn.indexOf(':'))) : null, qn, "@" + type + "/" + name);
            extracted++;
        }
        Files.writeString(file, serialize(doc));
        return created;
    }

    static boolean isValues(Path p) { return p.getParent().getFileName().toString().startsWith("values"); }
    static String serialize(Document d) throws Exception {
        StringWriter w = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(d), new StreamResult(w));
        return w.toString();
    }
    /**
     * quoteReplacement makes any $ or \ in the produced text literal rather than a group
     * reference.
     */
    static String sub(String s, String re, java.util.function.Function<Matcher, String> fn) {
        Matcher m = Pattern.compile(re).matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m)));
        return m.appendTail(sb).toString();
    }
    static List<Path> list(Path d) throws Exception {
        try (Stream<Path> s = Files.list(d)) { return s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    }
    static void delete(Path d) throws Exception {
        // Reverse order deletes files before their directories, since a directory must be empty to
        // delete.
        try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p); }
    }
}
