/*
 * Checks by reflection whether a field carries Bean Validation's @Valid, which marks it for
 * cascaded validation.
 */
package pl.zaldedor.grzesiak.criticizer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Arrays;

import javax.validation.Valid;

/** Validate reference/field whether it is validated with Bean Validation. */
class ReferenceValidator {

  boolean isAnnotationPutOnReference(final Field field) {
    // Only runtime-visible annotations are returned, and @Valid is retained at runtime.
    final Annotation[] annotations = field.getAnnotations();
    return Arrays.stream(annotations)
        .anyMatch(annotation -> Valid.class.isAssignableFrom(annotation.annotationType()));
  }
}
