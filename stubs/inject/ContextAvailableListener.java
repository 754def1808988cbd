package inject;

/** Another name of g.l_2 (R8's merged OnContextAvailableListener lambdas of the Hilt activity bases). */
public class ContextAvailableListener extends g.l_2 {
    public ContextAvailableListener(Object target, int id) {
        super(target, id);
    }
}
