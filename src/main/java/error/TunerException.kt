/*
 * Abstract base for exceptions in this code that carry only a message.
 */
package error

abstract class TunerException(errorMessage: String) : Exception(errorMessage) {

}
