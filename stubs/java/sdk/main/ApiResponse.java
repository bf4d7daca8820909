package sdk.main;

/** Stand-in for the SDK network response: the HTTP status and the converted body. */
public class ApiResponse<T> {
    private final int mCode;
    private final T mBody;

    public ApiResponse(int code, T body) {
        mCode = code;
        mBody = body;
    }

    public boolean isSuccessful() {
        return mCode >= 200 && mCode < 300;
    }

    public T body() {
        return mBody;
    }
}
