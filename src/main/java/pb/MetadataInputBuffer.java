package pb;

/** The input buffer handed to a metadata decoder, beside the bytes it holds. */
public class MetadataInputBuffer {
}
