package q6;

/**
 * R8's name (q6.a) for the app's analytics class, analytics.Analytics: the singleton component
 * creates the one instance under this name and hands it to every field typed Analytics.
 */
public class a extends analytics.Analytics {
}
