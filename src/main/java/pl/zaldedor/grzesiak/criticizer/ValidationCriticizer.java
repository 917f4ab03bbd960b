package pl.zaldedor.grzesiak.criticizer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Check that classes of the package validate their references to each other. */
public class ValidationCriticizer {

  private final ClassesProvider classesProvider = new ClassesProvider();
  private final ReferenceValidator referenceValidator = new ReferenceValidator();

  /**
   * Reports, for each class of the package with the suffix, its fields that refer to another of
   * those classes without Valid. Classes with no such field are left out.
   */
  public List<IncorrectValidation> criticize(
      final String packageName, final String classNameSuffix) {
    final List<Class<?>> classes = classesProvider.getClasses(packageName, classNameSuffix);
    return classes.stream()
        .map(
            clazz ->
                new IncorrectValidation(clazz.getName(), getWrongAnnotatedFields(clazz, classes)))
        .filter(incorrectValidation -> !incorrectValidation.getWrongAnnotatedFields().isEmpty())
        .collect(Collectors.toList());
  }

  private List<String> getWrongAnnotatedFields(
      final Class<?> clazz, final List<Class<?>> classes) {
    return Arrays.stream(clazz.getDeclaredFields())
        .filter(field -> classes.contains(field.getType()))
        .filter(field -> !referenceValidator.isAnnotationPutOnReference(field))
        .map(Field::getName)
        .collect(Collectors.toList());
  }
}
