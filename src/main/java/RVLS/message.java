package RVLS;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Small window that shows a message to the user until OK or the close box is pressed. Each "\r"
 * in the text starts a new line.
 */
public class message extends Frame {

    public message(String text) {
        super("Message");
        TextArea area = new TextArea(text.replace('\r', '\n'), 6, 40, TextArea.SCROLLBARS_NONE);
        area.setEditable(false);
        add(area, BorderLayout.CENTER);
        Button ok = new Button("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        add(ok, BorderLayout.SOUTH);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
        pack();
    }
}
