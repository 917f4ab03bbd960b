/*
 * Unchecked exception that wraps I/O or class-loading failures during class discovery.
 */
package pl.zaldedor.grzesiak.criticizer;

class ClassFindingException extends RuntimeException {

    ClassFindingException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
