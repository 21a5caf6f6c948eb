/*
 * Runs the Jetifier processor, built from its default configuration, over every .aar and .jar
 * directly inside the directory args[0]. Each output is written beside its input with a .jetified
 * suffix.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Rewrites android.support references to androidx in every *.aar/*.jar of args[0], in place. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        File[] files = new File(args[0]).listFiles((d, n) -> n.endsWith(".aar") || n.endsWith(".jar"));
        // listFiles gives null for a path that is not a directory, and nothing is then done.
        if (files == null) return;
        Set<FileMapping> m = new HashSet<>();
        for (File f : files) m.add(new FileMapping(f, new File(f.getPath() + ".jetified")));
        p.transform2(m, true, false);
        for (File f : files) {
            File out = new File(f.getPath() + ".jetified");
            // The original is replaced only when the processor produced an output file for it.
            if (out.exists()) { f.delete(); out.renameTo(f); }
        }
    }
}
