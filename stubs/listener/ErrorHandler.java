package listener;

/**
 * Stand-in for the PDF view's error listener: it gets what stopped a document from loading.
 */
public interface ErrorHandler {
    void onError(Throwable t);
}
