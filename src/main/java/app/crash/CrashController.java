/*
 * Keeps one ReportContext, fixed at construction and exposed as a field.
 */
package app.crash;

public final class CrashController {
    public final ReportContext reportContext;

    public CrashController(ReportContext reportContext) {
        this.reportContext = reportContext;
    }
}
