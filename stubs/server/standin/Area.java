package standin;

/**
 * Stand-in backend: one part of the app's server (its endpoints and in-memory data). An area is
 * listed once in {@link StandInServer#AREAS} and registers its routes there.
 */
public interface Area {
    void register(StandInServer server);
}
