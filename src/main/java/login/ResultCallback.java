/*
 * Callback through which a login implementation hands back its result.
 */
package login;

public interface ResultCallback {
    public void  success(Object result);
}
