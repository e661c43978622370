/*
 * Default sink behaviour as statics: begin and end do nothing, cancellation is never requested,
 * and the int, long and double accept paths throw IllegalStateException.
 */
package java9.util.stream;

public abstract class y {
    public static void d(Sink _this,long size) {}
    public static void f(Sink _this) {}
    public static boolean e(Sink _this) { return false; }

    public static void b(Sink sink,int i) {
        throw new IllegalStateException("called wrong accept method");
    }

    public static void c(Sink sink,long i) {
        throw new IllegalStateException("called wrong accept method");
    }


    public static void a(Sink sink,double i) {
        throw new IllegalStateException("called wrong accept method");
    }

}
