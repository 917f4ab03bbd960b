package pl.zaldedor.grzesiak.criticizer;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Find classes in the package. */
class ClassesProvider {

  private static final String JAVA_CLASS_EXTENSION = ".class";

  /**
   * Gathers classes from every directory the package maps to, including subpackages. Returns an
   * empty list when no directory is found.
   */
  List<Class<?>> getClasses(final String packageName, final String classNameSuffix) {
    final List<File> directories = getDirectoriesForPackage(packageName);
    return directories.stream()
        .map(directory -> getClassesInDirectory(directory, packageName, classNameSuffix))
        .flatMap(Collection::stream)
        .collect(Collectors.toList());
  }

  /**
   * Find all resources in the package. Every package has many resources that can be found in many
   * directories so this generic method is needed instead of directly getting related directory.
   *
   * @param packageName base package for searching classes
   * @return list of resources for the package
   */
  private List<File> getDirectoriesForPackage(final String packageName) {
    final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
    // Resource names use slashes, so "a.b" is looked up as "a/b".
    final String path = packageName.replace('.', '/');
    Enumeration<URL> resources;
    try {
      resources = classLoader.getResources(path);
    } catch (IOException e) {
      // element below means empty enumeration without any elements
      resources = Collections.emptyEnumeration();
    }
    final List<File> directories = new ArrayList<>();
    while (resources.hasMoreElements()) {
      final URL resource = resources.nextElement();
      // The URI form decodes escapes such as %20 for a space, which URL.getFile keeps.
      directories.add(new File(URI.create(resource.toString())));
    }
    return directories;
  }

  private List<Class<?>> getClassesInDirectory(
      final File directory, final String packageName, final String classNameSuffix) {
    final Path directoryPath = directory.toPath();
    // Files.walk also descends into subdirectories, so nested classes from subpackages are
    // included.
    try (Stream<Path> paths = Files.walk(directoryPath)) {
      return paths
          .filter(currentPath -> isJavaClassWithSuffix(classNameSuffix, currentPath))
          .map(currentPath -> buildClassCanonicalName(packageName, directoryPath, currentPath))
          .map(this::convertToClass)
          .collect(Collectors.toList());
    } catch (IOException e) {
      // Wrapped as unchecked so it can propagate out of the stream pipeline in getClasses.
      throw new ClassFindingException(
          "Unable to read files from the directory: " + directoryPath, e);
    }
  }

  private boolean isJavaClassWithSuffix(final String classNameSuffix, final Path currentPath) {
    // Matched on the end of the whole path, so suffix "Dto" accepts "UserDto.class". An empty
    // suffix accepts every class file.
    return currentPath.toString().endsWith(classNameSuffix + JAVA_CLASS_EXTENSION);
  }

  private String buildClassCanonicalName(
      final String packageName, final Path directoryPath, final Path currentPath) {
    final String classFileName =
        packageName
            + "."
            + directoryPath.relativize(currentPath).toString().replace(File.separatorChar, '.');
    return classFileName.substring(0, classFileName.length() - JAVA_CLASS_EXTENSION.length());
  }

  private Class<?> convertToClass(final String className) {
    try {
      // Class.forName also initializes the class, running its static initializers.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new ClassFindingException("Unable to find class file with name: " + className, e);
    }
  }
}
