package no.zenroro.wattcat.data.jlr;

public interface JlrService {
}
