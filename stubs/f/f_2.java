package f;

/** Stands in for the androidx activity base class under R8's name. */
public class f_2 extends android.app.Activity {
}
