package origin;

/** Where a timing record came from. */
public class Source {
}
