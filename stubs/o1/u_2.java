// Stand-in for a Room internal (a query source named by a deferred task).
package o1;

public class u_2 {
}
