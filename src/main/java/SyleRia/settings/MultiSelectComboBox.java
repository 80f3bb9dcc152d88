package SyleRia.settings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.ComboPopup;

/**
 * A combo box whose entries carry check boxes, so that several entries can be ticked at once.
 * Clicking an entry of the open list ticks or unticks it and leaves the list open; the box shows
 * the ticked entries joined by commas.
 */
class MultiSelectComboBox extends JComboBox<String> {
    private final Set<String> ticked = new HashSet<>();
    private boolean keepOpen;

    MultiSelectComboBox() {
        // arrow keys only move in the open list, Enter ticks
        putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
        JCheckBox box = new JCheckBox();
        DefaultListCellRenderer label = new DefaultListCellRenderer();
        setRenderer((list, value, index, isSelected, cellHasFocus) -> {
            if (index < 0) {
                return label.getListCellRendererComponent(list, text(), index, false, false);
            }
            box.setText(value);
            box.setSelected(ticked.contains(value));
            box.setFont(list.getFont());
            box.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
            box.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            return box;
        });
    }

    /**
     * Returns the ticked entries in list order.
     */
    String[] getTickedItems() {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (ticked.contains(getItemAt(i))) {
                items.add(getItemAt(i));
            }
        }
        return items.toArray(new String[0]);
    }

    /**
     * Ticks the given entries and unticks all others.
     */
    void setTickedItems(String[] items) {
        ticked.clear();
        for (String item : items) {
            ticked.add(item);
        }
        super.setSelectedItem(text());
        repaint();
    }

    @Override
    public void removeAllItems() {
        ticked.clear();
        super.removeAllItems();
    }

    @Override
    public void setSelectedItem(Object item) {
        // a pick from the open list toggles the entry instead of selecting it
        if (isPopupVisible() && item instanceof String && indexOf((String) item) >= 0) {
            if (!ticked.remove(item)) {
                ticked.add((String) item);
            }
            // the list's own close request follows in the same event
            keepOpen = true;
            SwingUtilities.invokeLater(() -> keepOpen = false);
            item = text();
            Object popup = getUI().getAccessibleChild(this, 0);
            if (popup instanceof ComboPopup) {
                ((ComboPopup) popup).getList().repaint();
            }
        }
        super.setSelectedItem(item);
        repaint();
    }

    @Override
    public void setPopupVisible(boolean visible) {
        if (!visible && keepOpen) {
            keepOpen = false;
            return;
        }
        super.setPopupVisible(visible);
    }

    private int indexOf(String item) {
        for (int i = 0; i < getItemCount(); i++) {
            if (item.equals(getItemAt(i))) {
                return i;
            }
        }
        return -1;
    }

    private String text() {
        return String.join(",", getTickedItems());
    }
}
