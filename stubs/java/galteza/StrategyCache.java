// Stands in for the Go library's strategy-cache interface; the app sets none, so it has no members here.
package galteza;

public interface StrategyCache {
}
