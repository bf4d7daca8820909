package g.main;

import com.bytedance.praisedialoglib.callback.IPraiseDialogCallback;

/** Stand-in for the praise dialog library's custom dialog, shown instead of its default one. */
public interface ICustomDialogBase {
    void showWithCallback(IPraiseDialogCallback callback);
}
