package pl.zaldedor.grzesiak.criticizer.sample;

/** Lacks the suffix, so its reference is not looked at. */
public class UserHolder {

  private UserDto user;
}
