package JalraNia;

/**
 * A listener registered with an {@link SslConnectionWrapper}: the same callbacks as
 * {@link ConnectionListener}.
 */
public interface ConnectionEventListener extends ConnectionListener {
}
