package witt.games.WittUtils;

public final class R {
  private R() {}

}
