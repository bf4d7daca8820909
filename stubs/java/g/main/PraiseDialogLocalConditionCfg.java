package g.main;

/** Stand-in for the praise dialog library's local condition, used when the server does not judge. */
public interface PraiseDialogLocalConditionCfg {
    boolean isCheckSkipped();

    boolean isCheckPassed();
}
