/*
 * Holds a class name and the names of its fields judged wrongly annotated, and renders both for
 * reporting.
 */
package pl.zaldedor.grzesiak.criticizer;

import java.util.List;

public class IncorrectValidation {

  private final String className;
  private final List<String> wrongAnnotatedFields;

  IncorrectValidation(final String className, final List<String> wrongAnnotatedFields) {
    this.className = className;
    this.wrongAnnotatedFields = wrongAnnotatedFields;
  }

  public String getClassName() {
    return className;
  }

  public List<String> getWrongAnnotatedFields() {
    return wrongAnnotatedFields;
  }

  @Override
  public String toString() {
    // For example, class Foo with an ArrayList of a and b renders as
    // IncorrectValidation{className='Foo', wrongAnnotatedFields=[a, b]}.
    return "IncorrectValidation{"
        + "className='"
        + className
        + '\''
        + ", wrongAnnotatedFields="
        + wrongAnnotatedFields
        + '}';
  }
}
