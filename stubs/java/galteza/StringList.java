// Stands in for the Go library's list of strings (the test domains handed to SmartDialerOptions).
package galteza;

import java.util.ArrayList;
import java.util.List;

public final class StringList {
    final List<String> items = new ArrayList<>();

    public void add(String s) {
        items.add(s);
    }
}
