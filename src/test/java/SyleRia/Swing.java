package SyleRia;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.function.Supplier;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/** Drives the program's windows from the tests: work on the event thread, components by field name. */
public final class Swing {
    private Swing() {
    }

    public interface Job { void run() throws Exception; }

    /** Runs the job on the event thread and waits for it; what it throws is thrown here. */
    public static void edt(Job job) {
        Throwable[] failed = new Throwable[1];
        Runnable r = () -> {
            try {
                job.run();
            } catch (Throwable t) {
                failed[0] = t;
            }
        };
        try {
            if (SwingUtilities.isEventDispatchThread()) r.run();
            else SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (failed[0] instanceof RuntimeException) throw (RuntimeException) failed[0];
        if (failed[0] instanceof Error) throw (Error) failed[0];
        if (failed[0] != null) throw new RuntimeException(failed[0]);
    }

    @SuppressWarnings("unchecked")
    public static <T> T onEdt(Supplier<T> s) {
        Object[] held = new Object[1];
        edt(() -> held[0] = s.get());
        return (T) held[0];
    }

    /** A component field of a window or dialog (or of its superclass), by its name. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    public static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) return type.cast(c);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type);
                if (found != null) return found;
            }
        return null;
    }

    /** Clicks the named button or menu item and waits for its handler; message boxes it opens are answered meanwhile. */
    public static void click(Object owner, String button) {
        AbstractButton b = field(owner, button);
        edt(b::doClick);
    }

    public static void type(Object owner, String name, String text) {
        JTextComponent c = field(owner, name);
        edt(() -> c.setText(text));
    }

    public static void select(Object owner, String name, int index) {
        JComboBox<?> c = field(owner, name);
        edt(() -> c.setSelectedIndex(index));
    }

    /** The text of a label or text field. */
    public static String text(Object owner, String name) {
        Object c = field(owner, name);
        return onEdt(() -> c instanceof JLabel ? ((JLabel) c).getText() : ((JTextComponent) c).getText());
    }

    /** A text of the program's language bundle. */
    public static String msg(String key) {
        return MainWindow.languageBundle.getString(key);
    }
}
