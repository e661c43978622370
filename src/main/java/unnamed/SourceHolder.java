package unnamed;

public abstract class SourceHolder {
    public static final SourceManager manager = new SourceManager();
}
