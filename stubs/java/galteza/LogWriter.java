// Stands in for the Go library's log-writer interface; the app sets none, so it has no members here.
package galteza;

public interface LogWriter {
}
