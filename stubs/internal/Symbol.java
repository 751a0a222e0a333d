// Stand-in for kotlinx.coroutines' internal Symbol (kotlinx-coroutines-core): a named marker object.
package internal;

public final class Symbol {

    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
