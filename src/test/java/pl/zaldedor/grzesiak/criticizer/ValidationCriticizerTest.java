/*
 * Checks that the criticizer reports, per suffixed class of the sample package and its subpackage,
 * the fields referring to another suffixed class without Valid. The second test reruns the first
 * with the thread's context class loader swapped for one that sees only a linked class directory
 * whose path contains a space. The third test expects an empty list for a package with no classes.
 */
package pl.zaldedor.grzesiak.criticizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Test;
import pl.zaldedor.grzesiak.criticizer.sample.UserDto;
import pl.zaldedor.grzesiak.criticizer.sample.sub.OrderDto;

public class ValidationCriticizerTest {

  @Test
  public void reportsReferencesWithoutValidPerClass() {
    // Keys are fully qualified class names, and toMap throws if one class were reported twice.
    final Map<String, List<String>> fieldsByClass =
        new ValidationCriticizer()
            .criticize("pl.zaldedor.grzesiak.criticizer.sample", "Dto").stream()
                .collect(
                    Collectors.toMap(
                        IncorrectValidation::getClassName,
                        IncorrectValidation::getWrongAnnotatedFields));
    final Map<String, List<String>> expected = new HashMap<>();
    expected.put(UserDto.class.getName(), Collections.singletonList("address"));
    expected.put(OrderDto.class.getName(), Collections.singletonList("buyer"));
    assertEquals(expected, fieldsByClass);
  }

  @Test
  public void readsClassDirectoryWithSpaceInItsPath() throws Exception {
    // The temporary directory's own name has no space, but the link created inside it does.
    final Path link = Files.createTempDirectory("criticizer").resolve("classes with space");
    Files.createSymbolicLink(
        link, Paths.get(UserDto.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
    final Thread thread = Thread.currentThread();
    final ClassLoader classLoader = thread.getContextClassLoader();
    // Passing a null parent means the bootstrap loader is the parent, so the sample classes are
    // reachable only through the link.
    thread.setContextClassLoader(new URLClassLoader(new URL[] {link.toUri().toURL()}, null));
    try {
      reportsReferencesWithoutValidPerClass();
    } finally {
      // The old loader is restored first. Deleting the link removes only the link and not its
      // target, which leaves the temporary directory empty so it can be deleted too.
      thread.setContextClassLoader(classLoader);
      Files.delete(link);
      Files.delete(link.getParent());
    }
  }

  @Test
  public void unknownPackageGivesEmptyList() {
    assertTrue(
        new ValidationCriticizer().criticize("pl.zaldedor.grzesiak.missing", "Dto").isEmpty());
  }
}
