package g.main;

import java.util.Map;

/** Stand-in for the praise dialog library's network, which the app provides. */
public interface PraiseDialogNetwork {
    String get(int requestTime, String url) throws Exception;

    String post(int requestTime, String url, Map<String, String> map) throws Exception;

    int getErrorCode(Throwable e);
}
